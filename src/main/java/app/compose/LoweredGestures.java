package app.compose;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** foundation's suspending gesture detectors for callers that pass the continuation explicitly. */
public final class LoweredGestures {
    /** detectTapGestures(onPress, onTap); its default mask leaves onDoubleTap and onLongPress unset */
    public static Object detectTapGestures(PointerInputScope scope, Function3 onPress, Function1 onTap, Continuation continuation, int mask) {
        return TapGestureDetectorKt.detectTapGestures(scope, null, null, onPress, onTap, continuation);
    }
}
