package g0
import app.compose.SolidColorBrush

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Minified compose-ui ImageVector.Builder, as materialIcon builds it (24 by 24): a adds a path
 * (addPath with the nodes and the fill), b builds the vector.
 */
class d_2(name: String) {
    private val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)

    fun b(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        fun a(builder: d_2, nodes: List<*>, fill: SolidColorBrush) {
            builder.builder.addPath(
                nodes.map { it as PathNode },
                fill = fill.brush,
            )
        }
    }
}
