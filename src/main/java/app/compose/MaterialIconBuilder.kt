package app.compose

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** ImageVector.Builder as material-icons' materialIcon sets it up: 24dp on a 24x24 viewport, filled paths. */
class MaterialIconBuilder(name: String) {
    private val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = false)

    fun build(): ImageVector = builder.build()

    companion object {
        /** materialPath: one filled path of the given nodes */
        @JvmStatic
        fun addPath(builder: MaterialIconBuilder, nodes: List<PathNode>, fill: SolidColorBrush) {
            builder.builder.addPath(nodes, fill = fill.brush)
        }
    }
}
