package A1

/** Minified kotlin Deprecated. */
typealias d_2 = Deprecated
