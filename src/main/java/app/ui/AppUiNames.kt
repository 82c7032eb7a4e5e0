package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.gateway.GatewayConfig
import app.compose.runComposable
import storage.ConfigStore

/* The update notice's later action and confirm label, in the forms its body takes. */

/** The update notice's "later" action: AsyncActionRunner case 1 with the config state, the store and the dialog flag. */
@Suppress("FunctionName", "UNCHECKED_CAST")
internal fun UpdateDialogAction(release: Any, configState: MutableState<*>, store: ConfigStore, showUpdate: MutableState<*>, caseIndex: Int) =
    AsyncActionRunner(release, configState as MutableState<GatewayConfig>, store, showUpdate as MutableState<Boolean>, caseIndex)

/** The update notice's confirm label (ActionButtonContent, a composable invoke on a row) as the lambda a button takes. */
internal class UpdateButtonLabel(private val hasUpdate: Boolean, private val caseIndex: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        composer.runComposable { ActionButtonContent(hasUpdate, caseIndex).invoke(scope) }
}
