package app.lifecycle

import kotlinx.coroutines.flow.FlowCollector

/** collectAsStateWithLifecycle's `collect { value = it }` collector; [mode] tells its two call sites apart. */
class StateCollector(private val target: H.p0_2, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        target.value = value
    }
}
