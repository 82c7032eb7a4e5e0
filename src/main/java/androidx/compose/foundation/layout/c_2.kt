@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Minified compose-foundation SizeKt. */
object c_2 {
    /** FillWholeMaxWidth */
    @JvmField val a: FillElement = Modifier.fillMaxWidth() as FillElement

    /** FillWholeMaxSize */
    @JvmField val b: FillElement = Modifier.fillMaxSize() as FillElement

    /** height(dp) */
    @JvmStatic fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** size(dp) */
    @JvmStatic fun j(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** size(dp), the size given as an Int */
    @JvmStatic fun j(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    /** Modifier.width(dp) */
    @JvmStatic fun n(width: Float): Modifier = Modifier.width(width.dp)

    /** Modifier.width(dp), the width given as an Int */
    @JvmStatic fun n(width: Int): Modifier = Modifier.width(width.dp)

    /** heightIn(min, max) with its default mask: bit 1 leaves min unspecified, bit 2 max */
    @JvmStatic
    fun f(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)
}
