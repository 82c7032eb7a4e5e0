/*
 * Drives the app shell under Robolectric. Each test writes a GatewayConfig into preferences, loads
 * it back and composes GatewayApp on it, with the release check pointed at a local UpstreamStub
 * through a system property. The tests click through the tab bar, the terms dialog and the release
 * notice, then check both the screen and what ConfigStore reads back. The generation counter wraps
 * the content in a key, so raising it throws the composition away and builds a new one on the same
 * stored config. That is how the tests show a choice survives a fresh start.
 */
package ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.gateway.GatewayConfig
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.ConfigState
import storage.ConfigStore
import stubs.UpstreamStub

/** The shell's jobs through GatewayApp, composed behind the signature check the way MainActivity composes it. */
@RunWith(RobolectricTestRunner::class)
class GatewayAppTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Started per test instance: second is the port the release URL points at, and first is
     * stopped in tearDown.
     */
    private val stub = UpstreamStub.start(0)
    /**
     * It is read inside key(...) in start. Raising it after composition makes Compose drop
     * GatewayApp's remembered state and compose it anew.
     */
    private var generation by mutableIntStateOf(0)

    @After
    fun tearDown() {
        stub.first.stop(0, 0)
        // Cleared so that a release URL set by one test cannot reach the next.
        System.clearProperty("gateway.update.url")
    }

    /** Stores config as the app does, then composes GatewayApp on it; a new generation composes it afresh. */
    private fun start(config: GatewayConfig, release: String? = null) {
        // The query string is what the stub reports as the latest release. The default of 1.0.0
        // equals the current version the notice test shows, so no update is offered.
        System.setProperty("gateway.update.url", "http://127.0.0.1:${stub.second}/release?${release ?: "version=1.0.0"}")
        // Written with commit(), which is synchronous, so the load() right after reads this config
        // back through the same path the app uses.
        store().prefs.edit().putString("config", Json.encodeToString(GatewayConfig.serializer(), config)).commit()
        val loaded = store().load()
        ConfigState.update(loaded)
        // The same loaded object is passed to every generation, so a later composition gets the
        // config as it was at start, not what a click stored since.
        rule.setContent { key(generation) { GatewayApp(loaded) } }
    }

    private fun store() = ConfigStore(rule.activity.applicationContext)

    /**
     * Polls for up to ten seconds, since the notice appears only once the release check has
     * answered.
     */
    private fun await(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun absent(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()

    @Test
    fun theShellShowsFiveTabsAndSwitchesOnAClick() {
        start(GatewayConfig(disclaimerAccepted = true))
        // Matching on selectability as well as text keeps a tab apart from any other node with the
        // same label.
        fun tab(label: String) = rule.onNode(hasText(label) and isSelectable())
        // The five tab labels are overview, APIs, routes, keys and settings. The first one is
        // selected on start.
        listOf("总览", "接口", "路由", "密钥", "设置").forEach { tab(it).assertExists() }
        tab("总览").assertIsSelected()
        tab("接口").performClick()
        tab("接口").assertIsSelected()
        tab("总览").assertIsNotSelected()
    }

    @Test
    fun acceptingTheTermsStoresItAndTheyDoNotComeBack() {
        start(GatewayConfig(disclaimerAccepted = false))
        rule.onNodeWithText("免责声明与使用协议").assertExists()
        // The agreement box is ticked before the agree button is pressed.
        rule.onNodeWithText("我已阅读并同意以上协议与免责声明").performClick()
        rule.onNodeWithText("同意并继续").performClick()
        rule.waitForIdle()
        assertTrue(absent("免责声明与使用协议"))
        assertTrue(store().load().disclaimerAccepted)
        // loaded still carries disclaimerAccepted = false. The dialog staying away after this
        // fresh composition shows it does not take acceptance from that argument alone.
        generation++
        rule.waitForIdle()
        assertTrue(absent("免责声明与使用协议"))
    }

    @Test
    fun refusingTheTermsFinishesTheActivity() {
        start(GatewayConfig(disclaimerAccepted = false))
        rule.onNodeWithText("不同意").performClick()
        // isFinishing is true once finish() has been called, so refusing must end the activity
        // during the click itself.
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun aNewerReleaseShowsTheNoticeAndLaterHidesItAndStoresTheAnnouncement() {
        // The stub reports 9.9.9 with an announcement and notes, which is newer than the current
        // 1.0.0.
        start(GatewayConfig(disclaimerAccepted = true), "version=9.9.9&announcement=hello&notes=fixes")
        await("云枢公告")
        rule.onNodeWithText("当前 1.0.0 → 最新 9.9.9").assertExists()
        rule.onNodeWithText("立即更新").assertExists()
        // Dismissing with "later" hides the notice and still records the announcement as seen.
        rule.onNodeWithText("稍后").performClick()
        rule.waitForIdle()
        assertTrue(absent("云枢公告"))
        assertEquals("hello", store().load().seenAnnouncement)
    }

    @Test
    fun acknowledgingAnAnnouncementStoresItSoItDoesNotComeBack() {
        // The version is the same as the app's, so only the announcement brings the notice up.
        start(GatewayConfig(disclaimerAccepted = true), "version=1.0.0&announcement=notice-1")
        await("知道了")
        rule.onNodeWithText("知道了").performClick()
        rule.waitForIdle()
        assertTrue(absent("云枢公告"))
        assertEquals("notice-1", store().load().seenAnnouncement)
        // After recomposing, the real one-second sleep gives the new composition's release check
        // time to reach the stub and answer. The notice staying absent is then not just a check
        // that has yet to finish.
        generation++
        Thread.sleep(1000)
        rule.waitForIdle()
        assertTrue(absent("云枢公告"))
    }
}
