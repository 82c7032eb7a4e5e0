@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Minified compose-foundation SizeKt. */
object c_2 {
    /** FillWholeMaxWidth */
    @JvmField val a: Modifier = Modifier.fillMaxWidth()

    /** FillWholeMaxSize */
    @JvmField val b: FillElement = Modifier.fillMaxSize() as FillElement

    /** height(dp) */
    @JvmStatic fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** size(dp) */
    @JvmStatic fun j(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
