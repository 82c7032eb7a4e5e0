package i3

import kotlinx.coroutines.channels.BufferOverflow

/** Minified kotlinx-coroutines BufferOverflow. */
typealias a_2 = BufferOverflow
