@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package E

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.fromToken
import androidx.compose.material3.tokens.ColorSchemeKeyTokens

/** Minified material3 ColorSchemeKt. */
object Q_2 {
    /** LocalColorScheme */
    @JvmField val a = LocalColorScheme

    /** fromToken; R8 unboxed the ColorSchemeKeyTokens to its ordinal + 1. The color is packed. */
    @JvmStatic fun c(scheme: ColorScheme, token: Int): Long = scheme.fromToken(ColorSchemeKeyTokens.entries[token - 1]).value.toLong()
}
