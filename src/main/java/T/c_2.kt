package T

import androidx.compose.ui.Alignment

/** Minified compose-ui Alignment.Horizontal. */
typealias c_2 = Alignment.Horizontal
