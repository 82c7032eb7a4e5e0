package app.ui2

import H.*
import app.gateway.GatewayConfig
import gateway.ui.SectionCard

class ConfigItems(
    private val onSelect: (GatewayConfig) -> Unit,
    private val portState: H.c0_2<String>,
    private val settings: GatewayConfig,
    private val onEdit: (String) -> Unit,
    private val timeoutState: H.c0_2<String>,
) : Function4<s.c_2, Int, H.p_2, Int, Unit> {

    override fun invoke(
        scope: s.c_2,
        index: Int,
        composer: H.p_2,
        changed: Int,
    ) {
        // When the bits in 0x30 of changed are clear, 32 or 16 is added from composer.d(index).
        // The card is built unless dirty and 0x91 equals 144.
        val dirty = if ((changed and 0x30) == 0) changed or (if (composer.d(index)) 32 else 16) else changed
        if ((dirty and 0x91) == 144 && composer.D()) {
            composer.R()
        } else {
            // An index outside accessKeys throws.
            val entry = settings.accessKeys[index]
            SectionCard(
                null,
                P.g_2.b(1353888865, ConfigPanel(entry, settings, onSelect, onEdit, portState, timeoutState), composer),
                composer,
                48,
                1,
            )
        }
    }
}
