package c3;

import kotlin.sequences.Sequence;

/** Minified kotlin Sequence. */
public interface g_2<T> extends Sequence<T> {
}
