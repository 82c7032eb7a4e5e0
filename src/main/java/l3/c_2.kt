package l3

import kotlinx.coroutines.CoroutineScope

/** Minified kotlinx-coroutines ContextScope, seen as the CoroutineScope it is. */
typealias c_2 = CoroutineScope
