package c3;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Minified kotlin.sequences functions. */
public final class m_2 {
    /** map */
    public static g_2 k0(Sequence items, Function1 transform) {
        Sequence mapped = SequencesKt.map(items, transform);
        return mapped::iterator;
    }

    /** filter */
    public static g_2 f0(Sequence items, Function1 predicate) {
        Sequence filtered = SequencesKt.filter(items, predicate);
        return filtered::iterator;
    }

    /** generateSequence(seed, nextFunction) */
    public static Sequence j0(Function1 next, Object seed) {
        return SequencesKt.generateSequence(seed, next);
    }

    /** mapNotNull */
    public static Sequence l0(Sequence items, Function1 transform) {
        return SequencesKt.mapNotNull(items, transform);
    }

    /** firstOrNull */
    public static Object g0(Sequence items) {
        return SequencesKt.firstOrNull(items);
    }
}
