/*
 * Draws the icon-style setting. Kind 0 lists two style options as DropdownOption rows, and any
 * other kind wraps a kind 0 instance in SettingsUi.ThemeCard. An option is marked selected when
 * config.iconStyle equals its style id. Its click action is a StyleSelectAction cached per option
 * and rebuilt when onChange, config, the style or context reports a change.
 */
package app.ui2

import androidx.compose.runtime.Composer
import android.content.Context
import app.gateway.GatewayConfig
import app.compose.LoweredComposableLambda

/**
 * The same four values are copied into the kind 0 instance that the else branch builds.
 */
class StyleOptionLambda(
    @JvmField val config: GatewayConfig,
    @JvmField val onChange: Function1<*, *>,
    @JvmField val context: Context,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                // Only a value of 2 in the low two bits may skip: changedArg=2 gives 2, while changedArg=3 gives 3
                // and draws.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Two fixed pairs of style id and label. The first element is matched against
                    // config.iconStyle and the second is the text shown.
                    val options = listOf(
                        *arrayOf(Pair("CLOUD", "通透云字"), Pair("INK", "水墨云字"))
                    ) as List<Pair<*, *>>
                    for (option in options) {
                        val style = option.first as String
                        val label = option.second as String
                        // This is string equality, so an iconStyle equal to neither id leaves both
                        // options unselected.
                        val selected = config.iconStyle == style
                        composer.startReplaceGroup(-1740371972)
                        // This uses or, not ||, so every composer.changed and composer.changedInstance call runs on
                        // each pass, even after one has reported a change.
                        val inputsChanged = composer.changed(onChange) or composer.changedInstance(config) or composer.changed(style)
                        val changed = inputsChanged or composer.changedInstance(context)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === Composer.Empty) {
                            onClick = app.ui.StyleSelectAction(onChange, config, style, context)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        gateway.ui.SettingsUi.DropdownOption(label, selected, null, onClick as Function0<Unit>, composer, 0)
                    }
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A new StyleOptionLambda with kind 0 is built on each pass that is not
                    // skipped and passed to remember under key -657429081 as the card's content.
                    gateway.ui.SettingsUi.ThemeCard(
                        LoweredComposableLambda.remember(-657429081, StyleOptionLambda(config, onChange, context, 0), composer),
                        composer,
                        6,
                    )
                }
                return Unit
            }
        }
    }
}
