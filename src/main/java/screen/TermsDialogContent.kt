package screen

import app.compose.runComposable
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.gateway.GatewayConfig
import app.ui.AgreementScreen
import app.ui.AsyncActionRunner
import app.ui.GatewayActions
import storage.ConfigStore

/**
 * The first-use terms dialog: AgreementScreen, whose agree stores the acceptance and enters
 * (AsyncActionRunner case 0) and whose reject exits the app (GatewayActions kind 0).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class TermsDialogContent(
    private val store: ConfigStore,
    private val context: Context,
    private val agreeChecked: MutableState<*>,
    private val configState: MutableState<*>,
    private val termsAccepted: MutableState<*>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        val onAgree = AsyncActionRunner(context, configState as MutableState<GatewayConfig>, store, termsAccepted as MutableState<Boolean>, 0)
        AgreementScreen(context, onAgree, GatewayActions(context, 0) as () -> Unit)
    }
}
