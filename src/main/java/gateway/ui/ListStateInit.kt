package gateway.ui

import androidx.compose.foundation.lazy.LazyListState

/** The init lambda of rememberLazyListState: a state at the first visible item index and offset. */
class ListStateInit(private val index: Int, private val offset: Int) : () -> Any? {
    override fun invoke(): Any? = LazyListState(index, offset)
}
