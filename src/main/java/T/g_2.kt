package T

import androidx.compose.ui.BiasAlignment

/** Minified compose-ui BiasAlignment.Horizontal. */
typealias g_2 = BiasAlignment.Horizontal
