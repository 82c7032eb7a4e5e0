@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package G

import androidx.compose.material3.tokens.NavigationBarTokens

/** Minified material3 NavigationBarTokens; R8 unboxed each ColorSchemeKeyTokens to its ordinal + 1. */
object k_2 {
    @JvmField val a = NavigationBarTokens.ActiveIndicatorColor.ordinal + 1
    @JvmField val e = NavigationBarTokens.InactiveIconColor.ordinal + 1
    @JvmField val f = NavigationBarTokens.InactiveLabelTextColor.ordinal + 1
}
