/*
 * Builds the API profile editor (ModelPickerContent) and the card each profile gets in the APIs
 * list (ApiListItem). The editor rereads the working profile from profileState on each
 * composition, and every field, menu and button writes back through an action object chosen by a
 * case index. Three remembered states drive the per-model priority panel, and they live only as
 * long as the editor stays composed. ApiListItem draws the profile at its list index and changes
 * the config through onConfigChange, either by upserting a changed copy or by filtering the
 * profile out.
 */
@file:Suppress("FunctionName", "UNCHECKED_CAST")

package app.ui2

import app.compose.LoweredContent

import app.compose.runComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.gateway.ApiProfile
import app.gateway.GatewayConfig
import app.gateway.ModelCategorizer
import app.ui.AsyncActionRunner
import app.ui.ModelLineTransform
import app.ui.StateSetterLambda
import app.ui.StateUpdateAction
import app.ui.ThemedContent
import gateway.ui.ChipRow
import kotlinx.coroutines.CoroutineScope

/*
 * The APIs tab's editor body and profile card, joined from the editor's pieces: the menus
 * (MenuContentLambda 0-3), the labels (ButtonLabelLambda, SettingsButtonLambdas, FormHintComposable),
 * the field edits (StateUpdateAction), the model filter and priority (ScreenContentLambda 0, 1, 2, 3,
 * ValueMapUpdateAction), the model choice (BooleanToggleAction, StateValueAction, ClearInputAction),
 * the fetch (AsyncActionRunner case 2) and the save (ConfigActionCallback 0).
 */

/** A lowered content of (scope, composer, changed), run as a row's content. */
private fun row(lowered: Any): @Composable RowScope.() -> Unit = { LoweredContent.invoke(lowered, this, currentComposer, 0) }

/**
 * onChange comes in untyped and is cast to a one-argument function here; anything that is not a
 * Function1 throws ClassCastException.
 */
@Composable
private fun Field(value: String, onChange: Any, label: @Composable () -> Unit, placeholder: (@Composable () -> Unit)? = null, modifier: Modifier = Modifier.fillMaxWidth()) =
    OutlinedTextField(value, onChange as (String) -> Unit, modifier, label = label, placeholder = placeholder, singleLine = true, shape = RoundedCornerShape(12.dp))

/** A button that opens its menu, the menu holding MenuContentLambda of the kind. */
@Composable
private fun MenuButton(profileState: MutableState<ApiProfile>, menu: MutableState<Boolean>, kind: Int, modifier: Modifier, label: @Composable RowScope.() -> Unit) =
    Box(modifier) {
        // A click runs StateSetterLambda case 2 on the menu flag.
        OutlinedButton(StateSetterLambda(menu, 2), Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), content = label)
        // The menu is open while menu.value is true and is dismissed through case 1. Its items
        // come from MenuContentLambda with the same profile state and flag, so a choice can both
        // edit the profile and close the menu.
        DropdownMenu(menu.value, StateSetterLambda(menu, 1)) { LoweredContent.invoke(MenuContentLambda(profileState, menu, kind), this, currentComposer, 0) }
    }

