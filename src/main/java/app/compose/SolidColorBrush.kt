package app.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** compose-ui SolidColor(color), built from a packed color (Java cannot pass the Color value class). */
class SolidColorBrush(color: Long) {
    val brush = SolidColor(Color(color.toULong()))
}
