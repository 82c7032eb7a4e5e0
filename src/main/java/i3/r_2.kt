@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package i3

import kotlinx.coroutines.channels.ConflatedBufferedChannel

/** Minified kotlinx-coroutines ConflatedBufferedChannel(capacity, onBufferOverflow, onUndeliveredElement). */
typealias r_2 = ConflatedBufferedChannel<Any?>
