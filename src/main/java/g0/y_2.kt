@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package g0

import androidx.compose.ui.graphics.vector.DefaultFillType

/** Minified compose-ui VectorKt: a is DefaultFillType (PathFillType.NonZero), unboxed. */
object y_2 {
    @JvmField val a: Int = DefaultFillType.value
}
