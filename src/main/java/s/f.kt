@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package s
import app.compose.LoweredContent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.MutableIntervalList
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** Minified compose-foundation LazyListIntervalContent, the LazyListScope of a LazyColumn: item (a) and items (b) with their defaults. */
object f {
    /** item { content } */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(scope: LazyListScope, content: Any) = scope.item { LoweredContent.invoke(content, this, currentComposer, 0) }

    /** items(count) { content } */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(scope: LazyListScope, count: Int, content: Any) =
        scope.items(count) { LoweredContent.invoke(content, this, it, currentComposer, 0) }
}

/** intervals of the LazyListIntervalContent */
internal val LazyListScope.a: MutableIntervalList<LazyListInterval> get() = (this as LazyListIntervalContent).intervals

/** addInterval(size, value) */
internal fun MutableIntervalList<LazyListInterval>.a(size: Int, value: LazyListInterval) = addInterval(size, value)
