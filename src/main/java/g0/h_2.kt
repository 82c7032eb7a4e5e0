package g0

import androidx.compose.ui.graphics.vector.PathNode

/** Minified compose-ui PathNode.Close (b). */
object h_2 {
    @JvmField val b: PathNode = PathNode.Close
}
