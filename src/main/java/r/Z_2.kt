package r

import androidx.compose.foundation.layout.PaddingValues

/** Minified compose-foundation PaddingValues. */
typealias Z_2 = PaddingValues
