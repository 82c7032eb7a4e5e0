package gateway.ui

import androidx.compose.runtime.Composer
import app.compose.LoweredRuntime

/** The restart lambda of a Canvas: composes GatewayHelpers.drawIconComposable again. */
class DrawIconRestart(private val changed: Int, private val kind: Int, private val modifier: Any?, private val onDraw: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedArg: Int) =
        GatewayHelpers.drawIconComposable(modifier as androidx.compose.ui.Modifier, onDraw as (Any?) -> Any?, composer, LoweredRuntime.updateChangedFlags(changed or 1))
}
