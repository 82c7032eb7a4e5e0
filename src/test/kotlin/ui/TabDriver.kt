package ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.rules.ActivityScenarioRule
import app.gateway.GatewayConfig
import com.allevel.gateway.service.GatewayService
import java.net.ServerSocket
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.android.controller.ServiceController
import state.AppState
import state.ConfigState
import storage.ConfigStore
import stubs.UpstreamStub

/**
 * Drives GatewayApp for the tab tests: composes it on a stored config (behind the signature check, as
 * MainActivity does), clicks and types by text, and runs the gateway service on what the tab stored,
 * with the upstream stand-in from stubs/ serving the models in stub.models.
 */
class TabDriver(private val rule: AndroidComposeTestRule<ActivityScenarioRule<ComponentActivity>, ComponentActivity>) {
    private val stub = UpstreamStub.start(0)
    val upstream = "http://127.0.0.1:${stub.second}"
    private var service: ServiceController<GatewayService>? = null

    fun start(config: GatewayConfig) {
        System.setProperty("stub.models", "stub-chat,stub-mini,stub-big,text-embedding-3")
        System.setProperty("gateway.update.url", "$upstream/release?version=1.0.0")
        val stored = config.copy(disclaimerAccepted = true, prewarm = false, port = ServerSocket(0).use { it.localPort })
        store().prefs.edit().putString("config", Json.encodeToString(GatewayConfig.serializer(), stored)).commit()
        val loaded = store().load()
        ConfigState.update(loaded)
        rule.setContent { GatewayApp(loaded) }
    }

    fun stop() {
        service?.destroy()
        stub.first.stop(0, 0)
        System.clearProperty("stub.models")
        System.clearProperty("gateway.update.url")
    }

    fun store() = ConfigStore(rule.activity.applicationContext)

    fun await(text: String) = rule.waitUntil(10_000) { rule.onAllNodes(hasText(text) or hasContentDescription(text)).fetchSemanticsNodes().isNotEmpty() }

    fun absent(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty()

    /** Clicks the last node with the text or description (a dialog's comes after the screen's). */
    fun click(text: String) {
        await(text)
        val node = rule.onAllNodes(hasText(text) or hasContentDescription(text)).onLast()
        runCatching { node.performScrollTo() }
        node.performClick()
        rule.waitForIdle()
    }

    fun toggle(index: Int) {
        rule.onAllNodes(isToggleable())[index].performClick()
        rule.waitForIdle()
    }

    private fun field(label: String) = rule.onAllNodes(hasText(label) and hasSetTextAction()).onLast()

    fun type(label: String, value: String) {
        field(label).apply { runCatching { performScrollTo() } }.performTextReplacement(value)
        rule.waitForIdle()
    }

    fun text(label: String) = field(label).fetchSemanticsNode().config[SemanticsProperties.EditableText].text

    /** Starts the gateway service on the stored config; its port. */
    fun serve(): Int {
        service = Robolectric.buildService(GatewayService::class.java).create().startCommand(0, 1)
        return AppState.state.value.effectiveRecognizedPort
    }

    fun chat(port: Int, model: String, key: String? = null): Pair<Int, String> {
        val request = Request.Builder().url("http://127.0.0.1:$port/v1/chat/completions")
            .post("""{"model":"$model","messages":[{"role":"user","content":"hi"}]}""".toRequestBody("application/json".toMediaType()))
        key?.let { request.header("Authorization", "Bearer $it") }
        return OkHttpClient().newCall(request.build()).execute().use { it.code to it.body.string() }
    }
}
