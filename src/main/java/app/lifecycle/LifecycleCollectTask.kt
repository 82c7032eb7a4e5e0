package app.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

suspend fun LifecycleCollectTask(context: CoroutineContext, flow: Flow<Any?>, target: H.p0_2) {
    // An empty context skips withContext and collects directly, using StateCollector mode 0.
    if (context == EmptyCoroutineContext) {
        flow.collect(StateCollector(target, 0))
    } else {
        withContext(context) { CollectFlowTask(flow, target) }
    }
}
