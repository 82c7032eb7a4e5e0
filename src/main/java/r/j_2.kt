package r

import androidx.compose.foundation.layout.Arrangement

/** Minified compose-foundation Arrangement.Vertical. */
typealias j_2 = Arrangement.Vertical
