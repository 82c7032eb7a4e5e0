package g0

import androidx.compose.ui.graphics.vector.PathNode

/** Minified compose-ui PathNode.MoveTo. */
class l_2(x: Float, y: Float) {
    val node = PathNode.MoveTo(x, y)
}
