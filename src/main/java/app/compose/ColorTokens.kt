@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.fromToken
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.NavigationBarTokens

/** material3 colour tokens as lowered code passes them: a ColorSchemeKeyTokens travels as its ordinal + 1. */
object ColorTokens {
    /** ColorScheme.fromToken(ColorSchemeKeyTokens.entries[token - 1]), packed */
    @JvmStatic fun fromToken(scheme: ColorScheme, token: Int): Long = scheme.fromToken(ColorSchemeKeyTokens.entries[token - 1]).value.toLong()

    /** NavigationBarTokens.ActiveIndicatorColor */
    @JvmField val NavigationBarActiveIndicatorColor = NavigationBarTokens.ActiveIndicatorColor.ordinal + 1

    /** NavigationBarTokens.InactiveIconColor */
    @JvmField val NavigationBarInactiveIconColor = NavigationBarTokens.InactiveIconColor.ordinal + 1

    /** NavigationBarTokens.InactiveLabelTextColor */
    @JvmField val NavigationBarInactiveLabelTextColor = NavigationBarTokens.InactiveLabelTextColor.ordinal + 1
}
