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
    public final MutableVector nodeStack;
    public final MutableVector providerNodes;
    public final MutableVector layoutNodes;
    public final MutableVector consumerNodes;
    public boolean invalidated;

    public ModifierLocalInvalidator(u_2 owner) {
        this.owner = owner;
        this.nodeStack = new MutableVector(new r0.c_2[16], 0);
        this.providerNodes = new MutableVector(new StateRef[16], 0);
        this.layoutNodes = new MutableVector(new D_2[16], 0);
        this.consumerNodes = new MutableVector(new StateRef[16], 0);
    }

    /**
     * Adds to outConsumers each consumer reached from start that reads key, without searching past
     * nodes that provide it.
     */
    public static void visitSubtreeIf(p_2 start, StateRef key, HashSet outConsumers) {
        // The walk works from start's f_2, which must be attached.
        p_2 self = start.f_2;
        if (!self.r) {
            InlineClassHelperKt.throwIllegalStateException("visitSubtreeIf called on an unattached node");
            throw null;
        }
        MutableVector queue = new MutableVector(new p_2[16], 0);
        p_2 parent = self.k;
        if (parent == null) {
            r0.f.b(queue, self);
        } else {
            queue.add(parent);
        }
        outer:
        while (queue.isNotEmpty()) {
            p_2 current = (p_2) queue.removeAt(queue.getSize() - 1);
            // A node whose i lacks bit 32 is not inspected, but it is still queued at the end of
            // the loop.
            if ((current.i & 32) != 0) {
                for (p_2 node = current; node != null; node = node.k) {
                    if ((node.h & 32) != 0) {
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
                                    if (consumer.s instanceof ModifierLocalConsumer && consumer.u.contains(key)) {
                                        outConsumers.add(modifierLocalReader);
                                    }
                                }
                                // A node that provides the key hides it from its subtree.
                                if (modifierLocalReader.getLocalMap().n(key)) {
                                    // Jumping to the next queued node also skips the enqueue at
                                    // the bottom, so nothing beyond a provider is visited.
                                    continue outer;
                                }
                                aggregator = r0.f.f(pending);
                            } else if ((aggregator.h & 32) != 0 && (aggregator instanceof n_2)) {
                                p_2 delegate = ((n_2) aggregator).t;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.k) {
                                    if ((delegate.h & 32) != 0) {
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
                                aggregator = r0.f.f(pending);
                            } else {
                                aggregator = r0.f.f(pending);
                            }
                        }
                    }
                }
            }
            r0.f.b(queue, current);
        }
    }

    /**
     * While invalidated stays true, repeated calls add nothing.
     */
    public final void scheduleInvalidate() {
        if (!this.invalidated) {
            this.invalidated = true;
            B_2 invalidation = new B_2(22, this);
            MutableVector queue = this.owner.u0;
            // Prevents a second equal entry in the owner's u0 queue.
            boolean contains = queue.contains(invalidation);
            if (!contains) {
                queue.add(invalidation);
            }
        }
    }
}
