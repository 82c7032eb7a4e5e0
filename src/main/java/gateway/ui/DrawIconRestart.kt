/*
 * Restarts a drawn icon's composition by passing the stored modifier and draw callback back to
 * GatewayHelpers.drawIconComposable.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package gateway.ui

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer

/** The restart lambda of a Canvas: composes GatewayHelpers.drawIconComposable again. */
class DrawIconRestart(private val changed: Int, private val kind: Int, private val modifier: Any?, private val onDraw: Any?) : (Composer, Int) -> Unit {
    /**
     * The saved flags get bit 0 set before updateChangedFlags, and the composer's own changedArg
     * goes unused.
     */
    override fun invoke(composer: Composer, changedArg: Int) =
        GatewayHelpers.drawIconComposable(modifier as androidx.compose.ui.Modifier, onDraw as (Any?) -> Any?, composer, updateChangedFlags(changed or 1))
}
