package a0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** Minified compose-ui SolidColor, built from a packed colour. */
class W_2(color: Long) {
    val brush = SolidColor(Color(color.toULong()))
}
