/*
 * Tests the routes tab through TabDriver. Each test stores a config with an OPENAI and an
 * ANTHROPIC profile at the stub upstream, opens the routes tab and acts on it. It then checks both
 * the stored config and what a gateway serving that config answers. The expected answers show the
 * stub echoing the model as "[model] hi", followed by any system text after " | system: ". With no
 * access keys in the config, requests are sent without authorization. Some tests keep one served
 * port while changing switches, expecting the running gateway to follow the stored changes.
 */
package ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.gateway.AccessKey
import app.gateway.ApiProfile
import app.gateway.GatewayConfig
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The routes tab's jobs through GatewayApp; the gateway service then serves the config the tab stored, from the stub upstream. */
@RunWith(RobolectricTestRunner::class)
class RoutesTabTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val tabs = TabDriver(rule)
    private val http = OkHttpClient()

    @After
    fun tearDown() = tabs.stop()

    /** Two profiles, each with fetched models of which some are selected, and model priorities. */
    private fun config(vararg extra: String) = GatewayConfig(
        model = "stub-chat",
        apis = listOf(
            ApiProfile(
                id = "oa", name = "oa", baseUrl = tabs.upstream, protocol = "OPENAI",
                models = listOf("stub-chat", "stub-fast", "stub-extra"), selectedModels = listOf("stub-chat", "stub-fast") + extra,
                modelPriority = mapOf("stub-fast" to 5),
            ),
            ApiProfile(
                id = "an", name = "an", baseUrl = tabs.upstream, protocol = "ANTHROPIC",
                models = listOf("claude-x", "claude-y"), selectedModels = listOf("claude-x"), modelPriority = mapOf("claude-x" to 2),
            ),
        ),
    )

    /** Stores the config as the app does, composes GatewayApp on it and opens the routes tab. */
    private fun open(config: GatewayConfig) {
        tabs.start(config)
        tabs.click("路由")
    }

    /**
     * Reads the model ids from the data array in served order; use closes the response.
     */
    private fun models(port: Int) = http.newCall(Request.Builder().url("http://127.0.0.1:$port/v1/models").build()).execute()
        .use { Json.parseToJsonElement(it.body.string()).jsonObject["data"]!!.jsonArray.map { m -> m.jsonObject["id"]!!.jsonPrimitive.content } }

    /** A chat's answer, or its status when it fails; a blank model is left out. */
    private fun chat(port: Int, model: String): String = tabs.chat(port, model).let { (code, text) ->
        if (code != 200) "HTTP $code"
        else Json.parseToJsonElement(text).jsonObject["choices"]!!.jsonArray[0].jsonObject["message"]!!.jsonObject["content"]!!.jsonPrimitive.content
    }

    @Test
    fun theChosenDefaultModelIsStoredAndAnswersAChatWithoutModel() {
        open(config().copy(model = ""))
        // Clicking the not-set placeholder and then a model picks the default.
        tabs.click("未设置")
        tabs.click("claude-x")
        assertEquals("claude-x", tabs.store().load().model)
        // A blank model is left out of the request, so claude-x answers as the default.
        assertEquals("[claude-x] hi", chat(tabs.serve(), ""))
    }

    @Test
    fun movingModelsUpAndDownStoresTheFallbackOrderThatTheModelListFollows() {
        open(config())
        // The order starts as stub-chat, stub-fast, claude-x. Moving row 0 down gives stub-fast,
        // stub-chat, claude-x; moving row 2 up then gives stub-fast, claude-x, stub-chat.
        tabs.click("下移", 0)
        tabs.click("上移", 2)
        assertEquals(listOf("stub-fast", "claude-x", "stub-chat"), tabs.store().load().fallbackOrder)
        assertEquals(listOf("stub-fast", "claude-x", "stub-chat"), models(tabs.serve()))
    }

    @Test
    fun aModelNoLongerExposedLeavesTheOrderAndTheModelList() {
        open(config())
        // Row 1 is stub-fast. Unexposing it removes it from oa's selection and from the order.
        tabs.click("不暴露", 1)
        val stored = tabs.store().load()
        assertEquals(listOf("stub-chat"), stored.apis[0].selectedModels)
        assertEquals(listOf("stub-chat", "claude-x"), stored.fallbackOrder)
        assertEquals(listOf("stub-chat", "claude-x"), models(tabs.serve()))
    }

    @Test
    fun fixingTheCurrentOrderStoresItAsTheFallbackOrder() {
        open(config().copy(accessKeys = listOf(AccessKey(key = "sk-1"))))
        tabs.click("固化当前顺序")
        val stored = tabs.store().load()
        // The current order follows the profiles and their selections.
        assertEquals(listOf("stub-chat", "stub-fast", "claude-x"), stored.fallbackOrder)
        // The access keys survive, so fixing the order rewrites only the order.
        assertEquals(listOf("sk-1"), stored.accessKeys.map { it.key })
    }

    @Test
    fun sortingByPriorityPutsTheHigherPriorityFirst() {
        open(config())
        // The order becomes stub-fast (5), claude-x (2), then stub-chat (no priority).
        tabs.click("按优先级排序")
        assertEquals(listOf("stub-fast", "claude-x", "stub-chat"), tabs.store().load().fallbackOrder)
        tabs.node("已按优先级排序").assertExists()
        assertEquals(listOf("stub-fast", "claude-x", "stub-chat"), models(tabs.serve()))
    }

    @Test
    fun aFetchedModelAddedIsSelectedAndServedLast() {
        open(config())
        // Clicking a fetched but unselected model selects it, and it is appended after the
        // existing order.
        tabs.click("stub-extra")
        val stored = tabs.store().load()
        assertEquals(listOf("stub-chat", "stub-fast", "stub-extra"), stored.apis[0].selectedModels)
        val port = tabs.serve()
        assertEquals(listOf("stub-chat", "stub-fast", "claude-x", "stub-extra"), models(port))
        assertEquals("[stub-extra] hi", chat(port, "stub-extra"))
    }

    @Test
    fun theRoutingSwitchesAreStoredAndObeyed() {
        // fail-503 is selected on oa and the stub fails it with 503. With fallback on by default,
        // stub-chat answers instead.
        open(config("fail-503"))
        val port = tabs.serve()
        assertEquals("[stub-chat] hi", chat(port, "fail-503"))
        // Without fallback a failing model is not replaced.
        tabs.toggle("失败自动降级")
        // The port is the same, so the running gateway applies the new switch without being served
        // again.
        assertEquals("HTTP 503", chat(port, "fail-503"))
        tabs.toggle("多模型轮询")
        tabs.toggle("连接预热")
        tabs.toggle("自动选最快")
        val stored = tabs.store().load()
        assertEquals(listOf(false, true, true, "FASTEST"), listOf(stored.autoFallback, stored.rotateModels, stored.prewarm, stored.strategy))
        // With rotation each request starts one model further along.
        assertEquals(listOf("[stub-chat] hi", "[stub-fast] hi"), listOf(chat(port, "stub-chat"), chat(port, "stub-chat")))
        // Smart scheduling replaces FASTEST in the same strategy field.
        tabs.toggle("智能调度")
        assertEquals("SMART", tabs.store().load().strategy)
    }

    @Test
    fun thinkingInjectionWithALevelOrACustomPromptReachesTheUpstream() {
        open(config())
        // Thinking injection is switched on and the deep level chosen, so the system text is that
        // level's fixed prompt.
        tabs.toggle("启用思考注入")
        tabs.click("深度")
        val port = tabs.serve()
        assertEquals("[stub-chat] hi | system: 回答前分析需求、解法、优缺点并自我核对。", chat(port, "stub-chat"))
        // Choosing custom and typing a prompt stores CUSTOM with the text, and the ANTHROPIC route
        // carries it too.
        tabs.click("自定义")
        tabs.type("自定义思考提示词", "请逐步思考")
        val stored = tabs.store().load()
        assertEquals(listOf(true, "CUSTOM", "请逐步思考"), listOf(stored.thinkingEnabled, stored.thinkingLevel, stored.thinkingCustomPrompt))
        assertEquals("[claude-x] hi | system: 请逐步思考", chat(port, "claude-x"))
    }

    @Test
    fun thePersonaSavedFromTheFormIsStoredAndSentAsSystemText() {
        open(config())
        tabs.toggle("启用人物注入")
        tabs.click("编辑人物资料")
        tabs.type("名字", "小云")
        // Typed as 18 and stored as the number 18.
        tabs.type("年龄", "18")
        tabs.type("性格特征（逗号分隔）", "温柔")
        // The style is picked from a preset, not typed.
        tabs.click("活泼可爱")
        tabs.type("背景设定", "云端助手")
        tabs.click("保存")
        val stored = tabs.store().load()
        assertEquals(
            listOf(true, "小云", 18, "温柔", "活泼可爱", "云端助手"),
            listOf(stored.personaEnabled, stored.personaName, stored.personaAge, stored.personaTraits, stored.personaStyle, stored.personaBackground),
        )
        // The persona becomes one system text built from name, age, traits, style and background.
        assertEquals(
            "[stub-chat] hi | system: 请以这个人物的身份回答：你叫小云，18岁。性格：温柔。语气风格：活泼可爱。背景：云端助手。",
            chat(tabs.serve(), "stub-chat"),
        )
    }

    @Test
    fun cancellingThePersonaFormLeavesTheConfigAsItWas() {
        open(config().copy(personaName = "阿青", personaAge = 20))
        val before = tabs.store().load()
        tabs.click("编辑人物资料")
        // The form opens filled with the stored name and age.
        tabs.node("阿青").assertExists()
        tabs.node("20").assertExists()
        tabs.type("名字", "小云")
        tabs.click("取消")
        // Cancel stores nothing, so the whole config compares equal to before.
        assertEquals(before, tabs.store().load())
        // The typed name is gone from the screen as well.
        assertTrue(rule.onAllNodes(hasText("小云")).fetchSemanticsNodes().isEmpty())
    }
}
