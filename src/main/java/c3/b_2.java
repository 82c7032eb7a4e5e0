package c3;

import java.util.Iterator;
import kotlin.sequences.SequencesKt;

/** Minified kotlin DistinctIterator over a c3.f. */
public final class b_2<T> implements Iterator<T> {
    private final Iterator<T> items;

    public b_2(f<T> sequence) {
        items = SequencesKt.distinct(sequence.source).iterator();
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public T next() {
        return items.next();
    }
}
