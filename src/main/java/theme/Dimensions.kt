@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package theme

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.sp

/** Names R8 merged into one class: the cached Icons.Filled.Star vector and Int.sp. */
object Dimensions {
    @JvmField var starIcon: ImageVector? = null

    /** Int.sp, packed */
    @JvmStatic fun sp(value: Int): Long = value.sp.packedValue
}
