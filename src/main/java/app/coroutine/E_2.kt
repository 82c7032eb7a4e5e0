package app.coroutine

import kotlinx.coroutines.CoroutineScope

/** Minified kotlinx-coroutines CoroutineScope. */
typealias E_2 = CoroutineScope
