package ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasContentDescription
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
import app.gateway.AccessKey
import app.gateway.ApiProfile
import app.gateway.GatewayConfig
import app.gateway.ModelUtils
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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

/** The routes tab's jobs through GatewayApp; the gateway then serves the config the tab stored, from the stub upstream. */
@RunWith(RobolectricTestRunner::class)
class RoutesTabTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val stub = UpstreamStub.start(0)
    private var gateway: ModelUtils? = null
    private val http = OkHttpClient()

    @After
    fun tearDown() {
        gateway?.stop()
        stub.first.stop(0, 0)
        System.clearProperty("gateway.update.url")
    }

    /** Two profiles, each with fetched models of which some are selected, and model priorities. */
    private fun config(vararg extra: String) = GatewayConfig(
        disclaimerAccepted = true, model = "stub-chat", prewarm = false,
        apis = listOf(
            ApiProfile(
                id = "oa", name = "oa", baseUrl = "http://127.0.0.1:${stub.second}", protocol = "OPENAI",
                models = listOf("stub-chat", "stub-fast", "stub-extra"), selectedModels = listOf("stub-chat", "stub-fast") + extra,
                modelPriority = mapOf("stub-fast" to 5),
            ),
            ApiProfile(
                id = "an", name = "an", baseUrl = "http://127.0.0.1:${stub.second}", protocol = "ANTHROPIC",
                models = listOf("claude-x", "claude-y"), selectedModels = listOf("claude-x"), modelPriority = mapOf("claude-x" to 2),
            ),
        ),
    )

    private fun store() = ConfigStore(rule.activity.applicationContext)

    /** Stores the config as the app does, composes GatewayApp on it and opens the routes tab. */
    private fun open(config: GatewayConfig) {
        System.setProperty("gateway.update.url", "http://127.0.0.1:${stub.second}/release?version=1.0.0")
        store().prefs.edit().putString("config", Json.encodeToString(GatewayConfig.serializer(), config)).commit()
        val loaded = store().load()
        ConfigState.update(loaded)
        rule.setContent { GatewayApp(loaded) }
        rule.onNode(hasText("路由")).performClick()
    }

    /** The node with the text (or icon description), scrolled into view; the n-th of several, else the last (a menu's). */
    private fun node(text: String, n: Int = -1): SemanticsNodeInteraction {
        val matcher = hasText(text) or hasContentDescription(text)
        val lists = rule.onAllNodes(hasScrollToNodeAction())
        lists.fetchSemanticsNodes().indices.forEach { runCatching { lists[it].performScrollToNode(matcher) } }
        val nodes = rule.onAllNodes(matcher)
        return (if (n < 0) nodes.onLast() else nodes[n]).also { runCatching { it.performScrollTo() } }
    }

    private fun click(text: String, n: Int = -1) {
        node(text, n).performClick()
        rule.waitForIdle()
    }

    /** The switch in line with a setting's title. */
    private fun toggle(title: String) {
        val bounds = node(title).fetchSemanticsNode().boundsInRoot
        val toggles = rule.onAllNodes(isToggleable())
        toggles[toggles.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.top < bounds.bottom && it.boundsInRoot.bottom > bounds.top }].performClick()
        rule.waitForIdle()
    }

    private fun type(label: String, value: String) = rule.onNode(hasText(label) and hasSetTextAction()).performTextReplacement(value)

    /** The gateway on the stored config, read on each request as GatewayService reads it. */
    private fun serve(): Int = store().let { store -> ModelUtils({ store.load().normalized() }, {}).also { it.start(0, false); gateway = it }.port }

    private fun models(port: Int) = http.newCall(Request.Builder().url("http://127.0.0.1:$port/v1/models").build()).execute()
        .use { Json.parseToJsonElement(it.body.string()).jsonObject["data"]!!.jsonArray.map { m -> m.jsonObject["id"]!!.jsonPrimitive.content } }

    /** A chat's answer, or its status when it fails; a blank model is left out. */
    private fun chat(port: Int, model: String): String {
        val body = """{${if (model.isEmpty()) "" else "\"model\":\"$model\","}"messages":[{"role":"user","content":"hi"}]}"""
        val request = Request.Builder().url("http://127.0.0.1:$port/v1/chat/completions").post(body.toRequestBody("application/json".toMediaType())).build()
        return http.newCall(request).execute().use { response ->
            val text = response.body.string()
            if (!response.isSuccessful) "HTTP ${response.code}"
            else Json.parseToJsonElement(text).jsonObject["choices"]!!.jsonArray[0].jsonObject["message"]!!.jsonObject["content"]!!.jsonPrimitive.content
        }
    }

    @Test
    fun theChosenDefaultModelIsStoredAndAnswersAChatWithoutModel() {
        open(config().copy(model = ""))
        click("未设置")
        click("claude-x")
        assertEquals("claude-x", store().load().model)
        assertEquals("[claude-x] hi", chat(serve(), ""))
    }

    @Test
    fun movingModelsUpAndDownStoresTheFallbackOrderThatTheModelListFollows() {
        open(config())
        click("下移", 0)
        click("上移", 2)
        assertEquals(listOf("stub-fast", "claude-x", "stub-chat"), store().load().fallbackOrder)
        assertEquals(listOf("stub-fast", "claude-x", "stub-chat"), models(serve()))
    }

    @Test
    fun aModelNoLongerExposedLeavesTheOrderAndTheModelList() {
        open(config())
        click("不暴露", 1)
        val stored = store().load()
        assertEquals(listOf("stub-chat"), stored.apis[0].selectedModels)
        assertEquals(listOf("stub-chat", "claude-x"), stored.fallbackOrder)
        assertEquals(listOf("stub-chat", "claude-x"), models(serve()))
    }

    @Test
    fun fixingTheCurrentOrderStoresItAsTheFallbackOrder() {
        open(config().copy(accessKeys = listOf(AccessKey(key = "sk-1"))))
        click("固化当前顺序")
        val stored = store().load()
        assertEquals(listOf("stub-chat", "stub-fast", "claude-x"), stored.fallbackOrder)
        assertEquals(listOf("sk-1"), stored.accessKeys.map { it.key })
    }

    @Test
    fun sortingByPriorityPutsTheHigherPriorityFirst() {
        open(config())
        click("按优先级排序")
        assertEquals(listOf("stub-fast", "claude-x", "stub-chat"), store().load().fallbackOrder)
        node("已按优先级排序").assertExists()
        assertEquals(listOf("stub-fast", "claude-x", "stub-chat"), models(serve()))
    }

    @Test
    fun aFetchedModelAddedIsSelectedAndServedLast() {
        open(config())
        click("stub-extra")
        val stored = store().load()
        assertEquals(listOf("stub-chat", "stub-fast", "stub-extra"), stored.apis[0].selectedModels)
        assertEquals(listOf("stub-chat", "stub-fast", "claude-x", "stub-extra"), models(serve()))
        assertEquals("[stub-extra] hi", chat(gateway!!.port, "stub-extra"))
    }

    @Test
    fun theRoutingSwitchesAreStoredAndObeyed() {
        open(config("fail-503"))
        val port = serve()
        assertEquals("[stub-chat] hi", chat(port, "fail-503"))
        // Without fallback a failing model is not replaced.
        toggle("失败自动降级")
        assertEquals("HTTP 503", chat(port, "fail-503"))
        toggle("多模型轮询")
        toggle("连接预热")
        toggle("自动选最快")
        val stored = store().load()
        assertEquals(listOf(false, true, true, "FASTEST"), listOf(stored.autoFallback, stored.rotateModels, stored.prewarm, stored.strategy))
        // With rotation each request starts one model further along.
        assertEquals(listOf("[stub-chat] hi", "[stub-fast] hi"), listOf(chat(port, "stub-chat"), chat(port, "stub-chat")))
        toggle("智能调度")
        assertEquals("SMART", store().load().strategy)
    }

    @Test
    fun thinkingInjectionWithALevelOrACustomPromptReachesTheUpstream() {
        open(config())
        toggle("启用思考注入")
        click("深度")
        val port = serve()
        assertEquals("[stub-chat] hi | system: 回答前分析需求、解法、优缺点并自我核对。", chat(port, "stub-chat"))
        click("自定义")
        type("自定义思考提示词", "请逐步思考")
        val stored = store().load()
        assertEquals(listOf(true, "CUSTOM", "请逐步思考"), listOf(stored.thinkingEnabled, stored.thinkingLevel, stored.thinkingCustomPrompt))
        assertEquals("[claude-x] hi | system: 请逐步思考", chat(port, "claude-x"))
    }

    @Test
    fun thePersonaSavedFromTheFormIsStoredAndSentAsSystemText() {
        open(config())
        toggle("启用人物注入")
        click("编辑人物资料")
        type("名字", "小云")
        type("年龄", "18")
        type("性格特征（逗号分隔）", "温柔")
        click("活泼可爱")
        type("背景设定", "云端助手")
        click("保存")
        val stored = store().load()
        assertEquals(
            listOf(true, "小云", 18, "温柔", "活泼可爱", "云端助手"),
            listOf(stored.personaEnabled, stored.personaName, stored.personaAge, stored.personaTraits, stored.personaStyle, stored.personaBackground),
        )
        assertEquals(
            "[stub-chat] hi | system: 请以这个人物的身份回答：你叫小云，18岁。性格：温柔。语气风格：活泼可爱。背景：云端助手。",
            chat(serve(), "stub-chat"),
        )
    }

    @Test
    fun cancellingThePersonaFormLeavesTheConfigAsItWas() {
        open(config().copy(personaName = "阿青", personaAge = 20))
        val before = store().load()
        click("编辑人物资料")
        node("阿青").assertExists()
        node("20").assertExists()
        type("名字", "小云")
        click("取消")
        assertEquals(before, store().load())
        assertTrue(rule.onAllNodes(hasText("小云")).fetchSemanticsNodes().isEmpty())
    }
}
