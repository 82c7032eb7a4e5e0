/*
 * Supplies scoped composable content chosen by an integer variant, with two untyped constructor
 * values whose meaning depends on that variant. Variant 0 emits one navigation bar item per tab in
 * a list. Each item gets a remembered click handler, remembered icon and label lambdas, and colors
 * resolved against defaults cached on the color scheme. Variant 1 shows a priority label read from
 * an API profile state, and the remaining variants each render a section card whose body is a
 * remembered GatewayScreen lambda. Every branch casts the scope and both values to the types it
 * expects, so a mismatched variant and argument pair throws.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import app.compose.PackedNavigationBarItemColors
import app.compose.ColorTokens
import app.compose.PackedUnits
import app.compose.PackedColors
import app.compose.LoweredNavigationBar
import app.compose.LoweredText
import app.compose.LoweredComposableLambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import gateway.ui.SectionCard
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import app.compose.packedSelectedIconColor
import app.compose.packedSelectedTextColor
import app.compose.packedSelectedIndicatorColor
import app.compose.packedUnselectedIconColor
import app.compose.packedUnselectedTextColor
import app.compose.packedDisabledIconColor
import app.compose.packedDisabledTextColor
import app.gateway.GatewayConfig
import app.gateway.ApiProfile

/**
 * Scoped composable content. Variant 0 fills the navigation bar, 1 labels a text button,
 * 2 and any other variant render settings sections inside lazy list items.
 */
