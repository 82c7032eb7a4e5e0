package S2;

/** Minified kotlin-reflect type (SimpleType, the type in a type-enhancement result); only held. */
public abstract class B_2 {
}
