/*
 * Draws one lazy-list item for a gateway settings screen, choosing between two layouts by a
 * private kind code that only the two public constructors set. Kind 0 puts a DialogContent inside
 * a titled SettingSection. Kind 1 lays out three equal-width StatRow counters in a row. The
 * untyped first and second fields are cast back in invoke, which works only because each
 * constructor stores matching types in them.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.gateway.GatewayConfig
import app.ui.DialogContent
import gateway.ui.SettingSection
import gateway.ui.StatRow

/**
 * Lazy list item that shows either the persona injection section (kind 0)
 * or the endpoint / model / key counters (kind 1).
 */
class InjectionItemsLambda private constructor(
    private val kind: Int,
    private val first: Any,
    private val settings: GatewayConfig,
    private val second: Any
) {
    constructor(endpoints: ArrayList<*>, settings: GatewayConfig, models: ArrayList<*>) :
        this(1, endpoints, settings, models)

    /**
     * Kind 0 stores the callback as first and the state as second.
     */
    constructor(settings: GatewayConfig, onChange: (GatewayConfig) -> Unit, state: MutableState<*>) :
        this(0, onChange, settings, state)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        when (kind) {
            0 -> SettingSection(
                "人物注入",
                "与思考注入分开；不填接口也能先设定"
            ) { DialogContent(settings, first as (GatewayConfig) -> Unit, second as MutableState<*>, 1)() }

            else -> Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                StatRow(
                    "接口",
                    "${(first as ArrayList<*>).size}/${settings.resolveEndpoints().size}",
                    Modifier.weight(1f)
                )
                StatRow("模型", (second as ArrayList<*>).size.toString(), Modifier.weight(1f))
                StatRow("密钥", settings.enabledAccessKeys().size.toString(), Modifier.weight(1f))
            }
        }
    }
}
