package app.ui

import app.compose.runComposable
import androidx.compose.runtime.MutableState

/* Names the tab bodies (app.ui2) use for classes of this package. */

/** A fixed edit of one state (StateSetterLambda), for a state of any value type, as a click action. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun StateSetterLambda(state: MutableState<*>, action: Int): () -> Unit = StateSetterLambda(state as MutableState<Any?>, action) as () -> Unit

/** A field edit (StateUpdateAction), for a state of any value type. */
@Suppress("FunctionName", "UNCHECKED_CAST")
internal fun StateUpdateAction(state: MutableState<*>, caseIndex: Int): StateUpdateAction = StateUpdateAction(state as MutableState<Any>, caseIndex)

/** The access-key card's delete action (ConfigPanel): AsyncActionRunner case 3, in its primary constructor's order. */
@Suppress("FunctionName")
internal fun ActionCallback(update: Any, config: Any, notify: Any, entry: Any, caseIndex: Int): () -> Unit =
    AsyncActionRunner(update, config, notify, entry, caseIndex)

/** The icon-style choice: AsyncActionRunner case 7. */
@Suppress("FunctionName")
internal fun StyleSelectAction(onChange: Function1<*, *>, config: app.gateway.GatewayConfig, style: String, context: android.content.Context): () -> Unit {
    @Suppress("UNCHECKED_CAST")
    val runner = AsyncActionRunner(onChange as (Any) -> Unit, config, style, context)
    return { runner() }
}

/** The editor menus' protocol (kind 1) and billing (else) labels. */
class TextLabelContent(private val text: String, private val kind: Int) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) =
        composer.runComposable { androidx.compose.material3.Text(if (kind == 1) app.ui2.providerLabel(text) else app.ui2.billingModeLabel(text)) }
}
