/*
 * Renders one lazy-list item per index of settings.accessKeys. Each item picks the AccessKey at
 * that index and wraps a kind-0 ConfigPanel, remembered under a fixed key, in a SectionCard. Both
 * callbacks and the shared editingKey and showDialog states pass straight through to that panel.
 */
package app.ui2

import app.compose.LoweredComposableLambda

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.gateway.GatewayConfig
import gateway.ui.SectionCard
import androidx.compose.foundation.lazy.LazyItemScope

class ConfigItems(
    private val onConfigChange: (GatewayConfig) -> Unit,
    private val editingKey: MutableState<String>,
    private val settings: GatewayConfig,
    private val onMessage: (String) -> Unit,
    private val showDialog: MutableState<String>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // When the bits in 0x30 of changed are clear, 32 or 16 is added from composer.changed(index).
        // The card is built unless dirty and 0x91 equals 144.
        val dirty = if ((changed and 0x30) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
        // Worked case: changed = 0 with an unchanged index gives dirty = 16, and 16 and 0x91 is
        // 16, not 144, so the card is composed even while composer.skipping holds.
        if ((dirty and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within settings.accessKeys, or this lookup throws.
            val entry = settings.accessKeys[index]
            SectionCard(
                null,
                LoweredComposableLambda.remember(1353888865, ConfigPanel(entry, settings, onConfigChange, onMessage, editingKey, showDialog), composer),
                composer,
                48,
                1,
            )
        }
    }
}
