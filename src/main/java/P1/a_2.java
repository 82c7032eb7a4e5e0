package P1;

import androidx.compose.ui.geometry.OffsetKt;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Minified kotlin functions (R8 merged several facades here). */
public final class a_2 {
    /** listOf(element) */
    public static <T> List<T> P(T element) {
        return CollectionsKt.listOf(element);
    }

    /** Offset(x, y), packed into a long */
    public static long d(float x, float y) {
        return OffsetKt.Offset(x, y);
    }
}
