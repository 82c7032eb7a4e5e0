/*
 * Collects every value of flow into target through a StateCollector constructed with 1.
 */
package app.lifecycle

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] into [target].
 */
suspend fun CollectFlowTask(flow: Flow<Any?>, target: ProduceStateScope<Any?>) {
    flow.collect(StateCollector(target, 1))
}
