/*
 * Drives the settings tab end to end through GatewayApp, using TabDriver to click and type by
 * visible text. The gateway service only sees the intents the test delivers, and some tests drain
 * the intents the app started so the service receives them as Android would deliver them. Each
 * test stores a config and composes the app through open, acts on the tab, and then checks the
 * stored config, AppState, the system shadows or the live HTTP health endpoint. The upstream
 * server that TabDriver starts also answers the update check, with the release version taken from
 * a system property.
 */
package ui

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.gateway.ApiProfile
import app.gateway.GatewayConfig
import com.allevel.gateway.service.GatewayService
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppTask
import state.AppState

/** The settings tab's jobs through GatewayApp; the gateway service gets the intents the tab sends, as Android would deliver them. */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {
    /**
     * Composes inside a plain ComponentActivity; TabDriver drives the app and reads state through
     * this rule.
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Creating the driver starts the upstream server on a free port, and config below reads
     * tabs.upstream, so this property must stay declared above config.
     */
    private val tabs = TabDriver(rule)

    /**
     * Destroys the service, stops the server and clears the system properties, so the next test
     * starts with nothing left listening.
     */
    @After
    fun tearDown() = tabs.stop()

    private val config = GatewayConfig(
        model = "stub-chat", retryCount = 2,
        apis = listOf(ApiProfile(id = "oa", baseUrl = tabs.upstream, protocol = "OPENAI", selectedModels = listOf("stub-chat"))),
    )

    private fun context() = rule.activity.applicationContext

    /** Stores the config as the app does, composes GatewayApp on it and opens the settings tab. */
    private fun open(config: GatewayConfig, release: String = "version=1.0.0") {
        // When the release is the current version, the app opens normally and the Settings tab is
        // clicked; otherwise the test handles the update prompt first and navigates itself.
        tabs.start(config, release)
        if (release == "version=1.0.0") tabs.click("设置")
    }

    /** The intents the app sent the service since the last call, delivered. */
    private fun deliverSent() = generateSequence { shadowOf(rule.activity.application).nextStartedService }.toList().onEach(tabs::deliver)

    /**
     * GETs /health on the port the running service reports; a refused connection or any other
     * failure gives 0, so 0 means nothing answers on that host.
     */
    private fun health(host: String) = runCatching {
        OkHttpClient().newCall(Request.Builder().url("http://$host:${AppState.state.value.effectiveRecognizedPort}/health").build()).execute().use { it.code }
    }.getOrDefault(0)

    @Test
    fun networkSettingsAreSavedClampedAndANonNumberKeepsTheOldValue() {
        open(config)
        // Waits for the save button and scrolls it into view, so the fields above it are composed
        // before anything is typed.
        tabs.node("保存网络参数")
        tabs.type("端口", "80")
        tabs.type("超时秒", "99999")
        tabs.type("重试", "abc")
        tabs.click("保存网络参数")
        val stored = tabs.store().load()
        // 80 is below the port range and becomes 1024, 99999 is cut to 3600, and "abc" leaves
        // retryCount at the config's 2.
        assertEquals(listOf(1024, 3600, 2), listOf(stored.port, stored.timeoutSeconds, stored.retryCount))
        tabs.await("网络参数已保存")
    }

    @Test
    fun withLanAccessTheServiceListensOnAllAddresses() {
        open(config)
        tabs.deliver()
        assertEquals(0, health("127.0.0.2"))
        tabs.toggle("允许局域网访问")
        assertTrue(tabs.store().load().allowLan)
        // A second delivery makes the service run again on the newly stored allowLan config, and
        // the same address then answers 200.
        tabs.deliver()
        assertEquals(200, health("127.0.0.2"))
    }

    @Test
    fun accentBackgroundAndIconStyleAreStoredAndTheIconSwitchesTheLauncherAlias() {
        open(config)
        // The three chips are clicked in turn and, per the assertion, are stored as the accent
        // GREEN, the background MIST and the icon style INK.
        tabs.click("青绿")
        tabs.click("薄荷")
        tabs.click("水墨云字")
        val stored = tabs.store().load()
        assertEquals(listOf("GREEN", "MIST", "INK"), listOf(stored.accentStyle, stored.backgroundStyle, stored.iconStyle))
        fun state(alias: String) = context().packageManager.getComponentEnabledSetting(ComponentName(context(), "com.allevel.gateway.$alias"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("LauncherInk"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("LauncherCloud"))
    }

    @Test
    fun quickSetupAppliesSmartRoutingThePearlBackgroundAndNoRequestLimits() {
        // Each value here differs from what quick setup writes, so every field in the assertion
        // shows that quick setup changed it.
        open(config.copy(strategy = "FASTEST", backgroundStyle = "SKY", requestsPerMinute = 5, requestsPerHour = 50, requestsPerDay = 500))
        tabs.click("一键推荐配置")
        val stored = tabs.store().load()
        assertEquals(listOf("SMART", "PEARL", 0, 0, 0), listOf(stored.strategy, stored.backgroundStyle, stored.requestsPerMinute, stored.requestsPerHour, stored.requestsPerDay))
    }

    @Test
    fun hidingFromRecentsIsStoredAndExcludesTheTask() {
        val task = ShadowAppTask.newInstance()
        open(config)
        // The task is registered after the app is composed but before the switch is flipped, so
        // the exclusion is made by the toggle.
        shadowOf(context().getSystemService(ActivityManager::class.java)).setAppTasks(listOf(task))
        tabs.toggle("隐藏最近任务")
        assertTrue(tabs.store().load().hideFromRecents)
        // Checks that the toggle found by the title's row flipped the recents setting and not the
        // persona switch.
        assertFalse(tabs.store().load().personaEnabled)
        assertTrue((shadowOf(task) as ShadowAppTask).isExcludedFromRecents)
    }

    @Test
    fun stopAndExitStopTheService() {
        open(config)
        tabs.deliver()
        assertEquals(200, health("127.0.0.1"))
        tabs.click("停止")
        // The button's intent is only started, not delivered, so deliverSent drains it and hands
        // it to the service before the health check.
        assertEquals(listOf("com.allevel.gateway.action.STOP"), deliverSent().map { it.action })
        assertFalse(AppState.state.value.isLocalRunning)
        assertEquals(0, health("127.0.0.1"))
        // The service is started again so that the exit button has a running gateway to stop.
        tabs.deliver()
        rule.waitForIdle()
        tabs.click("退出应用（同时停止后台网关）")
        assertEquals(listOf("com.allevel.gateway.action.STOP"), deliverSent().map { it.action })
        assertFalse(AppState.state.value.isLocalRunning)
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun theLogShowsTheServicesLinesNewestFirst() {
        open(config)
        tabs.node("暂无日志").assertExists()
        tabs.deliver()
        // A STOP intent is delivered directly, so the log gets a stop line after the line the
        // start wrote.
        tabs.deliver(Intent(context(), GatewayService::class.java).setAction("com.allevel.gateway.action.STOP"))
        rule.waitForIdle()
        val lines = rule.onAllNodes(hasText("网关已停止", substring = true) or hasText("监听 127.0.0.1", substring = true)).fetchSemanticsNodes()
        assertEquals(2, lines.size)
        assertTrue(lines[0].boundsInRoot.top < lines[1].boundsInRoot.top)
        tabs.node("网关已停止", substring = true).assertExists()
    }

    @Test
    fun clearingTheLogEmptiesTheServicesLog() {
        open(config)
        tabs.deliver()
        tabs.node("监听 127.0.0.1", substring = true).assertExists()
        tabs.click("清空")
        tabs.await("暂无日志")
        assertTrue(AppState.state.value.logs.isEmpty())
    }

    @Test
    fun theUpdateCheckAsksTheReleaseServerAndShowsWhatItFound() {
        open(config)
        // The first check is answered with version 1.0.0 from open's default release query, which
        // reads as up to date.
        tabs.click("检查更新")
        tabs.await("已是最新版本 1.0.0")
        // The property is read again on the next check, and the release server reports 2.0 as
        // newer than the current 1.0.0.
        System.setProperty("gateway.update.url", "${tabs.upstream}/release?version=2.0")
        tabs.click("检查更新")
        tabs.await("发现新版本 2.0（当前 1.0.0）")
        // The server is stopped, so the third check gets no answer and shows the failure message.
        tabs.stub.first.stop(0, 0)
        tabs.click("检查更新")
        tabs.await("检查更新失败，请稍后再试")
    }

    @Test
    fun openLinkButtonsFireTheViewIntentForTheirAddress() {
        // A 9.9.9 release is newer than the current version, so the app shows its update prompt
        // instead of the Settings tab being clicked.
        open(config, "version=9.9.9")
        fun opened() = shadowOf(rule.activity.application).nextStartedActivity.let { it.action to it.dataString }
        tabs.await("立即更新")
        tabs.click("立即更新")
        // The release server builds the download URL as its own address plus /download and the
        // version, which the update button opens as a view intent.
        assertEquals(Intent.ACTION_VIEW to "${tabs.upstream}/download/9.9.9", opened())
        tabs.click("设置")
        tabs.click("打开官网")
        assertEquals(Intent.ACTION_VIEW to "https://site.example", opened())
    }

    @Test
    fun aboutShowsTheVersionAndTheTermsTextOpensAndCloses() {
        open(config)
        tabs.node("云枢 · 1.0.0").assertExists()
        tabs.click("用户协议与隐私说明")
        tabs.node("零、完全免费声明", substring = true).assertExists()
        // The "got it" button closes the dialog, so the terms text must no longer be present
        // anywhere.
        tabs.click("我知道了")
        assertTrue(rule.onAllNodes(hasText("零、完全免费声明", substring = true)).fetchSemanticsNodes().isEmpty())
    }
}
