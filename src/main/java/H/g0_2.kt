package H

import androidx.compose.runtime.MutableIntState

/** Minified compose-runtime MutableIntState. */
typealias g0_2 = MutableIntState
