@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package a0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

/** Minified compose-ui LinearGradient(colors, stops = null, start, end, tileMode): colors and offsets packed. */
@Suppress("FunctionName")
fun G_2(colors: List<*>, start: Long, end: Long, tileMode: Int): Brush =
    Brush.linearGradient(colors.map { Color((it as Long).toULong()) }, Offset(start), Offset(end), TileMode(tileMode))
