package T1

/** Minified kotlin.ranges IntProgression, iterated with h (hasNext) and a (nextInt). */
typealias e_2 = IntProgression

val IntIterator.h: Boolean get() = hasNext()

fun IntIterator.a(): Int = nextInt()
