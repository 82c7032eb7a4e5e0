@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * compose-ui and foundation modifiers in the form lowered callers pass them: sizes as dp numbers
 * (Dp is a value class, which Java cannot pass) and default masks.
 */
object LoweredModifiers {
    /** Modifier.fillMaxWidth() (FillWholeMaxWidth) */
    @JvmField val FillWholeMaxWidth: Modifier = Modifier.fillMaxWidth()

    /** padding(all) */
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** padding(horizontal, vertical) with its default mask: a set bit leaves that pair at 0 */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)

    /** height(dp) */
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** size(dp) */
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** size(dp), the size given as an Int */
    @JvmStatic fun size(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    /** Modifier.width(dp) */
    @JvmStatic fun width(width: Float): Modifier = Modifier.width(width.dp)

    /** Modifier.width(dp), the width given as an Int */
    @JvmStatic fun width(width: Int): Modifier = Modifier.width(width.dp)

    /** heightIn(min, max) with its default mask: bit 1 leaves min unspecified, bit 2 max */
    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)

    /** clickable(enabled, onClickLabel, role, onClick) with its default mask: bits 1, 2 and 4 leave the first three at their defaults */
    @JvmStatic
    fun clickable(mask: Int, onClick: Function0<*>, modifier: Modifier, onClickLabel: String?, enabled: Boolean): Modifier =
        modifier.clickable(if (mask and 1 != 0) true else enabled, if (mask and 2 != 0) null else onClickLabel, null) { onClick() }

    /** drawBehind(onDraw) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun drawBehind(modifier: Modifier, onDraw: Any?): Modifier = modifier.drawBehind(onDraw as DrawScope.() -> Unit)
}
