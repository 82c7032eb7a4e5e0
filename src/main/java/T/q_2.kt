package T

import androidx.compose.ui.Modifier

/** Minified compose-ui Modifier. */
typealias q_2 = Modifier
