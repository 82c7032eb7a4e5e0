/*
 * Emits composable content in one of two modes chosen by the constructor. Mode 0 fills a dropdown
 * with one item per model, or one placeholder item when the list is empty, and mode 1 wraps a
 * DefaultModelPicker in a titled setting row. Click handlers are stored in the composer's
 * remembered slots and rebuilt only when a value they capture changes, so recompositions reuse the
 * same handler objects. The same menuState is passed to every handler built here.
 */
package app.ui2

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import app.common.Widgets
import app.gateway.GatewayConfig
import app.shared.LabelContent
import app.ui.AsyncActionRunner
import app.ui.StateSetterLambda
import app.compose.LoweredMenu.DropdownMenuItem

/**
 * Default model picker content. Mode 0 fills the dropdown menu, mode 1 renders the setting row.
 */
class ModelDropdownContent private constructor(
    val mode: Int,
    val menuState: MutableState<Boolean>,
    val config: GatewayConfig,
    val models: ArrayList<String>,
    val onModelSelect: (Any?) -> Unit,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Mode 1 constructor. Mode 0 takes the same four values in a different parameter order, so the
     * argument order alone selects the mode.
     */
    constructor(
        menuState: MutableState<Boolean>,
        config: GatewayConfig,
        models: ArrayList<String>,
        onModelSelect: (Any?) -> Unit,
    ) : this(1, menuState, config, models, onModelSelect)

    constructor(
        models: ArrayList<String>,
        menuState: MutableState<Boolean>,
        onModelSelect: (Any?) -> Unit,
        config: GatewayConfig,
    ) : this(0, menuState, config, models, onModelSelect)

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // When the change flags masked with 0x11 equal 16 and the composer allows
                // skipping, the previous output is kept and nothing is emitted.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-1676197767)
                    // An empty list still shows one placeholder item, and its click only touches
                    // menuState.
                    if (models.isEmpty()) {
                        val text = SettingsKeys.pullModelContent
                        composer.startReplaceableGroup(-1676194446)
                        // Composer.Empty marks the first composition of this group. The
                        // StateSetterLambda captures only menuState, so it is built once and
                        // reused afterwards.
                        var onClick = composer.rememberedValue()
                        if (onClick === Composer.Empty) {
                            onClick = StateSetterLambda(menuState, 24)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceableGroup()
                        DropdownMenuItem(text, onClick as () -> Unit, null, null, null, false, null, null, null, composer, 54)
                    }
                    composer.endReplaceableGroup()
                    // This loop runs after the placeholder check, but an empty list adds nothing
                    // to it. With models [a, b], two items are emitted, each with its own
                    // remembered handler.
                    for (model in models) {
                        val text = composableLambda(composer, 233143188, true, LabelContent(model, 3))
                        composer.startReplaceableGroup(136345152)
                        // The checks are joined with a non-short-circuit or, so every changed call
                        // runs and records its value in the slot table. Short-circuiting would
                        // skip some recordings and shift the slots that later reads expect.
                        val invalid = composer.changed(onModelSelect) or
                            composer.changedInstance(config) or
                            composer.changed(model)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            // The item handler captures the select callback, the config, the model
                            // and menuState, which is why all three changeable inputs are checked
                            // above.
                            onClick = AsyncActionRunner(onModelSelect, config, model, menuState)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceableGroup()
                        DropdownMenuItem(text, onClick as () -> Unit, null, null, null, false, null, null, null, composer, 6)
                    }
                }
            }
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Builds a new DefaultModelPicker from the same four fields as the row's
                    // content. The two strings are the row title and a hint about requests that
                    // carry no model.
                    Widgets.SettingRow(
                        "默认模型",
                        "客户端请求不带 model 时使用",
                        composableLambda(
                            composer,
                            -841658199,
                            true,
                            DefaultModelPicker(menuState, config, models, onModelSelect)
                        ),
                        composer,
                        438
                    )
                }
            }
        }
        // Every mode returns Unit, so the result carries no information.
        return Unit
    }
}
