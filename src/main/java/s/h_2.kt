package s

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

/** Minified compose-foundation LazyLayoutItemProvider: c() itemCount, d(index) getKey, d.b(key) getIndex. */
typealias h_2 = LazyLayoutItemProvider

fun LazyLayoutItemProvider.c(): Int = itemCount

fun LazyLayoutItemProvider.d(index: Int): Any = getKey(index)

val LazyLayoutItemProvider.d: LazyLayoutItemProvider get() = this

fun LazyLayoutItemProvider.b(key: Any): Int = getIndex(key)
