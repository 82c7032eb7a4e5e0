package app.ui

import H.c0_2
import app.data.ConfigStore
import app.gateway.GatewayConfig
import gateway.ui.ConfigSection

/**
 * Every kind passes the stored store and state, plus the updated config, to
 * ConfigSection.saveConfig, so kind makes no difference.
 */
class ConfigCallback(
    @JvmField val data: ConfigStore,
    @JvmField val extra: c0_2<GatewayConfig>,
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
