package B1;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Minified kotlin.collections functions. */
public final class q_2 {
    /** distinct */
    public static <T> List<T> x0(Iterable<? extends T> items) {
        return CollectionsKt.distinct(items);
    }
}
