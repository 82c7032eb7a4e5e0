package ui

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import app.gateway.ApiProfile
import app.gateway.GatewayConfig
import com.allevel.gateway.service.GatewayService
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAppTask
import state.AppState
import state.ConfigState
import state.GatewayStatus
import storage.ConfigStore
import stubs.UpstreamStub

/** The settings tab's jobs through GatewayApp; the gateway service gets the intents the tab sends, as Android would deliver them. */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val stub = UpstreamStub.start(0)
    private var service: ServiceController<GatewayService>? = null

    @After
    fun tearDown() {
        service?.destroy()
        stub.first.stop(0, 0)
        System.clearProperty("gateway.update.url")
    }

    private val config = GatewayConfig(
        disclaimerAccepted = true, model = "stub-chat", prewarm = false, port = 18900 + (System.nanoTime() % 90).toInt(), retryCount = 2,
        apis = listOf(ApiProfile(id = "oa", baseUrl = "http://127.0.0.1:${stub.second}", protocol = "OPENAI", selectedModels = listOf("stub-chat"))),
    )

    private fun context() = rule.activity.applicationContext

    private fun store() = ConfigStore(context())

    /** Stores the config as the app does, composes GatewayApp on it and opens the settings tab. */
    private fun open(config: GatewayConfig, release: String = "version=1.0.0") {
        System.setProperty("gateway.update.url", "http://127.0.0.1:${stub.second}/release?$release")
        store().prefs.edit().putString("config", Json.encodeToString(GatewayConfig.serializer(), config)).commit()
        val loaded = store().load()
        AppState.state.value = GatewayStatus()
        ConfigState.update(loaded)
        rule.setContent { GatewayApp(loaded) }
        if (release == "version=1.0.0") rule.onNode(hasText("设置")).performClick()
    }

    private fun node(text: String, substring: Boolean = false): SemanticsNodeInteraction {
        val lists = rule.onAllNodes(hasScrollToNodeAction())
        lists.fetchSemanticsNodes().indices.forEach { runCatching { lists[it].performScrollToNode(hasText(text, substring)) } }
        return rule.onAllNodes(hasText(text, substring)).onLast().also { runCatching { it.performScrollTo() } }
    }

    private fun click(text: String) {
        node(text).performClick()
        rule.waitForIdle()
    }

    /** The switch in line with a setting's title. */
    private fun toggle(title: String) {
        val bounds = node(title).fetchSemanticsNode().boundsInRoot
        val toggles = rule.onAllNodes(isToggleable())
        toggles[toggles.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.top < bounds.bottom && it.boundsInRoot.bottom > bounds.top }].performClick()
        rule.waitForIdle()
    }

    private fun await(text: String) = rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** Delivers an intent to GatewayService, as Android does with those the app starts it with. */
    private fun deliver(intent: Intent = Intent(context(), GatewayService::class.java)) {
        service = (service ?: Robolectric.buildService(GatewayService::class.java).create()).also { it.withIntent(intent).startCommand(0, 1) }
    }

    /** The intents the app sent the service since the last call, delivered. */
    private fun deliverSent() = generateSequence { shadowOf(rule.activity.application).nextStartedService }.toList().onEach(::deliver)

    private fun health(host: String) = runCatching {
        OkHttpClient().newCall(Request.Builder().url("http://$host:${AppState.state.value.effectiveRecognizedPort}/health").build()).execute().use { it.code }
    }.getOrDefault(0)

    @Test
    fun networkSettingsAreSavedClampedAndANonNumberKeepsTheOldValue() {
        open(config)
        node("保存网络参数")
        rule.onNode(hasText("端口") and hasSetTextAction()).performTextReplacement("80")
        rule.onNode(hasText("超时秒") and hasSetTextAction()).performTextReplacement("99999")
        rule.onNode(hasText("重试") and hasSetTextAction()).performTextReplacement("abc")
        click("保存网络参数")
        val stored = store().load()
        assertEquals(listOf(1024, 3600, 2), listOf(stored.port, stored.timeoutSeconds, stored.retryCount))
        await("网络参数已保存")
    }

    @Test
    fun withLanAccessTheServiceListensOnAllAddresses() {
        open(config)
        deliver()
        assertEquals(0, health("127.0.0.2"))
        toggle("允许局域网访问")
        assertTrue(store().load().allowLan)
        deliver()
        assertEquals(200, health("127.0.0.2"))
    }

    @Test
    fun accentBackgroundAndIconStyleAreStoredAndTheIconSwitchesTheLauncherAlias() {
        open(config)
        click("青绿")
        click("薄荷")
        click("水墨云字")
        val stored = store().load()
        assertEquals(listOf("GREEN", "MIST", "INK"), listOf(stored.accentStyle, stored.backgroundStyle, stored.iconStyle))
        fun state(alias: String) = context().packageManager.getComponentEnabledSetting(ComponentName(context(), "com.allevel.gateway.$alias"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("LauncherInk"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("LauncherCloud"))
    }

    @Test
    fun quickSetupAppliesSmartRoutingThePearlBackgroundAndNoRequestLimits() {
        open(config.copy(strategy = "FASTEST", backgroundStyle = "SKY", requestsPerMinute = 5, requestsPerHour = 50, requestsPerDay = 500))
        click("一键推荐配置")
        val stored = store().load()
        assertEquals(listOf("SMART", "PEARL", 0, 0, 0), listOf(stored.strategy, stored.backgroundStyle, stored.requestsPerMinute, stored.requestsPerHour, stored.requestsPerDay))
    }

    @Test
    fun hidingFromRecentsIsStoredAndExcludesTheTask() {
        val task = ShadowAppTask.newInstance()
        open(config)
        shadowOf(context().getSystemService(ActivityManager::class.java)).setAppTasks(listOf(task))
        toggle("隐藏最近任务")
        assertTrue(store().load().hideFromRecents)
        assertFalse(store().load().personaEnabled)
        assertTrue((shadowOf(task) as ShadowAppTask).isExcludedFromRecents)
    }

    @Test
    fun stopAndExitStopTheService() {
        open(config)
        deliver()
        assertEquals(200, health("127.0.0.1"))
        click("停止")
        assertEquals(listOf("com.allevel.gateway.action.STOP"), deliverSent().map { it.action })
        assertFalse(AppState.state.value.isLocalRunning)
        assertEquals(0, health("127.0.0.1"))
        deliver()
        rule.waitForIdle()
        click("退出应用（同时停止后台网关）")
        assertEquals(listOf("com.allevel.gateway.action.STOP"), deliverSent().map { it.action })
        assertFalse(AppState.state.value.isLocalRunning)
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun theLogShowsTheServicesLinesNewestFirst() {
        open(config)
        node("暂无日志").assertExists()
        deliver()
        deliver(Intent(context(), GatewayService::class.java).setAction("com.allevel.gateway.action.STOP"))
        rule.waitForIdle()
        val lines = rule.onAllNodes(hasText("网关已停止", substring = true) or hasText("监听 127.0.0.1", substring = true)).fetchSemanticsNodes()
        assertEquals(2, lines.size)
        assertTrue(lines[0].boundsInRoot.top < lines[1].boundsInRoot.top)
        node("网关已停止", substring = true).assertExists()
    }

    @Test
    fun theUpdateCheckAsksTheReleaseServerAndShowsWhatItFound() {
        open(config)
        click("检查更新")
        await("已是最新版本 1.0.0")
        System.setProperty("gateway.update.url", "http://127.0.0.1:${stub.second}/release?version=2.0")
        click("检查更新")
        await("发现新版本 2.0（当前 1.0.0）")
        stub.first.stop(0, 0)
        click("检查更新")
        await("检查更新失败，请稍后再试")
    }

    @Test
    fun openLinkButtonsFireTheViewIntentForTheirAddress() {
        open(config, "version=9.9.9")
        fun opened() = shadowOf(rule.activity.application).nextStartedActivity.let { it.action to it.dataString }
        await("立即更新")
        click("立即更新")
        assertEquals(Intent.ACTION_VIEW to "http://127.0.0.1:${stub.second}/download/9.9.9", opened())
        click("设置")
        click("打开官网")
        assertEquals(Intent.ACTION_VIEW to "https://site.example", opened())
    }

    @Test
    fun aboutShowsTheVersionAndTheTermsTextOpensAndCloses() {
        open(config)
        node("云枢 · 1.0.0").assertExists()
        click("用户协议与隐私说明")
        node("零、完全免费声明", substring = true).assertExists()
        click("我知道了")
        assertTrue(rule.onAllNodes(hasText("零、完全免费声明", substring = true)).fetchSemanticsNodes().isEmpty())
    }
}
