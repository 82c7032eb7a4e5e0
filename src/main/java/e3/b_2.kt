@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "DEPRECATION_ERROR")

package e3

import kotlin.time.Duration

/** Minified kotlin.time Duration, on raw values. */
object b_2 {
    /** plus */
    @JvmStatic
    fun e(duration: Long, other: Long): Long = (Duration(duration) + Duration(other)).rawValue
}
