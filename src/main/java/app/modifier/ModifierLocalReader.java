package app.modifier;

import H.t_2;

import T.p_2;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.internal.InlineClassHelperKt;

import r0.D_2;
import r0.m_2;
import r0.n0_2;
import r0.n_2;

public interface ModifierLocalReader extends LocalReadScope, m_2 {
    @Override
    public default Object readLocal(StateRef key) {
        p_2 attachedNode = ((p_2) this).node;
        boolean attached = attachedNode.isAttached;
        // Reading from a detached node is an error, not a silent default.
        if (!attached) {
            InlineClassHelperKt.throwIllegalStateException("ModifierLocal accessed from an unattached node");
            throw null;
        }
        if (!attached) {
            throw new IllegalStateException("visitAncestors called on an unattached node");
        }
        // The search starts from the node's parent link, not from the node itself.
        p_2 ancestor = attachedNode.parent;
        D_2 parentLayoutNode = r0.f.requireLayoutNode(this);
        while (parentLayoutNode != null) {
            // When bit 32 is clear in aggregateChildKindSet of this layout node's head, its whole chain is skipped.
            if ((parentLayoutNode.nodes.head.aggregateChildKindSet & 32) != 0) {
                while (ancestor != null) {
                    if ((ancestor.kindSet & 32) != 0) {
                        p_2 aggregator = ancestor;
                        MutableVector pending = null;
                        while (aggregator != null) {
                            if (aggregator instanceof ModifierLocalReader) {
                                ModifierLocalReader modifierLocalReader = (ModifierLocalReader) aggregator;
                                if (modifierLocalReader.getLocalMap().contains(key)) {
                                    // The first provider found wins, and any farther ones are
                                    // shadowed.
                                    return modifierLocalReader.getLocalMap().get(key);
                                }
                                aggregator = r0.f.pop(pending);
                            } else if ((aggregator.kindSet & 32) != 0 && (aggregator instanceof n_2)) {
                                p_2 delegate = ((n_2) aggregator).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 32) != 0) {
                                        if (++count == 1) {
                                            aggregator = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new MutableVector(new p_2[16], 0);
                                            }
                                            if (aggregator != null) {
                                                pending.add(aggregator);
                                                aggregator = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                // With exactly one match it is followed directly; otherwise the
                                // walk resumes from pending.
                                if (count == 1) {
                                    continue;
                                }
                                aggregator = r0.f.pop(pending);
                            } else {
                                aggregator = r0.f.pop(pending);
                            }
                        }
                    }
                    ancestor = ancestor.parent;
                }
            }
            parentLayoutNode = parentLayoutNode.getParent();
            // This reset makes a missing coordinator end the inner walk instead of reusing a stale
            // node.
            ancestor = null;
            if (parentLayoutNode != null) {
                t_2 nodeCoordinator = parentLayoutNode.nodes;
                if (nodeCoordinator != null) {
                    ancestor = (n0_2) nodeCoordinator.tail;
                }
            }
        }
        // No ancestor provides the key: fall back to its default value.
        return key.defaultFactory.invoke();
    }

    /**
     * By default a node provides nothing, so readLocal walks past it.
     */
    public default d3.a_2 getLocalMap() {
        return EmptyLocalMap.EMPTY;
    }
}
