package app.panels

import androidx.compose.runtime.Composer
import app.gateway.GatewayConfig

/** Stand-in for the keys tab's info card content (issue 8 writes it): it shows nothing yet. */
@Suppress("UNUSED_PARAMETER")
class SettingsCardContent(config: GatewayConfig, kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
}
