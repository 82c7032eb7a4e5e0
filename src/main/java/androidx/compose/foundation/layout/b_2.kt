@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Minified compose-foundation BoxScopeInstance, with align under its minified name a. */
object b_2 {
    @JvmField
    val a = Instance()

    class Instance : BoxScope by BoxScopeInstance {
        /** align */
        fun a(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)
    }
}
