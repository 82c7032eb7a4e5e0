package app.ui2

import app.compose.runComposable
import androidx.compose.runtime.Composer
import app.gateway.ApiProfile
import app.gateway.GatewayConfig
import app.gateway.ModelFetchResult

/**
 * ProviderConfigs.kt's functions in the forms the editor's callers take: enableSwitchRow in a given
 * composer, upsertModel on an untyped callback.
 */
object ProviderConfigs {
    /** enableSwitchRow, run in the given composer; BooleanScreenRenderer recomposes it. */
    @JvmStatic
    @Suppress("FunctionName", "UNCHECKED_CAST")
    fun EnableSwitchRow(checked: Boolean, onCheckedChange: (Boolean) -> Unit, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1069215712)
        composer.runComposable { enableSwitchRow(checked, onCheckedChange) }
        composer.endRestartGroup()?.updateScope(BooleanScreenRenderer(changed, onCheckedChange, checked) as (Composer, Int) -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    fun upsertModel(onConfigChange: Function1<*, *>, profile: ApiProfile, config: GatewayConfig) =
        app.ui2.upsertModel(onConfigChange as (GatewayConfig) -> Unit, profile, config)
}

/** Fetches a profile's model list, from the endpoint its URL, suffix and protocol resolve to: FetchModelsCoroutine's body. */
object GatewayClient {
    fun fetchModels(profile: ApiProfile): ModelFetchResult = FetchModelsCoroutine(profile, null).invokeSuspend(Unit) as ModelFetchResult
}
