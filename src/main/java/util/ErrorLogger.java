package util;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.ResultKt;

/** Names R8 merged into one class: the cached Icons.Filled.List vector and kotlin's Result helpers. */
public final class ErrorLogger {
    public static ImageVector listIcon;

    /** kotlin.createFailure: the exception as a failed Result value */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** kotlin.throwOnFailure */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
