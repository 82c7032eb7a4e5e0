package B1;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/** Minified kotlin.collections MutableCollectionsKt. */
public final class x_2 {
    /** addAll */
    public static <T> boolean q0(Collection<? super T> target, Iterable<? extends T> items) {
        return CollectionsKt.addAll(target, items);
    }
}