/**
 * The API editor. testingConnection is the advanced section's flag, categoryMenuExpanded the
 * template menu's, providerMenuExpanded the protocol menu's.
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
    // null means no model has been picked for priority editing yet.
    val priorityModel = remember { mutableStateOf<String?>(null) }
    // Holds the priority input as text, starting at "0".
    val priorityText = remember { mutableStateOf("0") }
    // The priority panel below shows only while this is true and a model is picked.
    val priorityVisible = remember { mutableStateOf(false) }
    // Every write by the actions below replaces profileState.value, which recomposes this body and
    // rereads p.
    val p = profileState.value
    // Height is capped at 680dp, and the column scrolls inside that cap.
    Surface(Modifier.fillMaxWidth().heightIn(max = 680.dp), shape = RoundedCornerShape(22.dp), color = MaterialTheme.colorScheme.surface) {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(18.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // The template menu is kind 0 and opens on categoryMenuExpanded.
            MenuButton(profileState, categoryMenuExpanded, 0, Modifier, row(SettingsButtonLambdas.platformTemplateButton))
            // Shows p.name; edits go through StateUpdateAction case 5.
            Field(p.name, StateUpdateAction(profileState, 5), NameHint)
            Field(p.baseUrl, StateUpdateAction(profileState, 8), DomainHint, ExampleUrlHint)
            // The key is masked unless apiKeyVisible is true. The trailing icon gets the same flag
            // through a generic cast that is not checked at runtime.
            OutlinedTextField(
                p.apiKey, StateUpdateAction(profileState, 11) as (String) -> Unit, Modifier.fillMaxWidth(), label = ApiKeyHint, singleLine = true,
                visualTransformation = if (apiKeyVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                trailingIcon = { ScreenContentLambda(apiKeyVisible as MutableState<String>, 4).Content() },
                shape = RoundedCornerShape(12.dp),
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The protocol (kind 1) and billing (kind 2) menus split the row at equal weight.
                // Their labels are ButtonLabelLambda cases 0 and 1 on the profile.
                MenuButton(profileState, providerMenuExpanded, 1, Modifier.weight(1f)) { ButtonLabelLambda(profileState, 0).invoke(this, currentComposer, 0) }
                MenuButton(profileState, billingMenuExpanded, 2, Modifier.weight(1f)) { ButtonLabelLambda(profileState, 1).invoke(this, currentComposer, 0) }
            }
            // The suffix menu is kind 3, and its label is ButtonLabelLambda case 4.
            MenuButton(profileState, suffixMenuExpanded, 3, Modifier.fillMaxWidth()) { ButtonLabelLambda(profileState, 4).invoke(this, currentComposer, 0) }
            // The custom option ("/") and any unlisted suffix are typed in.
            if (p.apiSuffix.isNotBlank() && baseUrlSuffixes.dropLast(1).none { it.suffix == p.apiSuffix }) Field(p.apiSuffix, StateUpdateAction(profileState, 10), CustomSuffixHint, ApiV1PathHint)
            // Toggles testingConnection through StateSetterLambda case 0; the label reads the same
            // flag through ButtonLabelLambda case 2.
            TextButton(StateSetterLambda(testingConnection, 0)) { ButtonLabelLambda(testingConnection, 2).invoke(this, currentComposer, 0) }
            // Hiding these fields does not clear their values, which stay in the profile.
            if (testingConnection.value) {
                Field(p.chatPath, StateUpdateAction(profileState, 12), CustomChatPathHint, ChatCompletionsPath)
                Field(p.modelsPath, StateUpdateAction(profileState, 13), CustomModelListPathHint, ModelsPath)
                Field(p.billingNote, StateUpdateAction(profileState, 3), BillingNoteHint, PriceHint)
                // Unlike Field this one is not single-line, so newlines can separate entries;
                // minLines keeps at least two lines visible.
                OutlinedTextField(p.billingTiers, StateUpdateAction(profileState, 9) as (String) -> Unit, Modifier.fillMaxWidth(), label = PerCountBillingHint,
                    placeholder = PerLineTierHint, minLines = 2, shape = RoundedCornerShape(12.dp))
            }
            Field(p.remark, StateUpdateAction(profileState, 2), NoteHint)
            // The switch's Boolean is passed to StateUpdateAction case 7.
            ProviderConfigs.EnableSwitchRow(p.enabled, StateUpdateAction(profileState, 7) as (Boolean) -> Unit, currentComposer, 0)
            // The fetch runs AsyncActionRunner case 2 with the coroutine scope, fetchingModels,
            // statusMessage and profileState. The label (case 3) reads fetchingModels to reflect a
            // running fetch.
            Button(AsyncActionRunner(scope, fetchingModels, statusMessage, profileState, 2), shape = RoundedCornerShape(12.dp)) {
                ButtonLabelLambda(fetchingModels, 3).invoke(this, currentComposer, 0)
            }
            // A null message shows nothing; any non-null one shows as small text.
            statusMessage.value?.let { Text(it, color = Color(0xFFB42318), fontSize = 12.sp) }
            // The search box, category chips and model rows appear only once the profile has at
            // least one model.
            if (p.models.isNotEmpty()) {
                // Query edits go through case 4 on modelQuery; the trailing icon is
                // ScreenContentLambda case 1 on the same state.
                OutlinedTextField(modelQuery.value, StateUpdateAction(modelQuery, 4) as (String) -> Unit, Modifier.fillMaxWidth(), label = SearchModelLabel,
                    trailingIcon = { ScreenContentLambda(modelQuery, 1).Content() }, singleLine = true, shape = RoundedCornerShape(12.dp))
                // The category chips are ScreenContentLambda case 0 over categoryFilter.
                ChipRow { ScreenContentLambda(categoryFilter, 0).Content() }
                // visibleModels is filtered by the caller; each entry gets its own row, so a
                // duplicate shows twice.
                for (model in visibleModels) {
                    // A row click runs StateValueAction case 0 for this model.
                    Row(Modifier.fillMaxWidth().clickable(onClick = StateValueAction(model, profileState, 0) as () -> Unit), verticalAlignment = Alignment.CenterVertically) {
                        // Checked state is membership in p.selectedModels; toggling runs
                        // BooleanToggleAction case 0.
                        Checkbox(model in p.selectedModels, BooleanToggleAction(model, profileState, 0) as (Boolean) -> Unit)
                        Column(Modifier.weight(1f)) {
                            // Long model names are cut to one line with an ellipsis.
                            Text(model, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                            (ThemedContent(0, ModelLineTransform(ModelCategorizer.categoryOf(model))) as (Composer, Int) -> Any?)(currentComposer, 0)
                        }
                        // priorityModel is set before ValueMapUpdateAction case 0 runs, so the
                        // panel below knows which model to edit when it opens.
                        TextButton({ priorityModel.value = model; ValueMapUpdateAction(model, profileState, priorityText, priorityVisible, 0).invoke() }) {
                            PriorityLabel()
                            // A model missing from modelPriority shows 0. With {"a" to 3}, model
                            // "a" shows " 3" and every other model shows " 0".
                            Text(" ${p.modelPriority[model] ?: 0}")
                        }
                    }
                }
            }
            // takeIf yields null while priorityVisible is false, so the panel also stays hidden
            // when no model is picked.
            priorityModel.value?.takeIf { priorityVisible.value }?.let { model ->
                ModelPriorityLabel()
                Text(model, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                // The priority text is edited through ScreenContentLambda case 3.
                ScreenContentLambda(priorityText, 3).Content()
                Row {
                    // The flag is passed under a generic cast that is not checked at runtime. The
                    // save action (case 1) takes priorityText before profileState, the reverse of
                    // case 0.
                    ScreenContentLambda(priorityVisible as MutableState<String>, 2).Content()
                    TextButton(ValueMapUpdateAction(model, priorityText, profileState, priorityVisible, 1) as () -> Unit, content = row(SettingsButtonLambdas.saveTextButton))
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The manual model name is edited through case 6 and sits in its own state, apart
                // from the profile.
                Field(manualModel.value, StateUpdateAction(manualModel, 6), ManualAddModelLabel, modifier = Modifier.weight(1f))
                // Adding runs ClearInputAction case 0 with manualModel and profileState.
                OutlinedButton(ClearInputAction(manualModel, profileState, 0) as () -> Unit, content = row(SettingsButtonLambdas.addOutlinedButton))
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Cancel calls onDismiss directly and never touches profileState, so unsaved edits
                // are dropped with the editor.
                OutlinedButton(onDismiss, Modifier.weight(1f), shape = RoundedCornerShape(12.dp), content = row(SettingsButtonLambdas.cancelOutlinedButton))
                // Save runs ConfigActionCallback case 0 with onSave, profileState and
                // statusMessage.
                Button(ConfigActionCallback(onSave, profileState, statusMessage, 0), Modifier.weight(1f), shape = RoundedCornerShape(12.dp),
                    content = row(SettingsButtonLambdas.saveEndpointButton))
            }
        }
    }
}

/** One API profile's card in the APIs list: enable switch, edit, pull models (LaunchConfigAction), delete. */
class ApiListItem(
    private val profiles: List<*>, private val fetchingId: MutableState<*>, @Suppress("UNUSED_PARAMETER") onAdd: Function0<*>,
    private val config: GatewayConfig, private val onConfigChange: Function1<*, *>, private val scope: CoroutineScope,
    private val onMessage: Function1<*, *>, private val editingProfile: MutableState<*>, private val showEditor: MutableState<*>,
) : (androidx.compose.foundation.lazy.LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * Called once per lazy-list index. An element that is not an ApiProfile throws
     * ClassCastException.
     */
    override fun invoke(item: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.runComposable {
        val profile = profiles[index] as ApiProfile
        // The callback comes in untyped; this cast is not checked at runtime, so a wrong parameter
        // type fails only when update is called.
        val update = onConfigChange as (GatewayConfig) -> Unit
        gateway.ui.SectionCard(null, @Composable {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(profile.displayName, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                    Text(profile.baseUrl, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f), fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    // The summary line shows protocol, billing mode and selected/total model
                    // counts; 2 of 5 models chosen shows "2/5".
                    Text("${providerLabel(profile.protocol)} · ${billingModeLabel(profile.billingMode)} · ${profile.selectedModels.size}/${profile.models.size}", fontSize = 11.sp)
                }
                // Toggling upserts a copy with the new enabled value against the config captured
                // at construction.
                Switch(profile.enabled, { upsertModel(update, profile.copy(enabled = it), config) })
            }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Edit stores the profile first and then raises showEditor, so the editor opens
                // with this profile set.
                OutlinedButton({ (editingProfile as MutableState<Any?>).value = profile; (showEditor as MutableState<Any?>).value = true }, shape = RoundedCornerShape(12.dp),
                    content = row(SettingsButtonLambdas.editButton))
                // True while fetchingId holds this profile's id, which disables this card's pull
                // button.
                val fetching = fetchingId.value == profile.id
                // The label's state is remembered under fetching as its key, so a fresh state is
                // made each time the flag flips.
                OutlinedButton(LaunchConfigAction(profile, scope, fetchingId, onMessage, config, onConfigChange) as () -> Unit, enabled = !fetching,
                    shape = RoundedCornerShape(12.dp)) { ButtonLabelLambda(remember(fetching) { mutableStateOf(fetching) }, 3).invoke(this, currentComposer, 0) }
                // The legacy single-endpoint fields mirror the first profile: they are cleared with it, or
                // the last profile would come back from them.
                IconButton({ update(config.copy(apis = config.resolveEndpoints().filter { it.id != profile.id }, baseUrl = "", endpoints = emptyList())); (onMessage as (String) -> Unit)("已删除 ${profile.displayName}") },
                    content = DeleteButtonLabel)
            }
        }, currentComposer, 0, 1)
    }
}
