/*
 * Collects flow into target, switching to context first unless that context is empty.
 */
package app.lifecycle

import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

suspend fun LifecycleCollectTask(context: CoroutineContext, flow: Flow<Any?>, target: ProduceStateScope<Any?>) {
    // An empty context needs no switch, so collection runs directly with a StateCollector built
    // with 0.
    if (context == EmptyCoroutineContext) {
        flow.collect(StateCollector(target, 0))
    } else {
        withContext(context) { CollectFlowTask(flow, target) }
    }
}
