@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package gateway.ui

import app.compose.composeValue
import app.compose.runComposable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.StateFlow

/** Two minified functions that GatewayHelpers imports under one name. */
object i_2 {
    /** collectAsState(); its State is the MutableState that produceState remembers */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun w(flow: StateFlow<*>, composer: Composer): MutableState<Any?> =
        composer.composeValue { flow.collectAsState() } as MutableState<Any?>

    /**
     * The internal LazyList(…) behind LazyColumn, with isVertical folded to true; the vertical
     * list is LazyColumn. The flag words belong to the internal order and are not passed on.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun h(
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
