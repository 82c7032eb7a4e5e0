@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package settings

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.gateway.GatewayConfig
import app.ui2.CharacterInjectForm
import app.ui2.ListContentBuilder
import app.ui2.SavePersonaAction
import gateway.ui.GatewayHelpers
import gateway.ui.PersonaSave

/*
 * Pieces of the routes tab (GatewayHelpers.RoutesTab and PersonaDialog): its restart lambda, its
 * list content, the persona form and its save, built on the app/ui2 classes.
 */

/** The restart lambda of GatewayHelpers.RoutesTab: composes it again. */
@Suppress("UNUSED_PARAMETER")
class RoutesTabRestart(
    private val config: GatewayConfig,
    private val onConfigChange: (Any?) -> Any?,
    private val notify: (Any?) -> Any?,
    private val changed: Int,
    private val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedArg: Int) =
        GatewayHelpers.RoutesTab(config, onConfigChange, notify, composer, updateChangedFlags(changed or 1))
}

/** The routes list content: ListContentBuilder mode 1 (the order list as the ArrayList it reads). */
fun RoutesListContent(
    config: GatewayConfig, onConfigChange: (Any?) -> Any?, dialogVisible: MutableState<*>, menuExpanded: MutableState<*>, models: List<*>,
    distinctModels: List<*>, notify: (Any?) -> Any?, confirmVisible: MutableState<*>,
) = ListContentBuilder(config, onConfigChange, dialogVisible, menuExpanded, ArrayList(models), distinctModels, notify, confirmVisible)

/** The persona form's save: SavePersonaAction, as the five-argument callback the form's save hands the values to. */
@Suppress("UNCHECKED_CAST")
fun PersonaSaveCallback(onConfigChange: (Any?) -> Any?, config: GatewayConfig, notify: (Any?) -> Any?, dialogVisible: MutableState<*>): PersonaSave {
    val action = SavePersonaAction(onConfigChange as (GatewayConfig) -> Unit, config, notify as (String) -> Unit, dialogVisible as MutableState<Boolean>)
    return object : PersonaSave {
        override fun save(name: Any?, age: Any?, traits: Any?, style: Any?, background: Any?): Any? = action(name as String, age as Int, traits as String, style as String, background as String)
    }
}

/** The persona form: CharacterInjectForm on the five states (name, age, traits, tone, background), its save handed on to onSave. */
@Suppress("UNCHECKED_CAST")
fun PersonaFormContent(
    name: MutableState<*>, age: MutableState<*>, traits: MutableState<*>, tone: MutableState<*>, background: MutableState<*>,
    onDismiss: Function0<*>, onSave: PersonaSave, kind: Int,
) = CharacterInjectForm(
    name as MutableState<String>, age as MutableState<String>, traits as MutableState<String>, tone as MutableState<String>,
    background as MutableState<String>, { onDismiss.invoke() },
    // The age comes as an Int: the values pass on uncast.
    object : Function5<Any?, Any?, Any?, Any?, Any?, Unit> {
        override fun invoke(name: Any?, age: Any?, traits: Any?, style: Any?, background: Any?) { onSave.save(name, age, traits, style, background) }
    } as (String, String, String, String, String) -> Unit,
    kind,
)
