package A1

/** Minified kotlin Pair: first (f) and second (g). */
typealias m_2 = Pair<*, *>

val Pair<*, *>.f: Any? get() = first

val Pair<*, *>.g: Any? get() = second
