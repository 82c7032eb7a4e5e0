package p;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/** Minified compose-foundation BringIntoViewResponder. */
public interface k_2 {
    Z.d_2 calculateRectForParent(Z.d_2 localRect);

    Object bringChildIntoView(Function0 localRect, Continuation continuation);
}
