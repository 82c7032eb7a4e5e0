package app.ui2

import androidx.compose.runtime.MutableState
import app.gateway.AccessKey
import app.gateway.ApiProfile
import app.gateway.EndpointResolver
import app.gateway.GatewayConfig

internal class ConfigActionCallback(
    private val showServiceTierPicker: Any?,
    private val vendor: Any?,
    private val showVendorPicker: Any?,
    private val androidId: Int,
) : () -> Unit {
    /**
     * The constructor arguments change meaning with androidId. Each branch casts them to the types
     * it expects, so a caller passing other types fails with ClassCastException.
     */
    override fun invoke() {
        when (androidId) {
            0 -> {
                val state = vendor as MutableState<ApiProfile>
                // A blank base URL stops here and sets the message state, so the profile callback
                // never runs.
                if (state.value.baseUrl.isBlank()) {
                    (showVendorPicker as MutableState<String>).value = "请先填写接口地址"
                } else {
                    val ApiName = state.value.normalize()
                    (showServiceTierPicker as (ApiProfile) -> Unit).invoke(ApiName)
                }
            }
            1 -> {
                val default = showServiceTierPicker as VendorPreset
                val protocol = default.baseUrl
                val baseUrl = EndpointResolver.normalizeBaseUrl(protocol)
                // Splits a known endpoint suffix off the preset's URL.
                val uploadImage = if (!baseUrl.isBlank()) {
                    // The first matching entry in vendorPaths wins, matched case-insensitively.
                    // For a matching URL, that suffix is dropped, trailing '/' is trimmed, and the
                    // suffix becomes apiSuffix. Otherwise the URL is kept whole with "AUTO".
                    val ApiMode = EndpointResolver.vendorPaths.firstOrNull { baseUrl.endsWith(it, ignoreCase = true) }
                    if (ApiMode == null) baseUrl to "AUTO"
                    else baseUrl.dropLast(ApiMode.length).trimEnd('/') to ApiMode
                } else "" to "AUTO"
                val state = vendor as MutableState<ApiProfile>
                // copy() arguments are evaluated before the assignment, so state.value.apiSuffix
                // below still reads the old suffix.
                val copy = state.value
                val CpaAuto = default.name
                state.value = copy.copy(
                    name = CpaAuto,
                    baseUrl = uploadImage.first,
                    protocol = default.protocol,
                    billingMode = default.billing,
                    remark = default.note,
                    apiSuffix = when {
                        // This check is case-sensitive and runs first, so a name containing both
                        // markers gets "NONE".
                        CpaAuto.contains("Azure", ignoreCase = false) -> "NONE"
                        CpaAuto.contains("自定义", ignoreCase = false) -> state.value.apiSuffix
                        else -> uploadImage.second
                    },
                )
                (showVendorPicker as MutableState<Boolean?>).value = false
            }
            2 -> {
                val state = vendor as MutableState<ApiProfile>
                state.value = state.value.copy(apiSuffix = (showServiceTierPicker as SuffixOption).suffix)
                (showVendorPicker as MutableState<Boolean?>).value = false
            }
            3 -> {
                (vendor as MutableState<AccessKey>).value = showServiceTierPicker as AccessKey
                (showVendorPicker as MutableState<Boolean?>).value = true
            }
            else -> {
                val androidType = showVendorPicker as ArrayList<*>
                // The list shown becomes the explicit fallback order ("固化当前顺序"). The cast is
                // unchecked: its elements are read as model names.
                val allow = (vendor as GatewayConfig).copy(fallbackOrder = androidType as List<String>)
                (showServiceTierPicker as (GatewayConfig) -> Unit).invoke(allow)
            }
        }
    }
}
