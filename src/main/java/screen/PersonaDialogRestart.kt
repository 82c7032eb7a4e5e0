@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package screen

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import app.gateway.GatewayConfig
import gateway.ui.GatewayHelpers

/** The restart lambda of GatewayHelpers.PersonaDialog (kind 2): composes it again. */
class PersonaDialogRestart(
    private val config: GatewayConfig,
    private val onSave: gateway.ui.PersonaSave,
    private val onDismiss: Function0<*>,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedArg: Int) =
        GatewayHelpers.PersonaDialog(config, onSave, onDismiss, composer, updateChangedFlags(changed or 1))
}
