/*
 * Runs one of five configuration-screen actions, picked by kind, as a plain no-argument callback.
 * Kinds 0 to 2 work on a MutableState<ApiProfile>: kind 0 checks it and hands a normalized copy to
 * a consumer, kind 1 fills it from a VendorPreset, and kind 2 sets only its API suffix. Kind 3
 * stores an AccessKey in state. Any other kind writes a fallback order into a GatewayConfig and
 * passes the result to a consumer. Kinds 1 and 2 set the Boolean? state held in extra to false,
 * and kind 3 sets it to true.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.gateway.AccessKey
import app.gateway.ApiProfile
import app.gateway.EndpointResolver
import app.gateway.GatewayConfig

/**
 * Implementing () -> Unit lets an instance go wherever a click lambda is expected.
 */
internal class ConfigActionCallback(
    private val payload: Any?,
    private val target: Any?,
    private val extra: Any?,
    private val kind: Int,
) : () -> Unit {
    /**
     * The constructor arguments change meaning with kind. Each branch casts them to the types
     * it expects, so a caller passing other types fails with ClassCastException.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val state = target as MutableState<ApiProfile>
                // With a blank URL the message goes into the String state and the consumer is
                // never called.
                if (state.value.baseUrl.isBlank()) {
                    (extra as MutableState<String>).value = "请先填写接口地址"
                } else {
                    // Only the consumer sees the normalized profile, because the state itself is
                    // not reassigned here.
                    val normalized = state.value.normalize()
                    (payload as (ApiProfile) -> Unit).invoke(normalized)
                }
            }
            1 -> {
                val preset = payload as VendorPreset
                val presetUrl = preset.baseUrl
                // The URL is normalized before suffix matching, so matching runs on the normalized
                // form.
                val baseUrl = EndpointResolver.normalizeBaseUrl(presetUrl)
                // Splits a known endpoint suffix off the preset's URL.
                val urlAndSuffix = if (!baseUrl.isBlank()) {
                    // The first match in vendorPaths order wins. The match ignores case, but
                    // dropLast keeps the URL's own casing. For example, a suffix "/chat" on a URL
                    // ending "/v1/chat" drops 5 characters, which leaves ".../v1" with "/chat" as
                    // the suffix.
                    val suffix = EndpointResolver.vendorPaths.firstOrNull { baseUrl.endsWith(it, ignoreCase = true) }
                    // If no suffix matches, the whole URL is kept and the suffix is "AUTO". A
                    // blank URL gives "" and "AUTO".
                    if (suffix == null) baseUrl to "AUTO"
                    else baseUrl.dropLast(suffix.length).trimEnd('/') to suffix
                } else "" to "AUTO"
                val state = target as MutableState<ApiProfile>
                val copy = state.value
                val name = preset.name
                state.value = copy.copy(
                    name = name,
                    baseUrl = urlAndSuffix.first,
                    protocol = preset.protocol,
                    billingMode = preset.billing,
                    remark = preset.note,
                    apiSuffix = when {
                        // These checks are case-sensitive and run in order. An Azure name forces
                        // "NONE" even if the name also contains 自定义. A 自定义 name keeps the
                        // profile's current suffix.
                        name.contains("Azure", ignoreCase = false) -> "NONE"
                        name.contains("自定义", ignoreCase = false) -> state.value.apiSuffix
                        else -> urlAndSuffix.second
                    },
                )
                (extra as MutableState<Boolean?>).value = false
            }
            2 -> {
                val state = target as MutableState<ApiProfile>
                // Only apiSuffix changes. Every other profile field keeps its value.
                state.value = state.value.copy(apiSuffix = (payload as UrlSuffixOption).suffix)
                (extra as MutableState<Boolean?>).value = false
            }
            3 -> {
                (target as MutableState<AccessKey>).value = payload as AccessKey
                (extra as MutableState<Boolean?>).value = true
            }
            else -> {
                val order = extra as ArrayList<*>
                // The list shown becomes the explicit fallback order ("固化当前顺序"). The cast is
                // unchecked: its elements are read as model names.
                val updated = (target as GatewayConfig).copy(fallbackOrder = order as List<String>)
                (payload as (GatewayConfig) -> Unit).invoke(updated)
            }
        }
    }
}
