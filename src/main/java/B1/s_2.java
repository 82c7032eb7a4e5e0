package B1;

import kotlin.collections.CollectionsKt;

/** Minified kotlin.collections IterablesKt. */
public final class s_2 {
    /** collectionSizeOrDefault */
    public static int n0(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
