package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.functions.Function0;

/** runtime-saveable's rememberSaveable for Kotlin callers that pass the composer. */
public final class LoweredSaveable {
    /** rememberSaveable(inputs, saver, key = null, init); the key is left to the mask's default */
    public static Object rememberSaveable(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed, int mask) {
        Function0<Object> factory = init;
        return RememberSaveableKt.rememberSaveable(inputs, saver, null, factory, composer, changed, mask);
    }
}
