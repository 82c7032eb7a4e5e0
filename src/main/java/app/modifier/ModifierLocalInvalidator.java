/*
 * Finds the modifier-local consumers beneath a node that read a given key, and queues one deferred
 * invalidation task on the owning view. visitSubtreeIf walks descendant modifier nodes
 * depth-first. It collects matching BackwardsCompatNode readers and stops below any node that
 * provides the key itself. scheduleInvalidate relies on the invalidated flag so repeat calls add
 * nothing.
 */
package app.modifier;

import app.node.BackwardsCompatNode;
import app.node.DelegatableNodes;
import app.node.ModifierNode;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.modifier.ModifierLocalConsumer;

import app.modifier.TriggerUpdates;
import java.util.HashSet;

import app.node.LayoutNode;
import app.node.DelegatingNode;
import app.node.AndroidComposeView;
public final class ModifierLocalInvalidator {
    /**
     * View whose endApplyChangesListeners queue receives the invalidation task.
     */
    public final AndroidComposeView owner;
    public final MutableVector inserted;
    public final MutableVector insertedLocal;
    public final MutableVector removed;
    public final MutableVector removedLocal;
    public boolean invalidated;

    public ModifierLocalInvalidator(AndroidComposeView owner) {
        this.owner = owner;
        this.inserted = new MutableVector(new BackwardsCompatNode[16], 0);
        this.insertedLocal = new MutableVector(new StateRef[16], 0);
        this.removed = new MutableVector(new LayoutNode[16], 0);
        this.removedLocal = new MutableVector(new StateRef[16], 0);
    }

    /**
     * Adds each BackwardsCompatNode below start whose element is a ModifierLocalConsumer and whose
     * readValues contain key; the HashSet keeps each once. Consumers beneath a provider of key are
     * not reached.
     */
    public static void visitSubtreeIf(ModifierNode start, StateRef key, HashSet outConsumers) {
        // The walk works from start's node, which must be attached.
        ModifierNode self = start.node;
        if (!self.isAttached) {
            InlineClassHelperKt.throwIllegalStateException("visitSubtreeIf called on an unattached node");
            throw null;
        }
        // Used as a stack: removeAt(size - 1) takes the newest entry, so the walk is depth-first.
        MutableVector queue = new MutableVector(new ModifierNode[16], 0);
        ModifierNode child = self.child;
        // With no node after self in its chain, the walk starts from whatever
        // addLayoutNodeChildren queues for self.
        if (child == null) {
            DelegatableNodes.addLayoutNodeChildren(queue, self);
        } else {
            queue.add(child);
        }
        outer:
        while (queue.isNotEmpty()) {
            ModifierNode current = (ModifierNode) queue.removeAt(queue.getSize() - 1);
            // A node whose aggregateChildKindSet lacks bit 32 is not inspected, but it is still queued at the end of
            // the loop.
            if ((current.aggregateChildKindSet & 32) != 0) {
                // Walks current and every node after it through child links; only nodes with bit
                // 32 set in kindSet are examined.
                for (ModifierNode node = current; node != null; node = node.child) {
                    if ((node.kindSet & 32) != 0) {
                        ModifierNode aggregator = node;
                        MutableVector pending = null;
                        // aggregator and pending act as a stack over a node and its delegates.
                        // Readers are checked, a DelegatingNode is replaced by its bit-32
                        // delegates, and anything else takes the next pending node.
                        while (aggregator != null) {
                            if (aggregator instanceof ModifierLocalReader) {
                                ModifierLocalReader modifierLocalReader = (ModifierLocalReader) aggregator;
                                if (modifierLocalReader instanceof BackwardsCompatNode) {
                                    BackwardsCompatNode consumer = (BackwardsCompatNode) modifierLocalReader;
                                    if (consumer.element instanceof ModifierLocalConsumer && consumer.readValues.contains(key)) {
                                        outConsumers.add(modifierLocalReader);
                                    }
                                }
                                // A node that provides the key hides it from its subtree.
                                if (modifierLocalReader.getLocalMap().contains(key)) {
                                    // Skips the rest of current's chain and the queueing at the
                                    // bottom, so nothing under current is visited.
                                    continue outer;
                                }
                                aggregator = DelegatableNodes.pop(pending);
                            } else if ((aggregator.kindSet & 32) != 0 && (aggregator instanceof DelegatingNode)) {
                                ModifierNode delegate = ((DelegatingNode) aggregator).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 32) != 0) {
                                        // A single matching delegate stays in aggregator; a second
                                        // moves both to pending, so delegates A and B leave
                                        // pending holding [A, B].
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
                }
            }
            // Reached for each dequeued node unless a provider of key turned up in its chain.
            DelegatableNodes.addLayoutNodeChildren(queue, current);
        }
    }

    /**
     * Adds a TriggerUpdates task for this object to the owner's listener queue the first time.
     * Later calls return at once while invalidated stays true, and nothing in this class sets it
     * back to false.
     */
    public final void scheduleInvalidate() {
        if (!this.invalidated) {
            this.invalidated = true;
            TriggerUpdates invalidation = new TriggerUpdates(22, this);
            MutableVector queue = this.owner.endApplyChangesListeners;
            // Prevents a second equal entry in the owner's listener queue.
            if (!queue.contains(invalidation)) {
                queue.add(invalidation);
            }
        }
    }
}
