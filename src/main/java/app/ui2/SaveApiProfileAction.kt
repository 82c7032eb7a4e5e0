package app.ui2

import androidx.compose.runtime.MutableState
import app.gateway.ApiProfile
import app.gateway.GatewayConfig

/**
 * Saves an API profile into the configuration, closes the editor and reports the result.
 */
class SaveApiProfileAction(
    val onSaved: (String) -> Unit,
    val config: GatewayConfig,
    val onConfigChange: Function1<*, *>,
    val savedState: MutableState<Boolean>,
) : (ApiProfile) -> Unit {
    /**
     * The profile is upserted before savedState is cleared. For a profile named "main" the message
     * is "已保存 main".
     */
    override fun invoke(api: ApiProfile) {
        ProviderConfigs.upsertModel(onConfigChange, api, config)
        this.savedState.value = false
        this.onSaved("已保存 ${api.name}")
    }
}
