package r

import androidx.compose.foundation.layout.RowScope

/** Minified compose-foundation RowScope. */
typealias g0_2 = RowScope
