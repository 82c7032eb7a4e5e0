package e1;

import androidx.compose.ui.internal.InlineClassHelperKt;

/** Minified compose throwIllegalStateException (R8 kept two copies). */
public final class d_2 {
    public static void y(String message) {
        InlineClassHelperKt.throwIllegalStateException(message);
    }

    public static void z(String message) {
        InlineClassHelperKt.throwIllegalStateException(message);
    }
}
