package compose

import androidx.compose.ui.graphics.vector.PathNode

/** compose-ui PathBuilder: each call appends its PathNode to nodes. */
@Suppress("UNUSED_PARAMETER")
class VectorPathBuilder(kind: Int, unused: Boolean) {
    @JvmField val nodes = ArrayList<PathNode>()

    fun close() = apply { nodes.add(PathNode.Close) }

    fun moveTo(x: Float, y: Float) = apply { nodes.add(PathNode.MoveTo(x, y)) }

    fun lineTo(x: Float, y: Float) = apply { nodes.add(PathNode.LineTo(x, y)) }

    fun lineToRelative(dx: Float, dy: Float) = apply { nodes.add(PathNode.RelativeLineTo(dx, dy)) }

    fun horizontalLineToRelative(dx: Float) = apply { nodes.add(PathNode.RelativeHorizontalTo(dx)) }

    fun verticalLineToRelative(dy: Float) = apply { nodes.add(PathNode.RelativeVerticalTo(dy)) }

    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        apply { nodes.add(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3)) }

    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) =
        apply { nodes.add(PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2)) }
}
