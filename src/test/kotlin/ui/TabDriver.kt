package ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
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
import state.GatewayStatus
import storage.ConfigStore
import stubs.UpstreamStub

/**
 * Drives GatewayApp for the tab tests: composes it on a stored config (behind the signature check, as
 * MainActivity does), clicks and types by text, and runs the gateway service on what the tab stored,
 * with the upstream stand-in from stubs/ serving the models in stub.models.
 */
class TabDriver(private val rule: AndroidComposeTestRule<ActivityScenarioRule<ComponentActivity>, ComponentActivity>) {
    val stub = UpstreamStub.start(0)
    val upstream = "http://127.0.0.1:${stub.second}"
    private var service: ServiceController<GatewayService>? = null

    fun start(config: GatewayConfig, release: String = "version=1.0.0") {
        System.setProperty("stub.models", "stub-chat,stub-mini,stub-big,text-embedding-3")
        System.setProperty("gateway.update.url", "$upstream/release?$release")
        val stored = config.copy(disclaimerAccepted = true, prewarm = false, port = ServerSocket(0).use { it.localPort })
        store().prefs.edit().putString("config", Json.encodeToString(GatewayConfig.serializer(), stored)).commit()
        val loaded = store().load()
        AppState.state.value = GatewayStatus()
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

    /**
     * The node with the text (or icon description), waited for, its list scrolled to it, and scrolled
     * into view; the n-th of several, else the last (a menu's or a dialog's comes after the screen's).
     */
    fun node(text: String, n: Int = -1, substring: Boolean = false): SemanticsNodeInteraction {
        val matcher = hasText(text, substring) or hasContentDescription(text, substring)
        val lists = rule.onAllNodes(hasScrollToNodeAction())
        rule.waitUntil(10_000) {
            lists.fetchSemanticsNodes().indices.forEach { runCatching { lists[it].performScrollToNode(matcher) } }
            rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
        }
        val nodes = rule.onAllNodes(matcher)
        return (if (n < 0) nodes.onLast() else nodes[n]).also { runCatching { it.performScrollTo() } }
    }

    fun await(text: String) = node(text)

    fun absent(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty()

    fun click(text: String, n: Int = -1) {
        node(text, n).performClick()
        rule.waitForIdle()
    }

    fun toggle(index: Int) {
        rule.onAllNodes(isToggleable())[index].performClick()
        rule.waitForIdle()
    }

    /** The switch in line with a setting's title. */
    fun toggle(title: String) {
        val bounds = node(title).fetchSemanticsNode().boundsInRoot
        val toggles = rule.onAllNodes(isToggleable())
        toggles[toggles.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.top < bounds.bottom && it.boundsInRoot.bottom > bounds.top }].performClick()
        rule.waitForIdle()
    }

    private fun field(label: String) = rule.onAllNodes(hasText(label) and hasSetTextAction()).onLast()

    fun type(label: String, value: String) {
        field(label).apply { runCatching { performScrollTo() } }.performTextReplacement(value)
        rule.waitForIdle()
    }

    fun text(label: String) = field(label).fetchSemanticsNode().config[SemanticsProperties.EditableText].text

    /** Delivers an intent to GatewayService, as Android does with those the app starts it with. */
    fun deliver(intent: Intent = Intent(rule.activity, GatewayService::class.java)) {
        service = (service ?: Robolectric.buildService(GatewayService::class.java).create()).also { it.withIntent(intent).startCommand(0, 1) }
    }

    /** Starts the gateway service on the stored config; its port. */
    fun serve(): Int {
        deliver()
        return AppState.state.value.effectiveRecognizedPort
    }

    /** A chat's status and body; a blank model is left out. */
    fun chat(port: Int, model: String, key: String? = null): Pair<Int, String> {
        val body = """{${if (model.isEmpty()) "" else "\"model\":\"$model\","}"messages":[{"role":"user","content":"hi"}]}"""
        val request = Request.Builder().url("http://127.0.0.1:$port/v1/chat/completions").post(body.toRequestBody("application/json".toMediaType()))
        key?.let { request.header("Authorization", "Bearer $it") }
        return OkHttpClient().newCall(request.build()).execute().use { it.code to it.body.string() }
    }
}
