package B1;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Minified kotlin.collections map functions. */
public final class F_2 {
    /** plus(pair), under its real name */
    public static <K, V> Map<K, V> plus(Map<? extends K, ? extends V> map, Pair<? extends K, ? extends V> pair) {
        return MapsKt.plus(map, pair);
    }
}
