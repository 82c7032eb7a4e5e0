/*
 * Fills a LazyColumn with one of two layouts, chosen by the mode the constructor sets. The first
 * constructor gives mode 0: a header, an empty hint when there are no endpoints, then one keyed
 * row per endpoint, added as a single interval. The second constructor gives mode 1: seven fixed
 * items in order, covering degradation content, two settings sections, injection items, a model
 * dropdown, the model order section and a scoped final item. Two fields hold different types per
 * mode, and invoke casts them by mode. A value of the wrong type would fail with
 * ClassCastException.
 */
package app.ui2

import app.compose.LoweredLazyList
import app.compose.lazyListInterval
import app.compose.LoweredComposableLambda

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import app.compose.listIntervals
import app.compose.addListInterval
import app.ui.ScopedContent
import app.gateway.GatewayConfig
import kotlinx.coroutines.CoroutineScope
import lists.KeySelectors

/**
 * Content of a LazyColumn: the API list (mode 0) or the gateway settings sections (mode 1).
 */
class ListContentBuilder : (LazyListScope) -> Unit {
    /**
     * Only the constructors set this: the first sets 0 and the second sets 1. invoke takes the
     * mode-1 branch for any value other than 0.
     */
    val mode: Int
    val config: GatewayConfig
    val primaryState: MutableState<*>
    val secondaryState: MutableState<*>
    val extraState: MutableState<*>
    /**
     * Holds onAdd in mode 0 and the model order list in mode 1.
     */
    val listOrAction: Any?
    val onConfigChange: Function1<*, *>
    /**
     * Holds the coroutine scope in mode 0 and the model list in mode 1.
     */
    val scopeOrModels: Any?
    val onMessage: Function1<*, *>

    /**
     * Mode 0 constructor for the API list. onAdd goes into listOrAction and the coroutine scope
     * into scopeOrModels.
     */
    constructor(
        config: GatewayConfig,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        extraState: MutableState<*>,
        onAdd: () -> Unit,
        onConfigChange: Function1<*, *>,
        scope: CoroutineScope,
        onMessage: Function1<*, *>,
    ) {
        mode = 0
        this.config = config
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        this.extraState = extraState
        listOrAction = onAdd
        this.onConfigChange = onConfigChange
        scopeOrModels = scope
        this.onMessage = onMessage
    }

    /**
     * Mode 1 constructor. modelOrder and models fill the two slots whose type depends on mode.
     */
    constructor(
        config: GatewayConfig,
        onConfigChange: Function1<*, *>,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        modelOrder: ArrayList<*>,
        models: List<*>,
        onMessage: Function1<*, *>,
        extraState: MutableState<*>,
    ) {
        mode = 1
        this.config = config
        this.onConfigChange = onConfigChange
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        listOrAction = modelOrder
        scopeOrModels = models
        this.onMessage = onMessage
        this.extraState = extraState
    }

    override fun invoke(listScope: LazyListScope) {
        when (this.mode) {
            0 -> {
                val header = MenuContentLambda(primaryState, secondaryState, 4)
                LoweredLazyList.item(listScope, LoweredComposableLambda(true, -240548586, header))
                // The empty hint is added only when the endpoint list is empty. In that case the
                // interval below has count 0 and adds no rows.
                if (config.resolveEndpoints().isEmpty()) {
                    LoweredLazyList.item(listScope, ApiListSingletons.emptyHint)
                }
                // resolveEndpoints is called a second time here. keyAt, contentTypeAt and
                // ApiListItem all capture this second list.
                val profiles = config.resolveEndpoints()
                // KeySelectors(21) maps each profile to its row key. LazyColumn requires these
                // keys to be unique across the list.
                val keyOf: (Any?) -> Any = KeySelectors(21)
                val count = profiles.size
                // Key and content type per index, as built by items(list, key)
                val keyAt = { index: Int -> keyOf(profiles[index]) }
                // This still indexes profiles, so an out-of-range index throws. It then returns
                // null, so every row has the same content type.
                val contentTypeAt = { index: Int ->
                    profiles[index]
                    null
                }
                val scope = this.scopeOrModels as CoroutineScope
                val onAdd = this.listOrAction as Function0<*>
                val item = ApiListItem(
                    profiles, extraState, onAdd, config, onConfigChange, scope, onMessage, primaryState,
                    secondaryState,
                )
                val itemContent = LoweredComposableLambda(true, -632812321, item)
                val interval = lazyListInterval(keyAt, contentTypeAt, itemContent)
                // Adds one interval of count rows. Row i is keyed by keyAt(i) and drawn by the
                // shared ApiListItem content, so three profiles give rows at indices 0, 1 and 2.
                listScope.listIntervals.addListInterval(count, interval)
            }
            else -> {
                // A prebuilt SettingsKeys content item goes first, ahead of the two sections that
                // SettingsItemsLambda draws with indices 0 and 1.
                LoweredLazyList.item(listScope, SettingsKeys.modelDegradationContent)
                val firstSection = SettingsItemsLambda(0, onConfigChange, config)
                LoweredLazyList.item(listScope, LoweredComposableLambda(true, -1528418157, firstSection))
                val configItem = InjectionItemsLambda(config, onConfigChange, primaryState)
                LoweredLazyList.item(listScope, LoweredComposableLambda(true, -1873333902, configItem))
                // The same modelOrder list feeds both the dropdown and the order section.
                val modelOrder = this.listOrAction as ArrayList<*>
                val modelPicker = ModelDropdownContent(secondaryState, config, modelOrder, onConfigChange)
                LoweredLazyList.item(listScope, LoweredComposableLambda(true, 2076717649, modelPicker))
                val models = this.scopeOrModels as List<*>
                val modelOrderSection = ModelOrderSection(modelOrder, models, config, onConfigChange, onMessage)
                LoweredLazyList.item(listScope, LoweredComposableLambda(true, 1731801904, modelOrderSection))
                val secondSection = SettingsItemsLambda(1, onConfigChange, config)
                LoweredLazyList.item(listScope, LoweredComposableLambda(true, 1386886159, secondSection))
                val lastItem = ScopedContent(config, 2, extraState)
                LoweredLazyList.item(listScope, LoweredComposableLambda(true, 1041970414, lastItem))
            }
        }
    }
}
