package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import components.ConfigItems
import app.gateway.GatewayConfig

/**
 * LazyColumn content with the configuration header, item lists and status rows.
 */
class ConfigListBuilder(
    val enabled: Boolean,
    val title: String,
    val onTitleChange: Function1<*, *>,
    val onFirst: () -> Unit,
    val onSecond: () -> Unit,
    val onThird: () -> Unit,
    val items: ArrayList<*>,
    val config: GatewayConfig,
    val options: ArrayList<*>,
    val choices: List<*>,
) : (LazyListScope) -> Unit {
    /**
     * Adds five entries in a fixed order. enabled and title go to both the header and the status
     * row, so both show the same values in one pass.
     */
    override fun invoke(listScope: LazyListScope) {
        val onSecond = this.onSecond
        val onThird = this.onThird
        val enabled = this.enabled
        val title = this.title
        val onTitleChange = this.onTitleChange
        val onFirst = this.onFirst
        val header = ConfigHeaderItem(enabled, title, onTitleChange, onFirst, onSecond, onThird)
        s.f.a(listScope, P.b_2(true, -1167879342, header))
        val items = this.items
        val options = this.options
        val config = this.config
        val configItem = ConfigItem(items, config, options)
        s.f.a(listScope, P.b_2(true, -1076021111, configItem))
        // options feed both ConfigItem and this ConfigItems entry.
        val optionItems = ConfigItems(options, 3, config)
        s.f.a(listScope, P.b_2(true, 414547594, optionItems))
        val status = StatusItem(enabled, title)
        s.f.a(listScope, P.b_2(true, 1905116299, status))
        val choices = this.choices
        val choiceList = OptionListItem(0, choices)
        s.f.a(listScope, P.b_2(true, -899282292, choiceList))
    }
}
