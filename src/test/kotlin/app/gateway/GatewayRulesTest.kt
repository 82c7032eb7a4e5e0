/*
 * Runs a ModelUtils gateway against a local stub upstream and checks route choice, fallback and
 * limits over HTTP, then calls prepare directly to inspect each protocol's outgoing request. The
 * gateway reads config through the lambda on the config field, so each assignment takes effect on
 * the next request without a restart. ask names the route from the tracker's newest recorded
 * request.
 */
package app.gateway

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.UpstreamStub

/** The rules the chat relay rests on: route order and strategy, limits, and the protocol conversion. */
@RunWith(RobolectricTestRunner::class)
class GatewayRulesTest {
    /**
     * Port 0 lets the stub take any free port; the pair holds the server and the port it got.
     */
    private val stub = UpstreamStub.start(0)
    private val upstream = "http://127.0.0.1:${stub.second}"
    private var config = GatewayConfig()
    private val gateway = ModelUtils({ config }, {}).apply { start(0, false) }

    @After
    fun tearDown() {
        gateway.stop()
        stub.first.stop(0, 0)
    }

    private fun profile(id: String, vararg models: String, protocol: String = "OPENAI", priority: Int = 0) = ApiProfile(
        id = id, baseUrl = upstream, protocol = protocol, selectedModels = models.toList(), modelPriority = models.associateWith { priority },
    )

    /** The route ("api::model") that answered, or the error status. */
    private fun ask(model: String?): String {
        val body = """{${model?.let { "\"model\":\"$it\"," } ?: ""}"messages":[{"role":"user","content":"r"}]}"""
        val request = Request.Builder().url("http://127.0.0.1:${gateway.port}/v1/chat/completions").post(body.toRequestBody("application/json".toMediaType()))
        // Any non-200 reply ends here as its status, before the tracker is read.
        OkHttpClient().newCall(request.build()).execute().use { if (it.code != 200) return "HTTP ${it.code}" }
        return ApiHealthTracker.recentRequests.first().let { "${it.apiId}::${it.model}" }
    }

    @Test
    fun routeOrderFollowsPriorityRotationAndStrategy() {
        config = GatewayConfig(apis = listOf(profile("low", "m1", priority = 1), profile("high", "m1", priority = 9), profile("other", "m2")), model = "m1")
        assertEquals("high::m1", ask("m1"))
        config = config.copy(rotateModels = true, fallbackOrder = listOf("m1", "m2"))
        // With rotation on and no model asked, two calls reach both fallback models; comparing a
        // set ignores which comes first.
        assertEquals(setOf("high::m1", "other::m2"), setOf(ask(null), ask(null)))
        ApiHealthTracker.recordLatency(900, "fast-a::f1")
        ApiHealthTracker.recordLatency(5, "fast-b::f2")
        config = GatewayConfig(apis = listOf(profile("fast-a", "f1"), profile("fast-b", "f2")), strategy = "FASTEST", model = "f1")
        // FASTEST goes by recorded latency, 5 ms over 900 ms, even though f1 was asked for.
        assertEquals("fast-b::f2", ask("f1"))
        repeat(3) { ApiHealthTracker.applyCooldown("smart-a::s1", CallError.UNKNOWN) }
        config = GatewayConfig(apis = listOf(profile("smart-a", "s1"), profile("smart-b", "s2")), strategy = "SMART")
        // Three failures on smart-a make SMART send the s1 request to smart-b.
        assertEquals("smart-b::s2", ask("s1"))
    }

