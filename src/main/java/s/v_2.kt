package s

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.saveable.Saver

/** Minified compose-foundation LazyListState; w is its Saver. */
typealias v_2 = LazyListState

val LazyListState.Companion.w: Saver<LazyListState, *> get() = Saver
