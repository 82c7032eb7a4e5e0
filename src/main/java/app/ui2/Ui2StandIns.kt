@file:Suppress("FunctionName", "UNUSED_PARAMETER")

package app.ui2

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.gateway.ApiProfile
import app.gateway.GatewayConfig
import kotlinx.coroutines.CoroutineScope

/*
 * Stand-ins for the tab pieces that nothing in the tree holds under any name. Each tab's issue
 * writes its piece; until then they show nothing and change nothing.
 */

/** The settings list's run controls (issue 9): stop, exit, battery optimisation, hide from recents. */
class RunControlItemContent(context: Context, onStop: Function0<*>, running: Boolean, onExit: Function0<*>) :
    (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = Unit
}

/** The website and update check of the settings list (issue 9): it checks nothing and clears the checking flag. */
class WebsiteCheckTask(
    context: Context, onMessage: (Any?) -> Unit, private val checkingState: MutableState<Any?>, resultState: MutableState<Any?>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        checkingState.value = false
    }
}
