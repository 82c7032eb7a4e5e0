package scroll;

import androidx.compose.ui.geometry.OffsetKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScopeKt;

import Q2.m_2;

import T.p_2;

import m.t_2;

import p.k_2;

import r0.Z_2;
import r0.p0_2;
import r0.v_2;

public final class BringIntoViewNode extends p_2 implements BringIntoViewHandler, v_2, p0_2 {
    /**
     * getTraverseKey() returns this one shared TRAVERSE_KEY for every node.
     */
    public static final t_2 TRAVERSE_KEY = new t_2(4);
    public boolean needsBringIntoView;
    public k_2 responder;

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onPlaced(Z_2 coordinates) {
        // Set once coordinates arrive; until then computeRequestRect returns null.
        this.needsBringIntoView = true;
    }

    @Override
    public final Object getTraverseKey() {
        return TRAVERSE_KEY;
    }

    @Override
    public final Object bringIntoView(Z_2 coordinates, Function0 rectProvider, Continuation continuation) {
        m_2 parentRect = new m_2(this, coordinates, rectProvider);
        Object result = CoroutineScopeKt.coroutineScope(new BringChildIntoViewBody(this, coordinates, rectProvider, parentRect, null), continuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends; any completed result is
        // replaced with Unit.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Returns null unless node.isAttached and needsBringIntoView are both set, the getTail() node of coordinates
     * has r set, and rectProvider yields a rect.
     */
    public static final Z.d_2 computeRequestRect(BringIntoViewNode node, Z_2 coordinates, Function0 rectProvider) {
        if (node.isAttached && node.needsBringIntoView) {
            Z_2 rootCoordinates = r0.f.requireLayoutCoordinates(node);
            Z_2 attachedCoordinates = coordinates.getTail().isAttached ? coordinates : null;
            if (attachedCoordinates != null) {
                Z.d_2 parentRect = (Z.d_2) rectProvider.invoke();
                if (parentRect != null) {
                    Z.d_2 bounds = rootCoordinates.localBoundingBoxOf(attachedCoordinates, false);
                    // bounds.a and bounds.b are packed into one long by OffsetKt.Offset before being
                    // applied to parentRect.
                    return parentRect.h(OffsetKt.Offset(bounds.a, bounds.b));
                }
            }
        }
        return null;
    }
}
