/*
 * Fetches a provider's model list on the IO dispatcher, then either saves an updated profile or
 * reports failure. The profile copy takes the fetched models and protocol, keeps a reconciled
 * selection, and goes to ProviderConfigs.upsertModel with onUpdate and config. fetchingId is reset
 * once either branch finishes.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.gateway.ApiProfile
import app.gateway.GatewayConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ModelFetcher(
    private val provider: ApiProfile,
    private val onStatus: (String) -> Unit,
    private val config: GatewayConfig,
    private val onUpdate: (ApiProfile) -> kotlin.Unit,
    private val fetchingId: MutableState<Boolean?>
) {
    suspend fun fetch() {
        val result = withContext(Dispatchers.IO) {
            GatewayClient.fetchModels(provider)
        }
        // An empty list counts as failure even when error is null, which shows 无模型.
        if (result.models.isNotEmpty()) {
            // With no prior selection every fetched model is selected; otherwise keep the selected ones still offered
            val selected = if (provider.selectedModels.isEmpty()) {
                result.models
            } else {
                // With a prior selection of [a, b] and fetched [b, c], only [b] stays selected.
                provider.selectedModels.filter { it in result.models }
            }
            val updated = provider.copy(
                models = result.models,
                selectedModels = selected,
                protocol = result.protocol
            )
            ProviderConfigs.upsertModel(onUpdate, updated, config)
            onStatus("${provider.displayName}：${result.models.size} 个模型")
        } else {
            onStatus("${provider.displayName} 拉取失败：${result.error ?: "无模型"}")
        }
        fetchingId.value = null
    }
}
