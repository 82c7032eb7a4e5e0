package screen

import app.compose.LoweredRuntime

import androidx.compose.runtime.Composer
import app.gateway.GatewayConfig
import gateway.ui.GatewayHelpers

/** The restart lambda of GatewayHelpers.PersonaDialog (kind 2): composes it again. */
class ComposableRestart(
    private val config: GatewayConfig,
    private val onSave: N1.q_2,
    private val onDismiss: N1.a_2<*>,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedArg: Int) =
        GatewayHelpers.PersonaDialog(config, onSave, onDismiss, composer, LoweredRuntime.updateChangedFlags(changed or 1))
}
