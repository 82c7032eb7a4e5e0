/*
 * Checks the rules behind the overview's start button and the route health list. Tests store a
 * config, compose GatewayApp with AppState updated, press start, and call StartedServices.run()
 * before asserting. The health test skips the UI start: it starts GatewayService by intent, sends
 * one chat through it, and composes only the health list item from ScopedContent to read the
 * per-route counts. StartedServices, ApiHealthTracker.keyStats, AppState and the update URL
 * property are shared, so they are reset around tests to keep counts and running state from
 * carrying over.
 */
package ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.gateway.ApiHealthTracker
import app.gateway.ApiProfile
import app.gateway.GatewayConfig
import com.allevel.gateway.host.StartedServices
import com.allevel.gateway.service.GatewayService
import app.ui.ScopedContent
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import state.AppState
import state.GatewayStatus
import storage.ConfigStore
import stubs.UpstreamStub

/** The rules the overview's jobs rest on: what 启动 checks and fills in, the address, the route health list. */
@RunWith(RobolectricTestRunner::class)
class OverviewRulesTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val stub = UpstreamStub.start(0)
    /**
     * Binds an ephemeral port and closes it at once, which gives a port number that is very likely
     * free for the gateway.
     */
    private val port = ServerSocket(0).use { it.localPort }

    private fun profile(id: String, vararg models: String, enabled: Boolean = true) =
        ApiProfile(id = id, name = "stub $id", baseUrl = "http://127.0.0.1:${stub.second}", protocol = "OPENAI", enabled = enabled, selectedModels = models.toList())

    /**
     * oa serves stub-chat and fail-500, on serves claude-x, and off is disabled.
     */
    private val config = GatewayConfig(
        disclaimerAccepted = true, port = port, model = "stub-chat", prewarm = false,
        apis = listOf(profile("oa", "stub-chat", "fail-500"), profile("on", "claude-x"), profile("off", "x", enabled = false)),
    )

    @After
    fun tearDown() {
        StartedServices.destroy()
        // keyStats lives on a shared object that outlives the test, so it has to be cleared here.
        ApiHealthTracker.keyStats.clear()
        stub.first.stop(0, 0)
        System.clearProperty("gateway.update.url")
    }

    private fun store() = ConfigStore(rule.activity.applicationContext)

    private fun store(config: GatewayConfig) {
        // Resets the shared status so that a gateway left running by a previous test does not show
        // here.
        AppState.state.value = GatewayStatus()
        store().prefs.edit().putString("config", Json.encodeToString(GatewayConfig.serializer(), config)).commit()
    }

    private fun showApp(config: GatewayConfig) {
        System.setProperty("gateway.update.url", "http://127.0.0.1:${stub.second}/release?version=1.0.0")
        store(config)
        val loaded = store().load()
        AppState.update(loaded)
        rule.setContent { GatewayApp(loaded) }
    }

    private fun clickStart() {
        rule.onNodeWithText("启动").performClick()
        StartedServices.run()
        rule.waitForIdle()
    }

    @Test
    fun startWithoutAnEnabledProfileWithModelsOnlySaysSo() {
        // oa is disabled and on has no models, so no enabled profile has models.
        showApp(config.copy(apis = listOf(profile("oa", "stub-chat", enabled = false), profile("on"))))
        rule.onNodeWithText("启动").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("至少添加一个启用的接口，并在接口里勾选模型").fetchSemanticsNodes().isNotEmpty() }
        // No service start was requested, and the status stays stopped.
        assertNull(shadowOf(rule.activity.application).nextStartedService)
        assertFalse(AppState.state.value.isLocalRunning)
    }

    @Test
    fun startFillsABlankDefaultModelWithTheFirstOneAndStoresIt() {
        // The filled model is expected to be claude-x, the head of fallbackOrder, even though oa
        // lists stub-chat first.
        showApp(config.copy(model = "", fallbackOrder = listOf("claude-x")))
        clickStart()
        assertEquals("claude-x", store().load().model)
        rule.onNodeWithText("云枢已就绪").assertExists()
    }

    @Test
    fun theHealthListShowsEachEnabledRouteWithItsCooldownAfterAFailedChat() {
        // Cleared again because the counts below must reflect only this one chat.
        ApiHealthTracker.keyStats.clear()
        store(config)
        rule.activity.startService(Intent(rule.activity, GatewayService::class.java).setAction("com.allevel.gateway.action.START"))
        StartedServices.run()
        (URL("http://127.0.0.1:$port/v1/chat/completions").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.write("""{"model":"fail-500","messages":[{"role":"user","content":"hi"}]}""".toByteArray())
            // inputStream throws on an error status, so a clean read shows the chat ended in
            // success. fail-500 failed upstream and stub-chat answered instead.
            inputStream.readBytes()
        }
        // The routes tab shows the list as this item (ListContentBuilder mode 1, its last entry).
        val shown = mutableStateOf(false)
        // The health item is composed on its own inside a LazyColumn item, with the item scope and
        // current composer it expects.
        rule.setContent { LazyColumn { item { ScopedContent(config, 2, shown).invoke(this, currentComposer, 0) } } }
        // shown starts false; expanding reveals the per-route lines.
        rule.onNodeWithText("展开").performClick()
        rule.onNodeWithText("stub oa · fail-500").assertExists()
        rule.onNodeWithText("stub oa · stub-chat").assertExists()
        rule.onNodeWithText("成功 1 / 失败 0", substring = true).assertExists()
        rule.onNodeWithText("stub on · claude-x").assertExists()
        // The disabled profile off has no entry.
        assertTrue(rule.onAllNodesWithText("stub off", substring = true).fetchSemanticsNodes().isEmpty())
        // Only claude-x has had no traffic, so exactly one route shows the no-record text.
        assertEquals(1, rule.onAllNodesWithText("暂无记录").fetchSemanticsNodes().size)
        // A failed route's line shows zero successes, a failure count, a score and a cooldown in
        // seconds.
        val cooling = Regex("成功 0 / 失败 \\d+ · 评分 [0-9.,]+ · 冷却 (\\d+)s")
        val texts = rule.onAllNodesWithText("成功 0 /", substring = true).fetchSemanticsNodes()
            .map { it.config[androidx.compose.ui.semantics.SemanticsProperties.Text].joinToString() }
        assertEquals(1, texts.size)
        // The cooldown is above zero right after the failure.
        assertTrue(cooling.matchEntire(texts[0])!!.groupValues[1].toInt() > 0)
    }
}
