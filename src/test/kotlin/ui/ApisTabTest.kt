/*
 * Drives GatewayApp's APIs tab end to end through TabDriver: each case starts the app with a
 * config, clicks and types by visible text, then checks the screen or the config read back from
 * tabs.store(). Profiles point at tabs.upstream, whose models are pulled and which answers chats
 * sent through a served gateway. tearDown calls tabs.stop() after every test.
 */
package ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.gateway.ApiProfile
import app.gateway.GatewayConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The APIs tab's jobs through GatewayApp. */
@RunWith(RobolectricTestRunner::class)
class ApisTabTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val tabs = TabDriver(rule)

    @After
    fun tearDown() = tabs.stop()

    /**
     * Fields are found by their label text, so these two strings must match the editor's labels
     * exactly.
     */
    private val name = "名称（例如 智谱、DeepSeek、Claude）"
    private val url = "接口域名（裸域名，不写 /v1）"

    private fun openEditor(config: GatewayConfig = GatewayConfig()) {
        tabs.start(config)
        tabs.click("接口")
        tabs.click("添加")
    }

    /**
     * Every model given is also selected, and the profile uses the OPENAI protocol against the
     * upstream.
     */
    private fun profile(id: String, vararg models: String) =
        ApiProfile(id = id, name = id, baseUrl = tabs.upstream, protocol = "OPENAI", models = models.toList(), selectedModels = models.toList())

    @Test
    fun theEmptyListShowsItsHint() {
        tabs.start(GatewayConfig())
        tabs.click("接口")
        rule.onNodeWithText("还没有接口").assertExists()
    }

    @Test
    fun addOpensAnEmptyEditor() {
        openEditor()
        rule.onNodeWithText("从平台模板选择").assertExists()
        // An added profile starts with an empty name and an empty URL.
        assertEquals("", tabs.text(name))
        assertEquals("", tabs.text(url))
    }

    @Test
    fun aTemplateFillsNameUrlAndProtocol() {
        openEditor()
        tabs.click("从平台模板选择")
        tabs.click("Anthropic Claude")
        assertEquals("Anthropic Claude", tabs.text(name))
        assertEquals("https://api.anthropic.com", tabs.text(url))
        // The template also sets the protocol, which shows as Anthropic.
        rule.onNodeWithText("Anthropic").assertExists()
    }

    @Test
    fun savingAddsTheProfileAndABlankUrlIsRefused() {
        openEditor()
        tabs.type(name, "Stub")
        tabs.click("保存接口")
        tabs.await("请先填写接口地址")
        // The refused save leaves nothing stored.
        assertTrue(tabs.store().load().apis.isEmpty())
        tabs.type(url, tabs.upstream)
        tabs.type("这个接口自己的 API Key", "sk-up")
        tabs.click("保存接口")
        tabs.await("已保存 Stub")
        val saved = tabs.store().load().apis.single()
        assertEquals(listOf("Stub", tabs.upstream, "sk-up"), listOf(saved.name, saved.baseUrl, saved.apiKey))
    }

    @Test
    fun pullingModelsShowsThemWithTheirCategoriesAndAFilter() {
        openEditor()
        tabs.type(url, tabs.upstream)
        tabs.click("拉取模型")
        tabs.await("text-embedding-3")
        rule.onNodeWithText("stub-chat").assertExists()
        // Of the nodes with this category text, only the selectable chip is clicked; it narrows
        // the list to that category, hiding stub-chat.
        rule.onNode(hasText("向量") and isSelectable()).performScrollTo().performClick()
        rule.waitForIdle()
        assertTrue(tabs.absent("stub-chat"))
        rule.onNodeWithText("text-embedding-3").assertExists()
    }

    @Test
    fun chosenModelsAreStoredAsTheSelection() {
        openEditor()
        tabs.type(url, tabs.upstream)
        tabs.click("拉取模型")
        tabs.click("stub-mini")
        tabs.click("stub-chat")
        tabs.click("保存接口")
        // No name was typed, so only the fixed start of the save message is awaited.
        tabs.await("已保存 ")
        // The selection is stored in the order the models were clicked.
        assertEquals(listOf("stub-mini", "stub-chat"), tabs.store().load().apis.single().selectedModels)
    }

    @Test
    fun aModelsPriorityIsStored() {
        tabs.start(GatewayConfig(apis = listOf(profile("oa", "stub-chat", "stub-mini"))))
        tabs.click("接口")
        tabs.click("编辑")
        // The search leaves only stub-mini listed, so the single priority button that follows
        // belongs to it.
        tabs.type("搜索模型", "stub-mini")
        tabs.click("优先级")
        tabs.type("优先级", "12")
        // This saves the priority dialog; the profile itself is stored by the next click.
        tabs.click("保存")
        tabs.click("保存接口")
        tabs.await("已保存 oa")
        assertEquals(mapOf("stub-mini" to 12), tabs.store().load().apis.single().modelPriority)
    }

    @Test
    fun theSwitchEditAndDeleteChangeAnExistingProfile() {
        tabs.start(GatewayConfig(apis = listOf(profile("oa", "stub-chat"))))
        tabs.click("接口")
        // The profile's switch stores the change at once, with no save click.
        tabs.toggle(0)
        assertFalse(tabs.store().load().apis.single().enabled)
        tabs.click("编辑")
        tabs.type(name, "Renamed")
        tabs.click("保存接口")
        tabs.await("已保存 Renamed")
        assertEquals("Renamed", tabs.store().load().apis.single().name)
        tabs.click("删除")
        // Deleting waits for its message before the config and the empty hint are checked.
        tabs.await("已删除 Renamed")
        // The last profile does not come back from the legacy single-endpoint fields.
        assertTrue(tabs.store().load().resolveEndpoints().isEmpty())
        rule.onNodeWithText("还没有接口").assertExists()
    }

    @Test
    fun aChatThroughTheGatewayReachesTheSavedProfile() {
        openEditor(GatewayConfig(model = "stub-chat"))
        tabs.type(name, "Stub")
        tabs.type(url, tabs.upstream)
        tabs.click("拉取模型")
        tabs.click("stub-mini")
        tabs.click("保存接口")
        tabs.await("已保存 Stub")
        // A chat for stub-mini through the served gateway reaches the saved profile, and the reply
        // echoes the model in brackets before the text.
        val (code, body) = tabs.chat(tabs.serve(), "stub-mini")
        assertEquals(200, code)
        assertTrue(body, body.contains("[stub-mini] hi"))
    }
}
