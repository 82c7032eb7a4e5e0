package gateway.ui

import app.compose.runComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.gateway.GatewayConfig
import state.AppState
import app.ui2.ConfigListBuilder
import app.ui2.ListScreenRenderer

/** The overview tab's list (ConfigListBuilder); ListScreenRenderer recomposes it. */
object InsetsHelper {
    /**
     * The address is the port the running service bound (it may be past the configured one), else
     * the configured port. The card's test button opens the APIs tab (onSelect(1)).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun listContent(
        config: GatewayConfig, running: Boolean, logs: List<*>, onCopy: Function1<*, *>, onStart: Function0<*>, onStop: Function0<*>,
        onSelect: Function1<*, *>, composer: Composer, changed: Int,
    ) {
        val group = composer.startRestartGroup(-1581640230)
        val port = if (running) AppState.status.value.effectiveRecognizedPort else config.port
        val host = "http://127.0.0.1:$port/v1"
        val content = ConfigListBuilder(
            running, host, onCopy, { onStart() }, { onStop() }, { (onSelect as (Int) -> Any?)(1) },
            ArrayList(config.usableEndpoints()), config, ArrayList(config.orderedModels()), logs,
        )
        group.runComposable {
            LazyColumn(
                Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, 28.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp), content = content,
            )
        }
        group.endRestartGroup()?.updateScope(
            ListScreenRenderer(config, running, logs, onCopy, onStart, onStop, onSelect, changed) as (Composer, Int) -> Unit,
        )
    }
}
