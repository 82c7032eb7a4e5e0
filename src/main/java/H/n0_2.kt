package H

import androidx.compose.runtime.CompositionLocalMap

/** Minified compose-runtime CompositionLocalMap. */
typealias n0_2 = CompositionLocalMap
