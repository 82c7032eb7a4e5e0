@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package r

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

/** Minified compose-foundation RowScopeInstance, with weight under its minified name b. */
object h0_2 {
    @JvmField
    val a_3 = Instance()

    class Instance : RowScope by RowScopeInstance {
        /** weight(weight, fill) */
        fun b(modifier: Modifier, weight: Float, fill: Boolean): Modifier = modifier.weight(weight, fill)
    }
}
