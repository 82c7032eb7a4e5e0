package y0

import androidx.compose.ui.modifier.ModifierLocal

/** Minified compose-ui ModifierLocal. */
typealias u_2 = ModifierLocal<*>
