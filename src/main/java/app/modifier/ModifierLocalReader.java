package app.modifier;

import H.t_2;

import T.p_2;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.internal.InlineClassHelperKt;

import kotlin.jvm.functions.Function0;

import r0.D_2;
import r0.m_2;
import r0.n0_2;
import r0.n_2;

public interface ModifierLocalReader extends LocalReadScope, m_2 {
    @Override
    public default Object readLocal(StateRef key) {
        p_2 attachedNode = ((p_2) this).f_2;
        boolean attached = attachedNode.r;
        // Reading from a detached node is an error, not a silent default.
        if (!attached) {
            InlineClassHelperKt.throwIllegalStateException("ModifierLocal accessed from an unattached node");
            throw null;
        }
        if (!attached) {
            throw new IllegalStateException("visitAncestors called on an unattached node");
        }
        // The search starts from the node's j link, not from the node itself.
        p_2 ancestor = attachedNode.j;
        D_2 parentLayoutNode = r0.f.v(this);
        while (parentLayoutNode != null) {
            // When bit 32 is clear in i of this layout node's head, its whole chain is skipped.
            if ((((p_2) parentLayoutNode.A.f_2).i & 32) != 0) {
                while (ancestor != null) {
                    if ((ancestor.h & 32) != 0) {
                        p_2 aggregator = ancestor;
                        MutableVector pending = null;
                        while (aggregator != null) {
                            if (aggregator instanceof ModifierLocalReader) {
                                ModifierLocalReader modifierLocalReader = (ModifierLocalReader) aggregator;
                                if (modifierLocalReader.getLocalMap().n(key)) {
                                    // The first provider found wins, and any farther ones are
                                    // shadowed.
                                    return modifierLocalReader.getLocalMap().w(key);
                                }
                                aggregator = r0.f.f(pending);
                            } else if ((aggregator.h & 32) != 0 && (aggregator instanceof n_2)) {
                                p_2 delegate = ((n_2) aggregator).t;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.k) {
                                    if ((delegate.h & 32) != 0) {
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
                                aggregator = r0.f.f(pending);
                            } else {
                                aggregator = r0.f.f(pending);
                            }
                        }
                    }
                    ancestor = ancestor.j;
                }
            }
            parentLayoutNode = parentLayoutNode.s();
            // This reset makes a missing coordinator end the inner walk instead of reusing a stale
            // node.
            ancestor = null;
            if (parentLayoutNode != null) {
                t_2 nodeCoordinator = parentLayoutNode.A;
                if (nodeCoordinator != null) {
                    ancestor = (n0_2) nodeCoordinator.e;
                }
            }
        }
        // No ancestor provides the key: fall back to its default value.
        return ((Function0) key.state).invoke();
    }

    /**
     * By default a node provides nothing, so readLocal walks past it.
     */
    public default d3.a_2 getLocalMap() {
        return EmptyLocalMap.EMPTY;
    }
}
