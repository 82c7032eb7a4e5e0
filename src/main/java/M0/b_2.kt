package M0

import androidx.compose.ui.unit.Density

/** Minified compose-ui Density. */
typealias b_2 = Density

/** density */
fun Density.b(): Float = density
