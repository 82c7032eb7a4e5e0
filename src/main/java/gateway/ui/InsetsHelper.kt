package gateway.ui

import androidx.compose.runtime.Composer
import app.gateway.GatewayConfig

/** Stand-in for the overview tab's list (issue 5 writes it; ListScreenRenderer recomposes it): it shows nothing yet. */
object InsetsHelper {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun listContent(
        config: GatewayConfig, running: Boolean, logs: List<*>, onCopy: Function1<*, *>, onStart: Function0<*>, onStop: Function0<*>,
        onSelect: Function1<*, *>, composer: Composer, changed: Int,
    ) = Unit
}
