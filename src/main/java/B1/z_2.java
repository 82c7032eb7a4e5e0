package B1;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Minified kotlin EmptyList. */
public final class z_2 {
    public static final List f = CollectionsKt.emptyList();
}
