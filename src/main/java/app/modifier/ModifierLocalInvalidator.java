package app.modifier;

import T.p_2;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.modifier.ModifierLocalConsumer;

import X1.B_2;

import java.util.HashSet;

import r0.D_2;
import r0.n_2;

import s0.u_2;

public final class ModifierLocalInvalidator {
    public final u_2 owner;
    public final MutableVector inserted;
    public final MutableVector insertedLocal;
    public final MutableVector removed;
    public final MutableVector removedLocal;
    public boolean invalidated;

    public ModifierLocalInvalidator(u_2 owner) {
        this.owner = owner;
        this.inserted = new MutableVector(new r0.c_2[16], 0);
        this.insertedLocal = new MutableVector(new StateRef[16], 0);
        this.removed = new MutableVector(new D_2[16], 0);
        this.removedLocal = new MutableVector(new StateRef[16], 0);
    }

    /**
     * Adds to outConsumers each consumer reached from start that reads key, without searching past
     * nodes that provide it.
     */
    public static void visitSubtreeIf(p_2 start, StateRef key, HashSet outConsumers) {
        // The walk works from start's node, which must be attached.
        p_2 self = start.node;
        if (!self.isAttached) {
            InlineClassHelperKt.throwIllegalStateException("visitSubtreeIf called on an unattached node");
            throw null;
        }
        MutableVector queue = new MutableVector(new p_2[16], 0);
        p_2 child = self.child;
        if (child == null) {
            r0.f.addLayoutNodeChildren(queue, self);
        } else {
            queue.add(child);
        }
        outer:
        while (queue.isNotEmpty()) {
            p_2 current = (p_2) queue.removeAt(queue.getSize() - 1);
            // A node whose aggregateChildKindSet lacks bit 32 is not inspected, but it is still queued at the end of
            // the loop.
            if ((current.aggregateChildKindSet & 32) != 0) {
                for (p_2 node = current; node != null; node = node.child) {
                    if ((node.kindSet & 32) != 0) {
                        p_2 aggregator = node;
                        MutableVector pending = null;
                        // Delegating nodes are unpacked: a single matching delegate is followed
                        // inline, and several are parked in pending and taken one at a time.
                        while (aggregator != null) {
                            if (aggregator instanceof ModifierLocalReader) {
                                ModifierLocalReader modifierLocalReader = (ModifierLocalReader) aggregator;
                                if (modifierLocalReader instanceof r0.c_2) {
                                    r0.c_2 consumer = (r0.c_2) modifierLocalReader;
                                    // The reader is recorded before the provider check, so a node
                                    // that both reads and provides key is still collected.
                                    if (consumer.element instanceof ModifierLocalConsumer && consumer.readValues.contains(key)) {
                                        outConsumers.add(modifierLocalReader);
                                    }
                                }
                                // A node that provides the key hides it from its subtree.
                                if (modifierLocalReader.getLocalMap().contains(key)) {
                                    // Jumping to the next queued node also skips the enqueue at
                                    // the bottom, so nothing beyond a provider is visited.
                                    continue outer;
                                }
                                aggregator = r0.f.pop(pending);
                            } else if ((aggregator.kindSet & 32) != 0 && (aggregator instanceof n_2)) {
                                p_2 delegate = ((n_2) aggregator).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 32) != 0) {
                                        // The first match replaces aggregator without allocating;
                                        // from the second match on, everything goes into pending.
                                        if (++count == 1) {
                                            aggregator = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new MutableVector(new p_2[16], 0);
                                            }
                                            // The earlier single match is moved into pending so
                                            // that no delegate is lost.
                                            if (aggregator != null) {
                                                pending.add(aggregator);
                                                aggregator = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                // With exactly one match the walk continues into it directly; with
                                // zero or several it resumes from pending.
                                if (count == 1) {
                                    continue;
                                }
                                aggregator = r0.f.pop(pending);
                            } else {
                                aggregator = r0.f.pop(pending);
                            }
                        }
                    }
                }
            }
            r0.f.addLayoutNodeChildren(queue, current);
        }
    }

    /**
     * While invalidated stays true, repeated calls add nothing.
     */
    public final void scheduleInvalidate() {
        if (!this.invalidated) {
            this.invalidated = true;
            B_2 invalidation = new B_2(22, this);
            MutableVector queue = this.owner.endApplyChangesListeners;
            // Prevents a second equal entry in the owner's listener queue.
            if (!queue.contains(invalidation)) {
                queue.add(invalidation);
            }
        }
    }
}
