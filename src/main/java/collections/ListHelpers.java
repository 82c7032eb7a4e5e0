package collections;

import java.util.List;
import kotlin.collections.ArraysKt;

/** kotlin.collections ArraysKt. */
public final class ListHelpers {
    /** asList */
    public static <T> List<T> asList(T[] items) {
        return ArraysKt.asList(items);
    }
}
