/*
 * Builds the Compose screens for editing gateway API profiles. ConfigEditor lists profiles and,
 * while its showEditor flag is true, opens ModelPicker on the profile held in editingProfile.
 * ModelPicker keeps a working copy of that profile, menu and progress flags, search text and
 * category filter in remembered state, and passes all of it to ModelPickerContent inside a dialog.
 * upsertModel and toggleEnabledModel produce updated copies instead of mutating in place. The
 * label helpers turn provider, billing and suffix codes into display text and fall back to the raw
 * code.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.gateway.ApiProfile
import app.gateway.GatewayConfig
import app.gateway.ModelCategorizer
import app.ui.StateSetterLambda
import java.util.Locale
import java.util.UUID

/**
 * These are stored values for the suffix setting rather than real paths, and suffixLabel checks
 * AUTO and NONE before it searches the option list.
 */
private const val AUTO_SUFFIX = "AUTO"
private const val NONE_SUFFIX = "NONE"
private const val CUSTOM_SUFFIX = "/"

/**
 * These codes match the cases in providerLabel, and AUTO comes first.
 */
val providerTypes = listOf("AUTO", "OPENAI", "ANTHROPIC", "GEMINI", "OLLAMA")

/**
 * These codes match the cases in billingModeLabel, and any other code is shown as it is.
 */
val billingModes = listOf("FREE", "PAID", "LOCAL")

// Selectable base URL path suffixes with their display labels
val baseUrlSuffixes = listOf(
    UrlSuffixOption(AUTO_SUFFIX, "自动识别（默认，按平台）"),
    UrlSuffixOption("/v1", "/v1（通用 OpenAI 兼容）"),
    UrlSuffixOption("/api/paas/v4", "/api/paas/v4（智谱 BigModel）"),
    UrlSuffixOption("/compatible-mode/v1", "/compatible-mode/v1（阿里百炼）"),
    UrlSuffixOption("/compatible-mode/v2", "/compatible-mode/v2（商汤日日新）"),
    UrlSuffixOption("/api/v3", "/api/v3（火山方舟）"),
    UrlSuffixOption("/v2", "/v2（百度千帆）"),
    UrlSuffixOption("/v1beta", "/v1beta（Gemini 原生）"),
    UrlSuffixOption("/openai/v1", "/openai/v1（Groq）"),
    UrlSuffixOption("/inference/v1", "/inference/v1（Fireworks）"),
    UrlSuffixOption("/v1/openai", "/v1/openai（DeepInfra）"),
    UrlSuffixOption("/v3/openai", "/v3/openai（Novita）"),
    UrlSuffixOption("/api/v1", "/api/v1（OpenRouter / 聚合站）"),
    UrlSuffixOption(NONE_SUFFIX, "不补后缀（Ollama / 本地原生）"),
    UrlSuffixOption(CUSTOM_SUFFIX, "自定义")
)

@Composable
fun ModelPicker(
    profile: ApiProfile?,
    onDismiss: () -> Unit,
    onSave: (ApiProfile) -> Unit
) {
    // A null profile becomes a new one with a random UUID id, an empty name, FREE billing and all
    // three rate limits at zero. Because remember has no key, a different profile passed on a
    // later recomposition does not replace this copy.
    val profileState = remember { mutableStateOf(profile ?: ApiProfile(id = UUID.randomUUID().toString(), name = "", billingMode = "FREE", requestsPerMinute = 0, requestsPerHour = 0, requestsPerDay = 0)) }
    val providerMenuExpanded = remember { mutableStateOf(false) }
    val billingMenuExpanded = remember { mutableStateOf(false) }
    val suffixMenuExpanded = remember { mutableStateOf(false) }
    val categoryMenuExpanded = remember { mutableStateOf(false) }
    val apiKeyVisible = remember { mutableStateOf(false) }
    val advancedExpanded = remember { mutableStateOf(false) }
    val headersExpanded = remember { mutableStateOf(false) }
    val fetchingModels = remember { mutableStateOf(false) }
    val testingConnection = remember { mutableStateOf(false) }
    val statusMessage = remember { mutableStateOf<String?>(null) }
    val modelQuery = remember { mutableStateOf("") }
    val manualModel = remember { mutableStateOf("") }
    val categoryFilter = remember { mutableStateOf("ALL") }
    val scope = rememberCoroutineScope()
    // Models matching the search text and the selected category
    val visibleModels = profileState.value.models.filter { it.contains(modelQuery.value, ignoreCase = true) && (categoryFilter.value == "ALL" || ModelCategorizer.categoryOf(it) == categoryFilter.value) }
    // visibleModels is recomputed on each recomposition. For example, the query "gpt" keeps
    // "GPT-4o" because case is ignored, and the filter ALL skips ModelCategorizer entirely.
    Dialog(onDismissRequest = onDismiss) {
        ModelPickerContent(
            profile, apiKeyVisible, profileState, fetchingModels, providerMenuExpanded, suffixMenuExpanded,
            categoryMenuExpanded, billingMenuExpanded, scope, testingConnection, statusMessage,
            categoryFilter, modelQuery, visibleModels, manualModel,
            onDismiss, onSave
        )
    }
}

