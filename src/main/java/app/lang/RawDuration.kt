@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "DEPRECATION_ERROR")

package app.lang

import kotlin.time.Duration

/** kotlin.time.Duration arithmetic on durations held as their raw encoded Long (the Duration value class's rawValue). */
object RawDuration {
    /** Duration.plus: the sum of two raw durations, as a raw duration. */
    @JvmStatic
    fun plus(duration: Long, other: Long): Long = (Duration(duration) + Duration(other)).rawValue
}
