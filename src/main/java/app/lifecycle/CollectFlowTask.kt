package app.lifecycle

import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] into [target].
 */
suspend fun CollectFlowTask(flow: Flow<Any?>, target: H.p0_2) {
    // Suspends until the flow completes, using StateCollector mode 1.
    flow.collect(StateCollector(target, 1))
}
