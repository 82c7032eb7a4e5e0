@file:Suppress("FunctionName", "UNCHECKED_CAST")

package app.ui2

import app.compose.runComposable
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.unit.dp
import app.gateway.ApiProfile
import app.gateway.GatewayConfig
import kotlinx.coroutines.CoroutineScope

/* Constructors of the tab bodies' classes on untyped callbacks and states, and small pieces the bodies build. */

/** The service card on an untyped copy callback. */
internal fun ServiceStatusItem(running: Boolean, host: String, onCopy: Function1<*, *>, onStart: () -> Unit, onStop: () -> Unit, onTest: () -> Unit) =
    ServiceStatusItem(running, host, onCopy as (String) -> Unit, onStart, onStop, onTest)

/** The persona section (InjectionItemsLambda kind 0) on an untyped callback. */
fun InjectionItemsLambda(config: GatewayConfig, onChange: Function1<*, *>, state: MutableState<*>) =
    InjectionItemsLambda(config, onChange as (GatewayConfig) -> Unit, state)

/** The routes list's sections (SettingsItemsLambda) on an untyped callback. */
fun SettingsItemsLambda(kind: Int, onChange: Function1<*, *>, config: GatewayConfig) = SettingsItemsLambda(kind, onChange as (GatewayConfig) -> Unit, config)

fun SettingsItemsLambda(onChange: Function1<*, *>, config: GatewayConfig) = SettingsItemsLambda(onChange as (GatewayConfig) -> Unit, config)

/** A config switch's edit (SettingsUpdater) on an untyped callback. */
fun SettingsUpdater(kind: Int, onChange: Function1<*, *>, config: GatewayConfig) = SettingsUpdater(kind, onChange as (GatewayConfig) -> Unit, config)

internal fun LogSectionItem(kind: Int, lines: List<*>) = LogSectionItem(kind, lines as List<String>)

/** The default-model row (ModelDropdownContent mode 1) on an untyped state, list and callback. */
fun ModelDropdownContent(state: MutableState<*>, config: GatewayConfig, models: ArrayList<*>, onSelect: Function1<*, *>) =
    ModelDropdownContent(state as MutableState<Boolean>, config, models as ArrayList<String>, onSelect as (Any?) -> Unit)

/** The model order (ModelListContent mode 1) on untyped lists and callbacks. */
fun ModelListContent(order: ArrayList<*>, models: List<*>, config: GatewayConfig, onUpdate: Function1<*, *>, onMessage: Function1<*, *>) =
    ModelListContent(order as ArrayList<String>, models as List<String>, config, onUpdate as (Any?) -> Unit, onMessage as (Any?) -> Unit)

/** The website row (ModelListContent mode 2) on untyped states and callback. */
fun ModelListContent(checking: MutableState<*>, result: MutableState<*>, onMessage: Function1<*, *>, context: Context, scope: CoroutineScope) =
    ModelListContent(checking as MutableState<Any?>, result as MutableState<Any?>, onMessage as (Any?) -> Unit, context, scope)

/** The keys list's cards (ConfigItems): the config callback and the message callback go to their own slots. */
fun AccessKeyListItem(
    onMessage: (String) -> Unit, editingKey: MutableState<*>, config: GatewayConfig, onConfigChange: (GatewayConfig) -> Unit,
    showDialog: MutableState<*>,
) = ConfigItems(onConfigChange, editingKey as MutableState<String>, config, onMessage, showDialog as MutableState<String>)

/**
 * The settings list's two items on the config, its callback and the context: kind 0 is the launcher
 * icon style's card (StyleOptionLambda kind 1); kind 1 the hide-from-recents switch (ActionCallback
 * type 2, built on the item's scope) on an untitled card.
 */
@Suppress("UNCHECKED_CAST")
fun LauncherSettingItem(config: GatewayConfig, onChange: Function1<*, *>, context: Context, kind: Int): Any = lazyItem { scope ->
    if (kind == 0) StyleOptionLambda(config, onChange, context, 1).invoke(currentComposer, 0)
    else gateway.ui.SectionCard(null, { c: Composer, _: Int ->
        c.runComposable {
            gateway.ui.SettingToggle(
                "隐藏最近任务", "离开应用后从最近任务移除，后台网关继续运行", config.hideFromRecents,
                app.ui.ActionCallback(onChange as (GatewayConfig) -> Unit, config, scope, context),
            )
        }
    }, currentComposer, 0, 1)
}

/** A piece of ScreenContentLambda (the About block, the key's regenerate button, the tone chips) as a lambda of (composer, changed). */
class ScreenContentPiece(private val state: MutableState<*>, private val index: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        composer.runComposable { ScreenContentLambda(state as MutableState<String>, index).Content() }
}

/** ButtonLabelLambda's state labels, as a composable. */
class StateLabelLambda(private val state: MutableState<*>, private val kind: Int) {
    @Composable
    fun Content() {
        ButtonLabelLambda(state, kind).invoke(null, currentComposer, 0)
    }
}

/** A composable item content as the lambda of (scope, composer, changed) a list item takes, run in that composer. */
internal fun lazyItem(content: @Composable (LazyItemScope) -> Unit): Any =
    { scope: LazyItemScope, composer: Composer, _: Int -> composer.runComposable { content(scope) } }

/** The launched model fetch of one listed profile: ModelFetcher. */
class LaunchConfigCoroutine(
    private val profile: ApiProfile,
    private val onStatus: Function1<*, *>,
    private val config: GatewayConfig,
    private val onUpdate: Function1<*, *>,
    private val state: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        ModelFetcher(profile, onStatus as (String) -> Unit, config, onUpdate as (ApiProfile) -> Unit, state as MutableState<Boolean?>).fetch()
}

/** The network section of the settings list: ConfigPanel kind 1 on an untitled card. */
class NetworkItemContent(
    private val config: GatewayConfig, private val onChange: Function1<*, *>, private val onMessage: Function1<*, *>,
    private val portState: MutableState<*>, private val timeoutState: MutableState<*>, private val retriesState: MutableState<*>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = gateway.ui.SectionCard(
        null,
        ConfigPanel(
            config, onChange as (GatewayConfig) -> Unit, onMessage as (String) -> Unit, portState as MutableState<String>,
            timeoutState as MutableState<String>, retriesState as MutableState<String>,
        ),
        composer, 0, 1,
    )
}

/** The default-model picker: a button showing the model (ConfigSummaryContent kind 1) that opens the menu of models (ModelDropdownContent mode 0). */
class DefaultModelPicker(
    private val menuState: MutableState<Boolean>, private val config: GatewayConfig, private val models: ArrayList<String>,
    private val onSelect: (Any?) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        // The button's text takes the width it is given: the picker is kept narrow beside the row's title.
        androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.widthIn(max = 180.dp)) {
            androidx.compose.material3.OutlinedButton({ menuState.value = true }) { ConfigSummaryContent(config, 1).invoke(this, currentComposer, 0) }
            androidx.compose.material3.DropdownMenu(menuState.value, { menuState.value = false }) {
                ModelDropdownContent(models, menuState, onSelect, config).invoke(this, currentComposer, 0)
            }
        }
    }
}

/** The editor menus' template and suffix choices (ConfigActionCallback kinds 1 and 2), as the menus' Function0. */
internal fun OptionSelectAction(item: Any?, profileState: MutableState<*>, menuState: MutableState<*>, kind: Int): () -> Unit {
    val action = ConfigActionCallback(item, profileState, menuState, kind)
    return { action() }
}
