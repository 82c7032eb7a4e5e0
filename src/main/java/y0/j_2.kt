package y0

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.modifier.ModifierLocal

/** Minified compose-ui MultiLocalMap: the values of several modifier locals, held in the snapshot map f. */
class j_2(vararg entries: Pair<ModifierLocal<*>, Any?>) {
    @JvmField
    val f = mutableStateMapOf<ModifierLocal<*>, Any?>().apply { putAll(entries) }
}
