package app.ui

import androidx.compose.runtime.MutableState
import storage.ConfigStore
import app.gateway.GatewayConfig
import gateway.ui.GatewayHelpers

/**
 * Every kind passes the stored store and state, plus the updated config, to
 * GatewayHelpers.saveConfig, so kind makes no difference.
 */
class ConfigCallback(
    @JvmField val store: ConfigStore,
    @JvmField val configState: MutableState<GatewayConfig>,
    @JvmField val kind: Int,
) : Function1<GatewayConfig, Unit> {
    override fun invoke(updated: GatewayConfig) {
        when (kind) {
            0 -> GatewayHelpers.saveConfig(store, configState, updated)
            1 -> GatewayHelpers.saveConfig(store, configState, updated)
            2 -> GatewayHelpers.saveConfig(store, configState, updated)
            else -> GatewayHelpers.saveConfig(store, configState, updated)
        }
    }
}
