package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.gateway.GatewayConfig
import app.compose.runComposable
import storage.ConfigStore

/* Names the update notice and the tab bar use for classes of this package. */

/** The tab bar's row content: ScopedContent variant 0. */
typealias ListSectionContent = ScopedContent

/** The health sections' bodies: GatewayScreen kinds 1 and 3. */
typealias SettingsSectionBody = GatewayScreen

/** The update notice's confirm action. */
typealias UpdateConfirmAction = UrlOpenAction

/** A fixed edit of one state (StateSetterLambda), for a state of any value type. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ClickAction(state: MutableState<*>, action: Int) = StateSetterLambda(state as MutableState<Any?>, action)

/** The update notice's "later" action: AsyncActionRunner case 1 with the config state, the store and the dialog flag. */
@Suppress("FunctionName", "UNCHECKED_CAST")
internal fun UpdateDialogAction(release: Any, configState: MutableState<*>, store: ConfigStore, showUpdate: MutableState<*>, caseIndex: Int) =
    AsyncActionRunner(release, configState as MutableState<GatewayConfig>, store, showUpdate as MutableState<Boolean>, caseIndex)

/** The update notice's confirm label (ActionButtonContent, a composable invoke on a row) as the lambda a button takes. */
internal class UpdateButtonLabel(private val hasUpdate: Boolean, private val caseIndex: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        composer.runComposable { ActionButtonContent(hasUpdate, caseIndex).invoke(scope) }
}

/** The card press's graphics-layer block: GraphicsScaleContent. */
typealias LayerBlockLambda = GraphicsScaleContent
