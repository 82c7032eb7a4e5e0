package scroll;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import android.graphics.Rect;
import android.view.View;

import r0.Z_2;
import r0.m_2;

public final class BringIntoViewRequester implements BringIntoViewHandler {
    public final m_2 node;

    public BringIntoViewRequester(m_2 node) {
        this.node = node;
    }

    @Override
    public final Object bringIntoView(Z_2 coordinates, Function0 rectProvider, Continuation continuation) {
        View view = r0.f.requireView(this.node);
        long offset = coordinates.localToRoot(0L);
        Z.d_2 targetRect = (Z.d_2) rectProvider.invoke();
        Z.d_2 newRect = targetRect != null ? targetRect.h(offset) : null;
        // A null rect from rectProvider means nothing is requested.
        if (newRect != null) {
            // The casts truncate toward zero, so 10.7f becomes 10 and -0.5f becomes 0.
            Rect rect = new Rect((int) newRect.a, (int) newRect.b, (int) newRect.c, (int) newRect.d);
            // Passing false leaves the View free to animate the scroll.
            view.requestRectangleOnScreen(rect, false);
        }
        return Unit.INSTANCE;
    }
}
