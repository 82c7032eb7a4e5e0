package B1;

import java.util.Collection;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/** Minified kotlin.collections functions. */
public final class q_2 {
    /** distinct */
    public static <T> List<T> x0(Iterable<? extends T> items) {
        return CollectionsKt.distinct(items);
    }

    /** firstOrNull */
    public static <T> T D0(List<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    /** toMutableList */
    public static <T> List<T> c1(Collection<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }

    /** zip */
    public static <T, R> List<Pair<T, R>> h1(Iterable<? extends T> items, Iterable<? extends R> other) {
        return CollectionsKt.zip(items, other);
    }

    /** plus(element), under its real name */
    public static <T> List<T> plus(Collection<? extends T> items, T element) {
        return CollectionsKt.plus(items, element);
    }

    /** minus(element), under its real name */
    public static <T> List<T> minus(Iterable<? extends T> items, T element) {
        return CollectionsKt.minus(items, element);
    }

    /** take(n) */
    public static <T> List<T> W0(Iterable<? extends T> items, int n) {
        return CollectionsKt.take(items, n);
    }
}
