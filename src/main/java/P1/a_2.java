package P1;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Minified kotlin functions (R8 merged several facades here). */
public final class a_2 {
    /** listOf(element) */
    public static <T> List<T> P(T element) {
        return CollectionsKt.listOf(element);
    }
}
