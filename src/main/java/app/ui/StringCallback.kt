package app.ui

import androidx.compose.material3.SnackbarHostState
import gateway.ui.GatewayHelpers
import kotlinx.coroutines.CoroutineScope

/**
 * Every kind calls GatewayHelpers.showMessage with the same arguments, so kind does not change the
 * behavior.
 */
class StringCallback(
    @JvmField val scope: CoroutineScope,
    @JvmField val snackbarHostState: SnackbarHostState,
    @JvmField val kind: Int,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        when (kind) {
            0 -> GatewayHelpers.showMessage(scope, snackbarHostState, text)
            1 -> GatewayHelpers.showMessage(scope, snackbarHostState, text)
            2 -> GatewayHelpers.showMessage(scope, snackbarHostState, text)
            else -> GatewayHelpers.showMessage(scope, snackbarHostState, text)
        }
    }
}
