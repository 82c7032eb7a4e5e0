package g0

import androidx.compose.ui.graphics.vector.PathNode

/** Minified compose-ui PathNode.RelativeLineTo. */
class p_2(dx: Float, dy: Float) {
    val node = PathNode.RelativeLineTo(dx, dy)
}
