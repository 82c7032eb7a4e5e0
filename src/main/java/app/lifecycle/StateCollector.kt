package app.lifecycle

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

/** collectAsStateWithLifecycle's `collect { value = it }` collector; [mode] tells its two call sites apart. */
class StateCollector(private val target: ProduceStateScope<Any?>, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        target.value = value
    }
}
