@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

/** compose-ui gradient brushes built from packed colours. */
object PackedBrushes {
    /** Brush.linearGradient(colors, start, end, tileMode): LinearGradient(colors, stops = null, start, end, tileMode) */
    @JvmStatic
    fun linearGradient(colors: List<*>, start: Offset, end: Offset, tileMode: Int): Brush =
        Brush.linearGradient(colors.map { Color((it as Long).toULong()) }, start, end, TileMode(tileMode))

    /** Brush.radialGradient(colors, center, radius, tileMode) with its default mask: center and tileMode default */
    @JvmStatic
    fun radialGradient(colors: List<*>, radius: Float, mask: Int): Brush = Brush.radialGradient(colors.map { Color((it as Long).toULong()) }, radius = radius)
}