class ScopedContent(
    private val primary: Any?,
    private val variant: Int,
    private val secondary: Any?
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (this.variant) {
            0 -> {
                val rowScope = scope as RowScope
                var flags = changed
                // If bits 1-2 of changed are clear, the caller did not report whether the row scope
                // changed. It is checked here and recorded as 4 if changed or 2 if unchanged.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(rowScope)) 4 else 2
                }
                // Mask 0x13 keeps bits 0, 1 and 4, and 18 means bits 1 and 4 are set with bit 0
                // clear. For example, changed 16 with an unchanged row scope becomes flags 18 at
                // the check above, and the item list is skipped when the composer allows it.
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (primary as List<*>).forEachIndexed { index, item ->
                        val tab = item as NavTab
                        val navState = secondary as MutableIntState
                        // An item is selected only when the shared index equals its list position,
                        // so at most one item is selected per composition.
                        val selected = navState.intValue == index
                        composer.startReplaceableGroup(275571124)
                        val indexChanged = composer.changed(index)
                        var rememberedValue = composer.rememberedValue()
                        // The click handler is remembered per item slot and recreated only when
                        // that slot's index changes or the slot is new.
                        if (indexChanged || rememberedValue === Composer.Empty) {
                            rememberedValue = IndexSelector(index, navState)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        val onClick = rememberedValue as () -> Unit
                        composer.endReplaceableGroup()
                        val icon = LoweredComposableLambda.remember(-464833549, NavTabContent(index, navState, tab), composer)
                        val label = LoweredComposableLambda.remember(-1316662026, NavTabLabel(0, tab), composer)
                        // The selected colors are vars because each is replaced by the scheme
                        // default when it equals the unspecified packed value.
                        var selectedIconColor = PackedColors.Color(4279516282L)
                        var selectedTextColor = PackedColors.Color(4279516282L)
                        val indicatorColor = PackedColors.Color(4292667903L)
                        val unselectedIconColor = PackedColors.Color(4286221475L)
                        val unselectedTextColor = PackedColors.Color(4286221475L)
                        val disabledColor = PackedColors.Unspecified
                        val colorScheme = composer.consume(LocalColorScheme) as ColorScheme
                        // The defaults are built once per color scheme and stored in its cache
                        // field. Later items and recompositions read the cached value instead of
                        // resolving tokens again.
                        var defaults = colorScheme.defaultNavigationBarItemColorsCached
                        if (defaults == null) {
                            // Build and cache the default item colors on the color scheme
                            val indicatorToken = ColorTokens.NavigationBarActiveIndicatorColor
                            val defaultSelectedIcon = ColorTokens.fromToken(colorScheme, 15)
                            val defaultSelectedText = ColorTokens.fromToken(colorScheme, 18)
                            val defaultIndicator = ColorTokens.fromToken(colorScheme, 32)
                            val iconToken = ColorTokens.NavigationBarInactiveIconColor
                            val defaultUnselectedIcon = ColorTokens.fromToken(colorScheme, iconToken)
                            val textToken = ColorTokens.NavigationBarInactiveLabelTextColor
                            val defaultUnselectedText = ColorTokens.fromToken(colorScheme, textToken)
                            // The disabled defaults are the inactive icon and label token colors,
                            // each copied with 0.38f.
                            val defaultDisabledIcon = PackedColors.copy(ColorTokens.fromToken(colorScheme, iconToken), 0.38f)
                            val defaultDisabledText = PackedColors.copy(ColorTokens.fromToken(colorScheme, textToken), 0.38f)
                            defaults = PackedNavigationBarItemColors(defaultSelectedIcon, defaultSelectedText, defaultIndicator,
                                defaultUnselectedIcon, defaultUnselectedText, defaultDisabledIcon, defaultDisabledText)
                            colorScheme.defaultNavigationBarItemColorsCached = defaults
                        }
                        // 16L is the packed value of an unspecified color
                        if (selectedIconColor == 16L) {
                            selectedIconColor = defaults.packedSelectedIconColor
                        }
                        if (selectedTextColor == 16L) {
                            selectedTextColor = defaults.packedSelectedTextColor
                        }
                        // Each remaining color keeps its own value unless it is the unspecified
                        // packed value, in which case the cached default is used. The single
                        // disabledColor feeds both the disabled icon and disabled text slots.
                        val indicator = if (indicatorColor != 16L) indicatorColor else defaults.packedSelectedIndicatorColor
                        val unselectedIcon = if (unselectedIconColor != 16L) unselectedIconColor else defaults.packedUnselectedIconColor
                        val unselectedText = if (unselectedTextColor != 16L) unselectedTextColor else defaults.packedUnselectedTextColor
                        val disabledIcon = if (disabledColor != 16L) disabledColor else defaults.packedDisabledIconColor
                        val disabledText = if (disabledColor != 16L) disabledColor else defaults.packedDisabledTextColor
                        // Only the row scope's change bits (mask 0xe) are forwarded from flags,
                        // combined with a constant for the other arguments.
                        LoweredNavigationBar.NavigationBarItem(rowScope, selected, onClick, icon, null, false, label, true,
                            PackedNavigationBarItemColors(selectedIconColor, selectedTextColor, indicator, unselectedIcon, unselectedText,
                                disabledIcon, disabledText), null, composer, (flags and 0xe) or 0xd80c00)
                    }
                }
            }
            1 -> {
                val buttonScope = scope as RowScope
                // Mask 0x11 keeps bits 0 and 4. The value 16 means bit 4 set with bit 0 clear, so
                // with a skipping composer the label stays as last composed.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The primary value is the key into modelPriority. A missing key gives null, which
                    // falls back to 0.
                    val count = ((secondary as MutableState<*>).value as ApiProfile).modelPriority[primary as String] as Int?
                    LoweredText.Text("P" + (count ?: 0), null, 0L, PackedUnits.sp(10), null, null, null, 0L, null,
                        null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3072, 122870)
                }
            }
            2 -> {
                val itemScope = scope as LazyItemScope
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Variant 2 takes the config as primary and a mutable state as secondary, then
                    // passes both to a GatewayScreen body built with variant 1.
                    val config = primary as GatewayConfig
                    val state = secondary as MutableState<*>
                    // The title and subtitle are fixed escaped strings. The trailing 438 is the
                    // changed-flags argument handed to the card.
                    SectionCard.render("\u8c03\u5ea6\u5065\u5eb7",
                        "\u672c\u5730\u8bb0\u5f55\u6bcf\u4e2a\u63a5\u53e3+\u6a21\u578b\u7684\u6210\u529f\u7387\u3001\u8fde\u7eed\u5931\u8d25\u3001\u51b7\u5374\u72b6\u6001",
                        LoweredComposableLambda.remember(-1876405434, GatewayScreen(config, 1, state), composer), composer, 438)
                }
            }
            else -> {
                val itemScope = scope as LazyItemScope
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Any variant other than 0, 1 and 2 swaps the roles. Primary is an ArrayList
                    // of models, secondary is the config, and the body is GatewayScreen with
                    // variant 3.
                    val models = primary as ArrayList<*>
                    val config = secondary as GatewayConfig
                    SectionCard.render("\u5f53\u524d\u66b4\u9732\u7684\u6a21\u578b",
                        "\u7aef\u53e3\u6620\u5c04\uff1a\u9009\u4e2d\u4ec0\u4e48\uff0c\u5ba2\u6237\u7aef\u5c31\u770b\u5230\u4ec0\u4e48",
                        LoweredComposableLambda.remember(541877042, GatewayScreen(models, 3, config), composer), composer, 438)
                }
            }
        }
    }
}
