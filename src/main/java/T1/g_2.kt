package T1

/** Minified kotlin.ranges IntRange, built as IntProgression(start, endInclusive, step). */
@Suppress("FunctionName")
fun g_2(start: Int, endInclusive: Int, step: Int): IntProgression = IntProgression.fromClosedRange(start, endInclusive, step)
