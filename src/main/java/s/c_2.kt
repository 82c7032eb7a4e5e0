package s

import androidx.compose.foundation.lazy.LazyItemScope

/** Minified compose-foundation LazyItemScope. */
typealias c_2 = LazyItemScope
