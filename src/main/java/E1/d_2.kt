package E1

import kotlin.coroutines.Continuation

/** Minified kotlin Continuation. */
typealias d_2 = Continuation<Any?>
