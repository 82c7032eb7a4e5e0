package g0

import androidx.compose.ui.graphics.vector.PathNode

/** Minified compose-ui PathNode.LineTo. */
class k_2(x: Float, y: Float) {
    val node = PathNode.LineTo(x, y)
}
