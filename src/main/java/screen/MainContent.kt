package screen

import app.compose.runComposable
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.gateway.GatewayConfig
import app.ui.ActionCallback
import app.ui.ConfigCallback
import app.ui.DialogLauncher
import app.ui.GatewayActions
import app.ui.StringCallback
import app.ui2.ConfigEditor
import app.ui2.LazyListContent
import app.ui2.ScreenContentLambda
import gateway.ui.GatewayHelpers
import gateway.ui.InsetsHelper
import panels.GatewayPanels
import kotlinx.coroutines.CoroutineScope
import state.GatewayStatus
import storage.ConfigStore

/**
 * The scaffold's content: the body of the selected tab (总览, 接口, 路由, 密钥, 设置).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class MainContent(
    private val snackbar: SnackbarHostState,
    private val configState: MutableState<*>,
    private val status: MutableState<*>,
    private val selectedTab: MutableIntState,
    private val context: Context,
    private val scope: CoroutineScope,
    private val store: ConfigStore,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = composer.runComposable {
        val config = configState.value as GatewayConfig
        val callback = ConfigCallback(store, configState as MutableState<GatewayConfig>, 0)
        val message = StringCallback(scope, snackbar, 0)
        val onConfigChange = callback as (Any?) -> Any?
        val notify = message as (Any?) -> Any?
        Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) {
            when (selectedTab.intValue) {
                0 -> {
                    val state = status.value as GatewayStatus
                    InsetsHelper.listContent(
                        configState.value as GatewayConfig, state.isLocalRunning, state.logs, ActionCallback(context, scope, snackbar, 0),
                        DialogLauncher(context, configState, scope, snackbar, store, 0), GatewayActions(context, 1),
                        { page: Int -> selectedTab.intValue = page }, currentComposer, 0,
                    )
                }
                1 -> ConfigEditor(config, callback, message) {}
                2 -> GatewayHelpers.RoutesTab(config, onConfigChange, notify, currentComposer, 0)
                3 -> GatewayPanels.GatewayConfigPanel(config, callback, message, currentComposer, 0)
                4 -> SettingsTab(config, onConfigChange, notify)
            }
        }
    }

    /**
     * The settings tab: the LazyListContent list, with the network fields' texts (taken again from a
     * saved value), the run controls' stop and exit (GatewayActions kinds 1 and 4), the service's log,
     * the update check's states, and the terms text (ScreenContentLambda's card) while About asks for it.
     */
    @Composable
    private fun SettingsTab(config: GatewayConfig, onConfigChange: (Any?) -> Any?, notify: (Any?) -> Any?) {
        val gateway = status.value as GatewayStatus
        val portText = remember(config.port) { mutableStateOf(config.port.toString()) }
        val timeoutText = remember(config.timeoutSeconds) { mutableStateOf(config.timeoutSeconds.toString()) }
        val retriesText = remember(config.retryCount) { mutableStateOf(config.retryCount.toString()) }
        val siteChecking = remember { mutableStateOf<Any?>(false) }
        val siteResult = remember { mutableStateOf<Any?>(null) }
        val showTerms = remember { mutableStateOf<Any?>(false) }
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, 28.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            LazyListContent(
                config, onConfigChange, context, notify, portText, timeoutText, retriesText, { GatewayActions(context, 1).invoke() },
                gateway.isLocalRunning, { GatewayActions(context, 4).invoke() }, gateway.logs, scope, siteChecking, siteResult, showTerms,
            ).invoke(this)
        }
        if (showTerms.value == true) Dialog({ showTerms.value = false }) { ScreenContentLambda(showTerms as MutableState<String>, 9).Content() }
    }
}
