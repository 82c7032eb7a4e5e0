package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Minified compose-foundation BackgroundKt. */
object a_2 {
    /** background(brush, shape, alpha) with its default mask: bit 2 defaults the shape, bit 4 the alpha */
    @JvmStatic
    fun a(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        modifier.background(brush, if (mask and 2 != 0 || shape == null) RectangleShape else shape)

    /** clickable(enabled, onClickLabel, role, onClick) with its default mask: bits 1, 2 and 4 leave the first three at their defaults */
    @JvmStatic
    fun e(mask: Int, onClick: Function0<*>, modifier: Modifier, onClickLabel: String?, enabled: Boolean): Modifier =
        modifier.clickable(if (mask and 1 != 0) true else enabled, if (mask and 2 != 0) null else onClickLabel, null) { onClick() }
}
