package app.ui

import androidx.compose.runtime.MutableState
import app.data.ConfigStore
import app.gateway.GatewayConfig
import gateway.ui.ConfigSection

/**
 * Every kind passes the stored store and state, plus the updated config, to
 * ConfigSection.saveConfig, so kind makes no difference.
 */
class ConfigCallback(
    @JvmField val data: ConfigStore,
    @JvmField val extra: MutableState<GatewayConfig>,
    @JvmField val kind: Int,
) : Function1<GatewayConfig, Unit> {
    override fun invoke(updated: GatewayConfig) {
        when (kind) {
            0 -> ConfigSection.saveConfig(data, extra, updated)
            1 -> ConfigSection.saveConfig(data, extra, updated)
            2 -> ConfigSection.saveConfig(data, extra, updated)
            else -> ConfigSection.saveConfig(data, extra, updated)
        }
    }
}
