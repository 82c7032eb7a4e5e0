@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.MutableIntervalList
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** foundation's LazyListScope.item and items for lowered content lambdas (of scope, [index,] composer, changed). */
object LoweredLazyList {
    /** item { content } */
    @JvmStatic
    fun item(scope: LazyListScope, content: Any) = scope.item { LoweredContent.invoke(content, this, currentComposer, 0) }

    /** items(count) { content } */
    @JvmStatic
    fun items(scope: LazyListScope, count: Int, content: Any) =
        scope.items(count) { LoweredContent.invoke(content, this, it, currentComposer, 0) }

    /**
     * The internal LazyList(…) behind LazyColumn, with isVertical folded to true; the vertical
     * list is LazyColumn. The flag words belong to the internal order and are not passed on.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun LazyList(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, beyondBoundsItemCount: Int, horizontalAlignment: Alignment.Horizontal?,
        verticalArrangement: Arrangement.Vertical?, verticalAlignment: Alignment.Vertical?, horizontalArrangement: Arrangement.Horizontal?,
        content: Any, composer: Composer, changed: Int, changed1: Int,
    ) = composer.runComposable {
        LazyColumn(
            modifier!!, state!!, contentPadding!!, reverseLayout, verticalArrangement ?: Arrangement.Top, horizontalAlignment ?: Alignment.Start,
            flingBehavior!!, userScrollEnabled, content as LazyListScope.() -> Unit,
        )
    }
}

/** LazyListInterval(key, type, item) (internal to foundation): one interval of items(list, key), its item a lowered content lambda */
internal fun lazyListInterval(key: (Int) -> Any, type: (Int) -> Any?, item: Any) = LazyListInterval(key, type) { index: Int ->
    LoweredContent.invoke(item, this, index, currentComposer, 0)
}

/** LazyListIntervalContent.intervals (internal to foundation): the intervals a LazyColumn's LazyListScope collects */
internal val LazyListScope.listIntervals: MutableIntervalList<LazyListInterval> get() = (this as LazyListIntervalContent).intervals

/** MutableIntervalList.addInterval(size, value) */
internal fun MutableIntervalList<LazyListInterval>.addListInterval(size: Int, value: LazyListInterval) = addInterval(size, value)
