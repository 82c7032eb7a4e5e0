package d2;

/** Minified kotlin-reflect resolver-context part (the lazy default type qualifiers); only held. */
public abstract class Q_2 {
}
