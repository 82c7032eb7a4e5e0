package N1

/** Minified kotlin Function1. */
typealias k_2 = (Any?) -> Any?
