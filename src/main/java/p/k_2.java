package p;

import kotlin.coroutines.Continuation;

/** Minified compose-foundation BringIntoViewResponder. */
public interface k_2 {
    Z.d_2 calculateRectForParent(Z.d_2 localRect);

    Object bringChildIntoView(N1.a_2 localRect, Continuation continuation);
}
