package B1;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Minified kotlin.collections CollectionsKt. */
public final class r_2 {
    /** listOf(vararg elements) */
    @SafeVarargs
    public static <T> List<T> i0(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
