package F1;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Minified kotlin CoroutineSingletons. */
public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
