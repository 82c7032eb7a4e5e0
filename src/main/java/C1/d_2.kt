package C1

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Minified compose-ui Brush.Companion. */
object d_2 {
    /** radialGradient(colors, center, radius, tileMode) with its default mask: center and tileMode default, colors packed */
    @JvmStatic
    fun l(colors: List<*>, radius: Float, mask: Int): Brush = Brush.radialGradient(colors.map { Color((it as Long).toULong()) }, radius = radius)
}
