/*
 * Turns the five persona values into a new GatewayConfig built from settings by
 * GatewayConfig.copy, hands it to onUpdate, then sets statusState to false and reports a fixed
 * confirmation text through onSaved.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.gateway.GatewayConfig

class SavePersonaAction(
    private val onUpdate: (GatewayConfig) -> Unit,
    private val settings: GatewayConfig,
    private val onSaved: (String) -> Unit,
    private val statusState: MutableState<Boolean>,
) : Function5<String, Int, String, String, String, Unit> {

    override fun invoke(name: String, age: Int, traits: String, style: String, background: String) {
        val next = GatewayConfig.copy(
            settings,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            false,
            false,
            0,
            0,
            0,
            0,
            0,
            null,
            false,
            null,
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            false,
            name,
            age,
            traits,
            style,
            background,
            0,
            0,
            1073741823,
            56,
        )
        // onUpdate runs first, so the new config is passed on before statusState changes or the
        // message is reported.
        onUpdate(next)
        statusState.value = false
        onSaved("人物资料已保存")
    }
}
