package app.ui

import androidx.compose.material3.SnackbarHostState
import gateway.ui.ConfigSection
import kotlinx.coroutines.CoroutineScope

/**
 * Every kind calls ConfigSection.showMessage with the same arguments, so kind does not change the
 * behavior.
 */
class StringCallback(
    @JvmField val data: CoroutineScope,
    @JvmField val extra: SnackbarHostState,
    @JvmField val kind: Int,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        when (kind) {
            0 -> ConfigSection.showMessage(data, extra, text)
            1 -> ConfigSection.showMessage(data, extra, text)
            2 -> ConfigSection.showMessage(data, extra, text)
            else -> ConfigSection.showMessage(data, extra, text)
        }
    }
}
