/*
 * Runs LifecycleCollectTask each time lifecycle reaches state, using repeatOnLifecycle, which
 * cancels the collection when the lifecycle drops below that state.
 */
package app.lifecycle

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun RepeatOnLifecycleBlock(lifecycle : Lifecycle, state : Lifecycle.State, context : CoroutineContext, flow : Flow<Any?>, target : ProduceStateScope<Any?>) {
    val block: suspend CoroutineScope.() -> Unit = { LifecycleCollectTask(context, flow, target) }
    // INITIALIZED is rejected with IllegalArgumentException, and a lifecycle that is already
    // DESTROYED returns at once without collecting.
    if (state != Lifecycle.State.INITIALIZED) {
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            lifecycle.repeatOnLifecycle(state, block)
        }
        return
    }
    throw IllegalArgumentException("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.")
}
