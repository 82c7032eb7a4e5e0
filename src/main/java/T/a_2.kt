package T

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Minified compose-ui ComposedModifierKt. */
object a_2 {
    /** materializeModifier: the composer's composed modifiers made concrete */
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
