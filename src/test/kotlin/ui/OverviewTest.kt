/*
 * Tests the overview tab through GatewayApp: the start and stop buttons, the address card and copy
 * button, the counters and the recent log. start() resets AppState, points the update check at the
 * stub, stores the config and composes the app. click() presses a button, runs StartedServices and
 * waits for idle, so the gateway service has been started or stopped before the checks. Requests
 * go to the gateway on a free local port with the enabled key sk-a. The config holds three
 * profiles (one disabled) and two keys (one disabled), so each counter has a distinct number to
 * show.
 */
package ui

import android.content.ClipboardManager
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.gateway.AccessKey
import app.gateway.ApiProfile
import app.gateway.GatewayConfig
import com.allevel.gateway.host.StartedServices
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.AppState
import state.GatewayStatus
import storage.ConfigStore
import stubs.UpstreamStub

/** The overview tab's jobs through GatewayApp, with the gateway service started as the app starts it. */
@RunWith(RobolectricTestRunner::class)
class OverviewTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val stub = UpstreamStub.start(0)
    private val port = ServerSocket(0).use { it.localPort }
    /**
     * This is the address the card is expected to show and copy.
     */
    private val host = "http://127.0.0.1:$port/v1"

    private fun profile(id: String, vararg models: String, enabled: Boolean = true) =
        ApiProfile(id = id, name = "stub $id", baseUrl = "http://127.0.0.1:${stub.second}", protocol = "OPENAI", enabled = enabled, selectedModels = models.toList())

    private val config = GatewayConfig(
        disclaimerAccepted = true, port = port, model = "stub-chat", prewarm = false,
        apis = listOf(profile("oa", "stub-chat", "stub-fast"), profile("on", "claude-x"), profile("off", "x", enabled = false)),
        accessKeys = listOf(AccessKey(key = "sk-a", label = "a"), AccessKey(key = "sk-b", label = "b", enabled = false)),
    )

    @After
    fun tearDown() {
        StartedServices.destroy()
        stub.first.stop(0, 0)
        System.clearProperty("gateway.update.url")
    }

    /** Stores the config as the app does, then composes GatewayApp on it behind the check. */
    private fun start() {
        AppState.state.value = GatewayStatus()
        System.setProperty("gateway.update.url", "http://127.0.0.1:${stub.second}/release?version=1.0.0")
        val store = ConfigStore(rule.activity.applicationContext)
        store.prefs.edit().putString("config", Json.encodeToString(GatewayConfig.serializer(), config)).commit()
        val loaded = store.load()
        AppState.update(loaded)
        rule.setContent { GatewayApp(loaded) }
    }

    private fun click(text: String) {
        rule.onNodeWithText(text).performClick()
        StartedServices.run()
        rule.waitForIdle()
    }

    /**
     * Scrolls the first scrollable container until a node with the text is composed, since lazy
     * content that is off screen has no nodes.
     */
    private fun scrollTo(text: String) = rule.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(text))

    /**
     * sk-a is the enabled key. An error status or a refused connection throws from inputStream.
     */
    private fun get(url: String): String = (URL(url).openConnection() as HttpURLConnection).run {
        setRequestProperty("Authorization", "Bearer sk-a")
        inputStream.bufferedReader().readText()
    }

    @Test
    fun startRunsTheGatewayAndTheCardShowsItsAddress() {
        start()
        rule.onNodeWithText("云枢待启动").assertExists()
        click("启动")
        rule.onNodeWithText("云枢已就绪").assertExists()
        rule.onNodeWithText("运行中").assertExists()
        rule.onNodeWithText("复制").assertExists()
        rule.onAllNodesWithText(host)[0].assertExists()
        // /models lists stub-fast, one of the selected models of the enabled oa profile.
        assertTrue(get("$host/models").contains("\"stub-fast\""))
    }

    @Test
    fun copyPutsTheAddressOnTheClipboardAndSaysSo() {
        start()
        click("启动")
        click("复制")
        val clipboard = rule.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(host, clipboard.primaryClip!!.getItemAt(0).text)
        rule.mainClock.advanceTimeBy(5_000)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("已复制 $host").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun stopStopsTheServiceAndTheCardWaitsAgain() {
        start()
        click("启动")
        click("停止")
        rule.onNodeWithText("云枢待启动").assertExists()
        // After stop nothing listens on the port, so the request fails with ConnectException.
        assertTrue(runCatching { get("$host/models") }.exceptionOrNull() is ConnectException)
        scrollTo("最近日志")
        // The stop is written to the log, which sits lower on the page and is scrolled into view
        // first.
        assertTrue(rule.onAllNodesWithText("网关已停止", substring = true).fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun testOpensTheApisTab() {
        start()
        click("测试")
        // The test button switches to the APIs tab.
        rule.onNode(hasText("接口") and isSelectable()).assertIsSelected()
    }

    @Test
    fun theCountersShowEnabledOfAllProfilesTheModelsAndTheEnabledKeys() {
        start()
        // 2/3 is the enabled profiles, oa and on, out of three. 3 is the selected models of
        // enabled profiles (stub-chat, stub-fast and claude-x), leaving off's x out. 1 is the one
        // enabled key, sk-a.
        rule.onNodeWithText("2/3").assertExists()
        rule.onNodeWithText("3").assertExists()
        rule.onNodeWithText("1").assertExists()
    }

    @Test
    fun theLogShowsTheLatestSixNewestFirstAndAPlaceholderWhenEmpty() {
        start()
        scrollTo("最近日志")
        // The placeholder shows before anything is logged.
        rule.onNodeWithText("暂无日志").assertExists()
        (1..8).forEach { AppState.log("line $it") }
        rule.waitForIdle()
        // Each shown line has text before its first space, and substringAfter(' ') drops it to
        // leave "line N".
        val shown = rule.onAllNodesWithText("line ", substring = true).fetchSemanticsNodes()
            .map { it.config[androidx.compose.ui.semantics.SemanticsProperties.Text].joinToString().substringAfter(' ') }
        assertEquals((8 downTo 3).map { "line $it" }, shown)
    }
}
