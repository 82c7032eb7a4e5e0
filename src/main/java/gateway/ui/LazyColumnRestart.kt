@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package gateway.ui

import androidx.compose.runtime.Composer

/** The restart lambda of GatewayHelpers.LazyColumn: composes it again with the resolved arguments. */
class LazyColumnRestart(
    private val modifier: T.q_2?, private val state: s.v_2?, private val contentPadding: r.Z_2?, private val reverseLayout: Boolean,
    private val verticalArrangement: r.j_2?, private val horizontalAlignment: T.c_2?, private val flingBehavior: p.m_2?,
    private val userScrollEnabled: Boolean, private val content: (Any?) -> Any?, private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedArg: Int) = GatewayHelpers.LazyColumn(
        modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content,
        composer, H.d_2.T(changed or 1), defaults,
    )
}
