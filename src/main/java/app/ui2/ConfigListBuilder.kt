package app.ui2

import app.compose.LoweredLazyList
import app.compose.LoweredComposableLambda

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.ScopedContent
import app.gateway.GatewayConfig

/**
 * LazyColumn content with the configuration header, item lists and status rows.
 */
class ConfigListBuilder(
    val running: Boolean,
    val address: String,
    val onCopy: Function1<*, *>,
    val onStart: () -> Unit,
    val onStop: () -> Unit,
    val onTest: () -> Unit,
    val endpoints: ArrayList<*>,
    val config: GatewayConfig,
    val models: ArrayList<*>,
    val logLines: List<*>,
) : (LazyListScope) -> Unit {
    /**
     * Adds five entries in a fixed order. running and address go to both the header and the status
     * row, so both show the same values in one pass.
     */
    override fun invoke(listScope: LazyListScope) {
        val header = ServiceStatusItem(running, address, onCopy, onStart, onStop, onTest)
        LoweredLazyList.item(listScope, LoweredComposableLambda(true, -1167879342, header))
        val configItem = InjectionItemsLambda(endpoints, config, models)
        LoweredLazyList.item(listScope, LoweredComposableLambda(true, -1076021111, configItem))
        // models feed both InjectionItemsLambda and this ScopedContent entry.
        val modelItems = ScopedContent(models, 3, config)
        LoweredLazyList.item(listScope, LoweredComposableLambda(true, 414547594, modelItems))
        val status = PortMappingItem(running, address)
        LoweredLazyList.item(listScope, LoweredComposableLambda(true, 1905116299, status))
        val logItem = LogSectionItem(0, logLines)
        LoweredLazyList.item(listScope, LoweredComposableLambda(true, -899282292, logItem))
    }
}
