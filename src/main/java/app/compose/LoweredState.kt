package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** runtime's StateFlow.collectAsState for Kotlin callers that pass the composer. */
object LoweredState {
    /** collectAsState(); its State is the MutableState that produceState remembers */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collectAsState(flow: StateFlow<*>, composer: Composer): MutableState<Any?> =
        composer.composeValue { flow.collectAsState() } as MutableState<Any?>
}
