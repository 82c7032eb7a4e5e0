package j2

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** The offset lambda of slideInVertically (kind 4): the height mapped by [offsetY], no x offset. */
class n_2(val kind: Int, val offsetY: (Any?) -> Any?) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize) = IntOffset(0, offsetY(size.height) as Int)
}
