package settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.gateway.GatewayConfig
import gateway.ui.GatewayHelpers

/*
 * Names of the routes tab (GatewayHelpers.PortSettingsPanel and ConfigContent). The tab joins the
 * build with its own issue, which points the list content, the persona form and its save at their
 * classes in app/ui2; until then they are stand-ins that show and change nothing.
 */

/** The restart lambda of GatewayHelpers.PortSettingsPanel: composes it again. */
@Suppress("UNUSED_PARAMETER")
class SettingsRestart(
    private val config: GatewayConfig,
    private val onConfigChange: N1.k_2,
    private val notify: N1.k_2,
    private val changed: Int,
    private val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedArg: Int) =
        GatewayHelpers.PortSettingsPanel(config, onConfigChange, notify, composer, H.d_2.T(changed or 1))
}

/** Stand-in for the routes list content (ListContentBuilder mode 1): no items. */
@Suppress("UNUSED_PARAMETER")
class SettingsListContent(
    config: GatewayConfig, onConfigChange: N1.k_2, dialogVisible: MutableState<*>, menuExpanded: MutableState<*>, models: Any?,
    distinctModels: Any?, notify: N1.k_2, confirmVisible: MutableState<*>,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = Unit
}

/** Stand-in for the persona form's save: closes the form. */
@Suppress("UNUSED_PARAMETER")
class AdvancedSaveAction(onConfigChange: N1.k_2, config: GatewayConfig, notify: N1.k_2, private val dialogVisible: MutableState<Any?>) : N1.q_2 {
    override fun c(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        dialogVisible.value = false
        return Unit
    }
}

/** Stand-in for the persona form (CharacterInjectForm): an empty dialog body. */
@Suppress("UNUSED_PARAMETER")
class AdvancedDialogContent(
    host: MutableState<*>, timeout: MutableState<*>, proxy: MutableState<*>, user: MutableState<*>, password: MutableState<*>,
    onDismiss: N1.a_2<*>, onSave: N1.q_2, kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
}
