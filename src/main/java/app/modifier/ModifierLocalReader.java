/*
 * Lets modifier nodes read modifier locals: readLocal returns the value from the nearest node
 * above the reader whose local map holds the key, or the key's default when none does. The search
 * climbs the reader's chain through parent links, then each ancestor layout node's chain from its
 * tail. Along the way it expands DelegatingNode delegates as
 * ModifierLocalInvalidator.visitSubtreeIf does going down. Providers override getLocalMap; the
 * default provides nothing.
 */
package app.modifier;

import app.node.ModifierLocalMap;
import app.node.DelegatableNodes;
import app.node.NodeChain;
import app.node.ModifierNode;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.internal.InlineClassHelperKt;

import app.node.LayoutNode;
import app.node.DelegatableNode;
import app.node.TailModifierNode;
import app.node.DelegatingNode;
public interface ModifierLocalReader extends LocalReadScope, DelegatableNode {
    /**
     * Must run on an attached node, or it throws before searching. The first match wins, so a
     * nearer provider hides a farther one with the same key.
     */
    @Override
    public default Object readLocal(StateRef key) {
        ModifierNode attachedNode = ((ModifierNode) this).node;
        boolean attached = attachedNode.isAttached;
        if (!attached) {
            InlineClassHelperKt.throwIllegalStateException("ModifierLocal accessed from an unattached node");
            throw null;
        }
        if (!attached) {
            throw new IllegalStateException("visitAncestors called on an unattached node");
        }
        // The search starts from the node's parent link, not from the node itself.
        ModifierNode ancestor = attachedNode.parent;
        // The walk begins in the reader's own layout node, entering its chain at ancestor; each
        // later layout node is entered at its tail.
        LayoutNode parentLayoutNode = DelegatableNodes.requireLayoutNode(this);
        while (parentLayoutNode != null) {
            // When bit 32 is clear in aggregateChildKindSet of this layout node's head, its whole chain is skipped.
            if ((parentLayoutNode.nodes.head.aggregateChildKindSet & 32) != 0) {
                // Climbs parent links to the start of the chain; only nodes with bit 32 set in
                // kindSet are expanded.
                while (ancestor != null) {
                    if ((ancestor.kindSet & 32) != 0) {
                        ModifierNode aggregator = ancestor;
                        MutableVector pending = null;
                        while (aggregator != null) {
                            if (aggregator instanceof ModifierLocalReader) {
                                ModifierLocalReader modifierLocalReader = (ModifierLocalReader) aggregator;
                                if (modifierLocalReader.getLocalMap().contains(key)) {
                                    // A DelegatingNode that is also a reader is checked only
                                    // through its local map; its delegates are not expanded.
                                    return modifierLocalReader.getLocalMap().get(key);
                                }
                                aggregator = DelegatableNodes.pop(pending);
                            } else if ((aggregator.kindSet & 32) != 0 && (aggregator instanceof DelegatingNode)) {
                                ModifierNode delegate = ((DelegatingNode) aggregator).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 32) != 0) {
                                        // The only bit-32 delegate is visited next directly; with
                                        // two or more, all go onto the pending stack instead.
                                        if (++count == 1) {
                                            aggregator = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new MutableVector(new ModifierNode[16], 0);
                                            }
                                            if (aggregator != null) {
                                                pending.add(aggregator);
                                                aggregator = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                                aggregator = DelegatableNodes.pop(pending);
                            } else {
                                aggregator = DelegatableNodes.pop(pending);
                            }
                        }
                    }
                    ancestor = ancestor.parent;
                }
            }
            // Moves up one layout node; ancestor is reset so it points to the new chain's tail, or
            // null when there is none.
            parentLayoutNode = parentLayoutNode.getParent();
            ancestor = null;
            if (parentLayoutNode != null) {
                NodeChain nodeCoordinator = parentLayoutNode.nodes;
                if (nodeCoordinator != null) {
                    ancestor = (TailModifierNode) nodeCoordinator.tail;
                }
            }
        }
        // No ancestor provides the key: fall back to its default value.
        return key.defaultFactory.invoke();
    }

    /**
     * Default for nodes that provide nothing: contains is false for every key on this map.
     */
    public default ModifierLocalMap getLocalMap() {
        return EmptyLocalMap.EMPTY;
    }
}
