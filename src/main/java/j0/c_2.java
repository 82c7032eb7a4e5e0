package j0;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.Icons;
import kotlin.ResultKt;

/** Minified kotlin Result helpers. */
public final class c_2 {
    /** createFailure: wraps the exception as a failed result. */
    public static Object u(Throwable exception) {
        return new A1.o_2(exception);
    }

    /** throwOnFailure: rethrows the exception of a failed result. */
    public static void Y(Object result) {
        if (result instanceof A1.o_2) {
            result = ResultKt.createFailure(((A1.o_2) result).exception);
        }
        ResultKt.throwOnFailure(result);
    }

    /** Icons.Filled.Close */
    public static ImageVector G() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }
}
