package panels

import androidx.compose.runtime.Composer
import app.gateway.GatewayConfig

/** Stand-in for the panel that ContentLambda variant 0 recomposes, which nothing in the tree holds: it shows nothing. */
object GatewayPanels {
    @JvmStatic
    @Suppress("FunctionName", "UNUSED_PARAMETER")
    fun GatewayConfigPanel(config: GatewayConfig, onConfigChange: Function1<*, *>, notify: Function1<*, *>, composer: Composer, changed: Int) = Unit
}
