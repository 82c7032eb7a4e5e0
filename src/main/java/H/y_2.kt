package H

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Minified compose-runtime CompositionScopedCoroutineScopeCanceller (internal there): what
 * rememberCoroutineScope remembers; its scope f is cancelled when it leaves the composition.
 */
class y_2(@JvmField val f: CoroutineScope) : RememberObserver {
    override fun onRemembered() = Unit

    override fun onForgotten() = f.cancel("The coroutine scope left the composition")

    override fun onAbandoned() = f.cancel("The coroutine scope left the composition")
}
