package app.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** material3 Surface in its lowered form, for callers that pass the composer. */
object LoweredSurface {
    /**
     * Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border,
     * content) in its lowered form; bit i of the default mask gives parameter i its default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Surface(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        fun given(index: Int) = default and (1 shl index) == 0
        val surfaceColor = if (given(2)) Color(color.toULong()) else MaterialTheme.colorScheme.surface
        androidx.compose.material3.Surface(
            if (given(0) && modifier != null) modifier else Modifier,
            if (given(1) && shape != null) shape else RectangleShape,
            surfaceColor,
            if (given(3)) Color(contentColor.toULong()) else contentColorFor(surfaceColor),
            if (given(4)) tonalElevation.dp else 0.dp,
            if (given(5)) shadowElevation.dp else 0.dp,
            if (given(6)) border else null,
        ) { (content as (Composer, Int) -> Any?)(currentComposer, 0) }
    }
}
