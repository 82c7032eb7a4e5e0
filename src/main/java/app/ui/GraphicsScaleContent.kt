/*
 * Copies the current value of an untyped animated state into both the horizontal and vertical
 * scale of a graphics layer each time the layer block runs.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/** Applies the animated scale value to both axes of a graphics layer. */
class GraphicsScaleContent(private val scale: State<*>, private val variant: Int) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(layer: GraphicsLayerScope) {
        when (variant) {
            0 -> {
                // The state is untyped, so its value is cast to Number. A non-numeric value makes
                // this cast throw.
                layer.scaleX = (scale.value as Number).toFloat()
                layer.scaleY = (scale.value as Number).toFloat()
            }
            else -> {
                layer.scaleX = (scale.value as Number).toFloat()
                layer.scaleY = (scale.value as Number).toFloat()
            }
        }
    }
}
