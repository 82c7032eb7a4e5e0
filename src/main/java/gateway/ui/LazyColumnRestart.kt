@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package gateway.ui

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composer

/** The restart lambda of GatewayHelpers.LazyColumn: composes it again with the resolved arguments. */
class LazyColumnRestart(
    private val modifier: Modifier?, private val state: LazyListState?, private val contentPadding: PaddingValues?, private val reverseLayout: Boolean,
    private val verticalArrangement: Arrangement.Vertical?, private val horizontalAlignment: Alignment.Horizontal?, private val flingBehavior: DefaultFlingBehavior?,
    private val userScrollEnabled: Boolean, private val content: (Any?) -> Any?, private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedArg: Int) = GatewayHelpers.LazyColumn(
        modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content,
        composer, updateChangedFlags(changed or 1), defaults,
    )
}
