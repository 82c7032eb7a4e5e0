package c3;

import kotlin.sequences.Sequence;

/** Minified kotlin DistinctSequence: the items of a sequence without repeats (iterated by b_2). */
public final class f<T> implements Sequence<T> {
    final Sequence<T> source;

    public f(Sequence<T> source) {
        this.source = source;
    }

    @Override
    public java.util.Iterator<T> iterator() {
        return new b_2<>(this);
    }
}
