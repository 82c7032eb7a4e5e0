package screen

import H.runComposable
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.gateway.GatewayConfig
import app.ui.ConfigCallback
import app.ui.StringCallback
import app.ui2.ConfigEditor
import panels.GatewayPanels
import kotlinx.coroutines.CoroutineScope
import storage.ConfigStore

/**
 * The scaffold's content: the body of the selected tab. The five bodies join with their issues;
 * until then each tab shows its name.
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
        val onConfigChange = ConfigCallback(store, configState as MutableState<GatewayConfig>, 0)
        val notify = StringCallback(scope, snackbar, 0)
        Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) {
            when (selectedTab.intValue) {
                1 -> ConfigEditor(config, onConfigChange, notify) {}
                3 -> GatewayPanels.GatewayConfigPanel(config, onConfigChange, notify, currentComposer, 0)
                else -> Text(listOf("总览", "接口", "路由", "密钥", "设置")[selectedTab.intValue])
            }
        }
    }
}
