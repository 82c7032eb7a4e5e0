package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** Minified compose-ui GraphicsLayerModifierKt. */
object a_2 {
    /** graphicsLayer(block) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, block: Any?): Modifier = modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)
}
