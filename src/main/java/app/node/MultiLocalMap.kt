package app.node

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.modifier.ModifierLocal

/** compose-ui MultiLocalMap: the values of several modifier locals, held in the snapshot map [map]. */
class MultiLocalMap(vararg entries: Pair<ModifierLocal<*>, Any?>) {
    @JvmField
    val map = mutableStateMapOf<ModifierLocal<*>, Any?>().apply { putAll(entries) }
}
