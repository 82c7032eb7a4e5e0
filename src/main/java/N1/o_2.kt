package N1

/** Minified kotlin Function3. */
typealias o_2 = (Any?, Any?, Any?) -> Any?
