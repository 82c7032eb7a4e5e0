package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Minified compose-ui DrawModifierKt. */
object a_2 {
    /** drawBehind */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, onDraw: Any?): Modifier = modifier.drawBehind(onDraw as DrawScope.() -> Unit)
}
