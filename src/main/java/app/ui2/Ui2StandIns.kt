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

/**
 * The API editor's body (issue 6), which composes the editor's pieces: MenuContentLambda kinds 0-3,
 * ButtonLabelLambda kinds 0-6, ScreenContentLambda 0, 1 and 3, ResetStateAction, ValueMapUpdateAction,
 * ClearInputAction mode 0, BooleanScreenRenderer, ConfigActionCallback kinds 0-2, SaveConfigCoroutine.
 */
@Composable
fun ModelPickerContent(
    profile: ApiProfile?, apiKeyVisible: MutableState<Boolean>, profileState: MutableState<ApiProfile>,
    fetchingModels: MutableState<Boolean>, providerMenuExpanded: MutableState<Boolean>, suffixMenuExpanded: MutableState<Boolean>,
    categoryMenuExpanded: MutableState<Boolean>, billingMenuExpanded: MutableState<Boolean>, scope: CoroutineScope,
    testingConnection: MutableState<Boolean>, statusMessage: MutableState<String?>, categoryFilter: MutableState<String>,
    modelQuery: MutableState<String>, visibleModels: List<String>, manualModel: MutableState<String>, onDismiss: () -> Unit,
    onSave: (ApiProfile) -> Unit,
) {
}

/** One API profile's card in the APIs list (issue 6): edit, delete, enable, pull models through LaunchConfigAction. */
class ApiListItem(
    profiles: List<*>, extraState: MutableState<*>, onAdd: Function0<*>, config: GatewayConfig, onConfigChange: Function1<*, *>,
    scope: CoroutineScope, onMessage: Function1<*, *>, editingProfile: MutableState<*>, showEditor: MutableState<*>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = Unit
}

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
