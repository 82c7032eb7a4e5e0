package app.ui2

import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.Icons
import app.compose.LoweredIcon
import app.compose.LoweredComposableLambda

import androidx.compose.runtime.Composer
import app.compose.weight
import app.compose.LoweredText
import app.gateway.GatewayConfig
import app.panels.SettingsCardContent
import gateway.ui.SectionCard
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.RowScope

/**
 * kind 0 wraps SettingsCardContent(settings, 1) in a SectionCard. Any other kind draws the model
 * row and needs scope to be a RowScope, or the cast below throws ClassCastException.
 */
class ConfigSummaryContent(
    private val settings: GatewayConfig,
    val kind: Int,
) : Function3<Any, Composer, Int, Unit> {

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SectionCard(null, LoweredComposableLambda.remember(1353928371, SettingsCardContent(settings, 1), composer), composer, 48, 1)
                }
            }
            else -> {
                val rowScope = scope as RowScope
                // When the bits in 6 of changed are clear, 4 or 2 is added from
                // composer.changed(rowScope). For example, changed = 0 with f false gives dirty = 2,
                // which fails the 18 test.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(rowScope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A blank model shows the placeholder text in its place.
                    val model = settings.model
                    LoweredText.Text(
                        if (model.isBlank()) "未设置" else model,
                        rowScope.weight(Modifier, 1.0f, true),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        3120,
                        120828,
                    )
                    // Trailing icon next to the selected value
                    LoweredIcon.Icon(Icons.Filled.ArrowDropDown, null, null, 0L, composer, 48, 12)
                }
            }
        }
    }
}
