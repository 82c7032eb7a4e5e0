package N1

/** Minified kotlin Function2. */
typealias n_2 = (Any?, Any?) -> Any?
