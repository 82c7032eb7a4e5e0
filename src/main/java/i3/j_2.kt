@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package i3

import kotlinx.coroutines.channels.Channel

/** Minified kotlinx-coroutines Channel.Factory: b is CHANNEL_DEFAULT_CAPACITY. */
object j_2 {
    @JvmField val b: Int = Channel.CHANNEL_DEFAULT_CAPACITY
}
