package panels

import app.compose.runComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.gateway.AccessKey
import app.gateway.GatewayConfig
import app.ui.StateSetterLambda
import app.ui2.AccessKeyForm
import app.ui2.PanelScreenRenderer
import app.ui2.KeyScreenContent

/** The keys tab's body, which PanelScreenRenderer variant 0 recomposes. */
object GatewayPanels {
    /**
     * The access-key list (KeyScreenContent kind 0) and, while showDialog is set, the key form
     * (AccessKeyForm kind 1) in a dialog, which saves through KeyScreenContent kind 1.
     */
    @JvmStatic
    @Suppress("FunctionName", "UNCHECKED_CAST")
    fun GatewayConfigPanel(config: GatewayConfig, onConfigChange: Function1<*, *>, notify: Function1<*, *>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1402714651)
        composer.runComposable { KeysPanel(config, onConfigChange as (GatewayConfig) -> Unit, notify as (String) -> Unit) }
        composer.endRestartGroup()?.updateScope(PanelScreenRenderer(config, onConfigChange, notify, changed, 0) as (Composer, Int) -> Unit)
    }
}

@Composable
@Suppress("UNCHECKED_CAST")
private fun KeysPanel(config: GatewayConfig, onConfigChange: (GatewayConfig) -> Unit, onMessage: (String) -> Unit) {
    val editingKey = remember { mutableStateOf<AccessKey?>(null) } as MutableState<Any?>
    val showDialog = remember { mutableStateOf(false) } as MutableState<Any?>
    LazyColumn(
        Modifier.fillMaxSize(), contentPadding = PaddingValues(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp), content = KeyScreenContent(config, editingKey, showDialog, onMessage, onConfigChange),
    )
    if (showDialog.value as Boolean) {
        // Remembered while the dialog shows: a new key starts with a generated value (StateSetterLambda 19).
        val keyState = remember {
            (mutableStateOf(editingKey.value ?: AccessKey()) as MutableState<Any?>).also { if (editingKey.value == null) StateSetterLambda(it, 19).invoke() }
        }
        val filter = remember { mutableStateOf("") } as MutableState<Any?>
        val models = ArrayList(config.orderedModels())
        val filtered = ArrayList(models.filter { it.contains(filter.value as String, ignoreCase = true) })
        val onDismiss = StateSetterLambda(showDialog, 1) as () -> Unit
        Dialog(onDismiss) {
            AccessKeyForm(
                editingKey.value as AccessKey?, models, keyState, filter, filtered, onDismiss,
                KeyScreenContent(onMessage, editingKey, config, onConfigChange, showDialog), 1,
            ).invoke(currentComposer, 0)
        }
    }
}
