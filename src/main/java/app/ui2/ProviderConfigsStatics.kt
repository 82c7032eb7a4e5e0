package app.ui2

import app.compose.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.gateway.ApiProfile
import app.gateway.GatewayConfig
import app.gateway.ModelFetchResult

/**
 * ProviderConfigs.kt's lists and functions under the names the Java actions and some screens call
 * them (Kotlin names the file's own class ProviderConfigsKt); ModelUtils is the same thing.
 */
object ProviderConfigs {
    @JvmField val providerNames: List<String> = providerTypes

    @JvmField val billingTypes: List<String> = billingModes

    @JvmField val baseUrlSuffixes: List<UrlSuffixOption> = app.ui2.baseUrlSuffixes

    /** toggleEnabledModel */
    @JvmStatic fun toggleTag(profileState: MutableState<ApiProfile>, model: String) = toggleEnabledModel(profileState, model)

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

    fun protocolLabel(protocol: String) = providerLabel(protocol)

    fun billingTypeLabel(mode: String) = billingModeLabel(mode)

    fun pathSuffixLabel(suffix: String) = suffixLabel(suffix)
}

typealias ModelUtils = ProviderConfigs

/** Fetches a profile's model list, from the endpoint its URL, suffix and protocol resolve to: FetchModelsCoroutine's body. */
object GatewayClient {
    fun fetchModels(profile: ApiProfile): ModelFetchResult = FetchModelsCoroutine(profile, null).invokeSuspend(Unit) as ModelFetchResult
}
