@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package i3

import kotlinx.coroutines.channels.BufferedChannel

/** Minified kotlinx-coroutines BufferedChannel(capacity, onUndeliveredElement). */
typealias g_2 = BufferedChannel<Any?>