    @Test
    fun fallbackLimitsAndCooldownsDecideWhatIsTried() {
        config = GatewayConfig(apis = listOf(profile("f", "fail-500"), profile("ok", "m")), autoFallback = false, retryCount = 0)
        // With retryCount 0 the 500 is tried once and passed back to the client.
        assertEquals("HTTP 500", ask("fail-500"))
        // The failed route cools down and is skipped; without fallback nothing else is tried.
        assertEquals("HTTP 503", ask("fail-500"))
        config = config.copy(autoFallback = true)
        // With fallback on, the cooling route is skipped and the other profile answers.
        assertEquals("ok::m", ask("fail-500"))
        // A 401 is not a reason to change model.
        config = GatewayConfig(apis = listOf(profile("auth", "a1").copy(apiKey = "bad-key"), profile("ok", "m")))
        assertEquals("HTTP 401", ask("a1"))
        config = config.copy(autoFallback = false)
        assertEquals("HTTP 404", ask("unknown-model"))
        config = GatewayConfig(apis = listOf(profile("lim", "l1").copy(requestsPerMinute = 1)), autoFallback = false)
        assertEquals("lim::l1", ask("l1"))
        // requestsPerMinute 1 lets the first call through and refuses the second in the same
        // minute with 503.
        assertEquals("HTTP 503", ask("l1"))
    }

    @Test
    fun requestsAreConvertedToEachProtocolWithTheInjectedSystemText() {
        val cfg = GatewayConfig(
            personaEnabled = true, personaName = "小云", personaAge = 20, personaStyle = "活泼",
            thinkingEnabled = true, thinkingLevel = "CUSTOM", thinkingCustomPrompt = "一步步想",
        )
        val body = Json.parseToJsonElement("""{"model":"x","temperature":0.5,"messages":[{"role":"system","content":"sys"},{"role":"user","content":[{"type":"text","text":"hi"}]}]}""").jsonObject
        val anthropic = gateway.prepare(cfg, profile("a", "c", protocol = "ANTHROPIC").copy(apiKey = "k"), "c", body, false)
        val sent = Json.parseToJsonElement(anthropic.body).jsonObject
        // A route with the ANTHROPIC protocol posts to /v1/messages on the profile's base URL and
        // sends the key in x-api-key.
        assertEquals("$upstream/v1/messages", anthropic.url)
        assertEquals("k", anthropic.headers["x-api-key"])
        // The persona sentence, the custom thinking prompt and the request's own system message
        // are joined with blank lines into the top-level system field.
        assertEquals("请以这个人物的身份回答：你叫小云，20岁。语气风格：活泼。\n\n一步步想\n\nsys", sent["system"]!!.jsonPrimitive.content)
        // The system message leaves the message list, and the user's text parts are flattened into
        // one string.
        assertEquals("hi", sent["messages"]!!.jsonArray.single().jsonObject["content"]!!.jsonPrimitive.content)
        // The request has no max_tokens, so 4096 is sent.
        assertEquals(4096, sent["max_tokens"]!!.jsonPrimitive.content.toInt())
        val gemini = gateway.prepare(cfg, profile("g", "gm", protocol = "GEMINI"), "gm", body, true)
        // The hidden vendor-host test gives every other host the /openai/v1 suffix.
        assertEquals("$upstream/openai/v1/models/gm:streamGenerateContent?alt=sse", gemini.url)
        assertTrue("systemInstruction" in Json.parseToJsonElement(gemini.body).jsonObject)
        val ollama = Json.parseToJsonElement(gateway.prepare(cfg, profile("o", "om", protocol = "OLLAMA"), "om", body, true).body).jsonObject
        // The OLLAMA form keeps the system text as the first message.
        assertEquals(listOf("system", "user"), ollama["messages"]!!.jsonArray.map { it.jsonObject["role"]!!.jsonPrimitive.content })
        val openAi = Json.parseToJsonElement(gateway.prepare(GatewayConfig(), profile("p", "pm"), "pm", body, false).body).jsonObject
        // The route's model replaces the requested x. With persona and thinking off, both messages
        // pass on and the count stays at 2.
        assertEquals("pm", openAi["model"]!!.jsonPrimitive.content)
        assertEquals(2, openAi["messages"]!!.jsonArray.size)
    }
}
