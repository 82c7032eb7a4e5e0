package app.events

import androidx.compose.runtime.MutableState

internal class ChatCollector(private val source: FlowProvider, private val sink: MutableState<Any?>) {

    suspend fun collect() {
        val buffer = ArrayList<Any?>()
        // Each collect call gets a new empty buffer, never shared across calls.
        source.getFlow().collect(InteractionCollector(buffer, 7, sink))
    }
}