@Composable
fun ConfigEditor(
    config: GatewayConfig,
    onConfigChange: (GatewayConfig) -> Unit,
    notify: (String) -> Unit,
    onBack: () -> Unit
) {
    val scope = rememberCoroutineScope()
    val editingProfile = remember { mutableStateOf<ApiProfile?>(null) }
    val showEditor = remember { mutableStateOf(false) }
    val pendingDeleteId = remember { mutableStateOf<String?>(null) }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = androidx.compose.foundation.layout.PaddingValues(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = ListContentBuilder(config, editingProfile, showEditor, pendingDeleteId, onBack, onConfigChange, scope, notify)
    )
    // A null editingProfile makes ModelPicker start a new profile instead of editing an existing
    // one.
    if (showEditor.value) {
        ModelPicker(editingProfile.value, StateSetterLambda(showEditor, 1), SaveApiProfileAction(notify, config, onConfigChange, showEditor))
    }
}

// Replaces the profile with the same id, or appends it
fun upsertModel(onConfigChange: (GatewayConfig) -> Unit, profile: ApiProfile, config: GatewayConfig) {
    // Example: with ids [a, b], saving b overwrites index 1, while saving c appends to give [a, b,
    // c]. If ids are duplicated, only the first match is replaced.
    val profiles = config.resolveEndpoints().toMutableList()
    val index = profiles.indexOfFirst { it.id == profile.id }
    if (index >= 0) profiles[index] = profile else profiles.add(profile)
    onConfigChange(config.copy(apis = profiles))
}

@Composable
fun enableSwitchRow(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The text takes the remaining width through weight, which pushes the switch to the row's end.
    androidx.compose.foundation.layout.Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {
        androidx.compose.material3.Text("启用这个接口", fontSize = 13.sp, modifier = Modifier.weight(1f))
        androidx.compose.material3.Switch(checked, onCheckedChange)
    }
}

// Adds the model to the enabled list, or removes it if already present
fun toggleEnabledModel(profileState: MutableState<ApiProfile>, model: String) {
    // Calling this twice with the same model restores the original selection, so a checkbox or tap
    // can simply call it on every change.
    profileState.value = profileState.value.copy(
        selectedModels = if (profileState.value.selectedModels.contains(model)) profileState.value.selectedModels - model
        else profileState.value.selectedModels + model
    )
}

/**
 * Locale.ROOT keeps the uppercasing independent of the device language, so "free" always matches
 * FREE.
 */
fun billingModeLabel(mode: String): String =
    when (mode.uppercase(Locale.ROOT)) {
        "FREE" -> "免费额度"
        "PAID" -> "按量计费"
        "LOCAL" -> "本地服务"
        else -> mode
    }

/**
 * Matching ignores case, as in billingModeLabel.
 */
fun providerLabel(provider: String): String =
    when (provider.uppercase(Locale.ROOT)) {
        "OLLAMA" -> "Ollama"
        "OPENAI" -> "OpenAI"
        "AUTO" -> "自动识别"
        "ANTHROPIC" -> "Anthropic"
        "GEMINI" -> "Gemini"
        else -> provider
    }

// Short label for a base URL suffix: the known option's label up to the bracket
fun suffixLabel(suffix: String): String {
    // A blank value and the AUTO sentinel share a label, so a profile with no suffix set displays
    // as auto-detect.
    if (suffix.isBlank() || suffix == AUTO_SUFFIX) return "自动识别"
    if (suffix == NONE_SUFFIX) return "不补后缀"
    // Example: "/v1" finds the label "/v1（通用 OpenAI 兼容）", and cutting at the full-width bracket
    // yields "/v1". "/" matches the custom option, whose label has no bracket, so the whole label
    // comes back. An unlisted suffix such as "/foo" falls through to "自定义".
    val option = baseUrlSuffixes.firstOrNull { it.suffix.equals(suffix, ignoreCase = true) }
    return option?.label?.substringBefore("（") ?: "自定义"
}
