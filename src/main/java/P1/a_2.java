package P1;

import androidx.compose.material.icons.filled.ArrowDropDownKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

/** Minified kotlin functions (R8 merged several facades here). */
public final class a_2 {
    /** Offset(x, y), packed into a long */
    public static long d(float x, float y) {
        return OffsetKt.Offset(x, y);
    }

    /** compose-ui Dialog(onDismissRequest, properties, content) in its lowered form */
    public static void b(Function0 onDismissRequest, DialogProperties properties, Function2 content, Composer composer, int changed, int defaults) {
        AndroidDialog_androidKt.Dialog(onDismissRequest, properties, content, composer, changed, defaults);
    }

    /** Double.roundToLong */
    public static long Y(double value) {
        return MathKt.roundToLong(value);
    }

}
