/*
 * Starts GatewayService under Robolectric on a config stored in the preferences ConfigStore reads,
 * with stub upstreams, then drives it over real HTTP. The tests cover port fallback and the stop
 * action, info endpoints and CORS, chat relayed through each protocol with and without streaming,
 * fallback with cooldown, and access keys limited to their models. serve is the only way in. It
 * sets the port field from the effective port the service reports to AppState, and every request
 * helper uses that field.
 */
package app.gateway

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.allevel.gateway.service.GatewayService
import java.net.ServerSocket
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import state.AppState
import stubs.UpstreamStub

/** The gateway jobs, run as the app runs them: GatewayService started on a stored config, upstreams from stubs/. */
@RunWith(RobolectricTestRunner::class)
class GatewayServerTest {
    private val http = OkHttpClient()
    private val stub = UpstreamStub.start(0)
    private val upstream = "http://127.0.0.1:${stub.second}"
    /**
     * Held so tearDown can destroy the service each test started.
     */
    private var service: ServiceController<GatewayService>? = null
    private var port = 0

    @After
    fun tearDown() {
        service?.destroy()
        stub.first.stop(0, 0)
    }

    private fun profile(id: String, protocol: String, vararg models: String) =
        ApiProfile(id = id, name = id, baseUrl = upstream, protocol = protocol, selectedModels = models.toList())

    private fun serve(config: GatewayConfig, startPort: Int = freePort()) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // prewarm is turned off, and an empty model becomes stub-chat, so a request without a
        // model still has a default to route to.
        val stored = config.copy(port = startPort, model = config.model.ifEmpty { "stub-chat" }, prewarm = false)
        context.getSharedPreferences("qitong_gateway_lite", Context.MODE_PRIVATE).edit()
            .putString("config", Json.encodeToString(GatewayConfig.serializer(), stored)).commit()
        // The port is read right after startCommand returns, so the test depends on the service
        // reporting it during that call.
        service = Robolectric.buildService(GatewayService::class.java).create().startCommand(0, 1)
        port = AppState.state.value.effectiveRecognizedPort
    }

    /**
     * Binds port 0 to learn a free port, then releases it for the service.
     */
    private fun freePort() = ServerSocket(0).use { it.localPort }

    private fun get(path: String) = http.newCall(Request.Builder().url("http://127.0.0.1:$port$path").build()).execute().use { it.code to it.body.string() }

    private fun chat(body: String, path: String = "/v1/chat/completions", key: String? = null): Pair<Int, String> {
        val request = Request.Builder().url("http://127.0.0.1:$port$path").post(body.toRequestBody("application/json".toMediaType()))
        key?.let { request.header("Authorization", "Bearer $it") }
        return http.newCall(request.build()).execute().use { it.code to it.body.string() }
    }

    private fun json(text: String) = Json.parseToJsonElement(text).jsonObject

    /**
     * The text of the first choice's message in a non-streaming reply.
     */
    private fun answer(text: String) = json(text)["choices"]!!.jsonArray[0].jsonObject["message"]!!.jsonObject["content"]!!.jsonPrimitive.content

    /**
     * One profile per protocol, each selecting its own model on the stub.
     */
    private val all = GatewayConfig(apis = listOf(
        profile("oa", "OPENAI", "stub-chat"), profile("an", "ANTHROPIC", "claude-x"),
        profile("ge", "GEMINI", "gemini-x"), profile("ol", "OLLAMA", "llama-x"),
    ))

    @Test
    fun startsOnTheNextPortWhenBusyAndStopsOnItsStopAction() {
        ServerSocket(0).use { busy ->
            serve(all, busy.localPort)
            assertEquals(busy.localPort + 1, port)
        }
        val status = AppState.state.value
        assertTrue(status.isLocalRunning)
        // The log records that the first port was taken.
        assertTrue(status.logs.any { "被占用" in it })
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        assertEquals("gateway_status", shadowOf(manager).notificationChannels.single().id)
        // The foreground notification shows the address with the port actually used.
        assertTrue(shadowOf(service!!.get()).lastForegroundNotification.extras.getString("android.text")!!.contains(":$port/v1"))
        assertEquals(200, get("/health").first)
        // The stop action goes through startCommand like any start intent.
        service!!.withIntent(Intent().setAction("com.allevel.gateway.action.STOP")).startCommand(0, 2)
        assertFalse(AppState.state.value.isLocalRunning)
        assertTrue(shadowOf(service!!.get()).isStoppedBySelf)
        // Binding the port again throws if the server still holds it, so this checks the port was
        // released.
        ServerSocket(port).close()
    }

    @Test
    fun infoEndpointsAndCors() {
        serve(all)
        // For this four-profile config the root page's endpoints field reads 4.
        assertEquals(4, json(get("/").second)["endpoints"]!!.jsonPrimitive.content.toInt())
        assertEquals("{\"status\":\"ok\",\"port\":$port}", get("/health").second)
        assertEquals("ok", json(get("/stats").second)["status"]!!.jsonPrimitive.content)
        val ids = json(get("/v1/models").second)["data"]!!.jsonArray.map { it.jsonObject["id"]!!.jsonPrimitive.content }
        // Model ids are listed in profile order.
        assertEquals(listOf("stub-chat", "claude-x", "gemini-x", "llama-x"), ids)
        assertEquals(get("/v1/models"), get("/models"))
        http.newCall(Request.Builder().url("http://127.0.0.1:$port/v1/chat/completions").method("OPTIONS", null).build()).execute().use {
            assertEquals(204, it.code)
            assertEquals("*", it.header("Access-Control-Allow-Origin"))
        }
    }

    @Test
    fun chatIsRelayedThroughEachProtocol() {
        serve(all)
        for (model in listOf("stub-chat", "claude-x", "gemini-x", "llama-x")) {
            // The stub answers "[model] text", and the path without /v1 is accepted too.
            val (code, body) = chat("""{"model":"$model","messages":[{"role":"user","content":"hi"}]}""", "/chat/completions")
            assertEquals(200, code)
            assertEquals("[$model] hi", answer(body))
            val (_, events) = chat("""{"model":"$model","stream":true,"messages":[{"role":"user","content":"a b"}]}""")
            // Streamed replies are server-sent events; the content deltas of all data lines,
            // joined, must give the whole answer.
            val text = events.lines().filter { it.startsWith("data: {") }.joinToString("") {
                json(it.removePrefix("data: "))["choices"]!!.jsonArray[0].jsonObject["delta"]!!.jsonObject["content"]?.jsonPrimitive?.content.orEmpty()
            }
            assertEquals("[$model] a b", text)
            // The stream ends with the [DONE] sentinel.
            assertTrue(events.trimEnd().endsWith("data: [DONE]"))
        }
        // No model in the request: the default model answers.
        assertEquals("[stub-chat] x", answer(chat("""{"messages":[{"role":"user","content":"x"}]}""").second))
    }

    @Test
    fun failingRouteFallsBackAndCoolsDown() {
        // With retryCount 0, a single 503 is enough to leave the bad route.
        serve(all.copy(apis = listOf(profile("bad", "OPENAI", "fail-503"), profile("good", "ANTHROPIC", "claude-x")), retryCount = 0))
        assertEquals("[claude-x] q", answer(chat("""{"model":"fail-503","messages":[{"role":"user","content":"q"}]}""").second))
        // /stats lists per-route stats keyed api::model. The failed route shows SERVER and time
        // left on its cooldown.
        val route = json(get("/stats").second)["uptimeRouteStats"]!!.jsonArray.map { it.jsonObject }.single { it["route"]!!.jsonPrimitive.content == "bad::fail-503" }
        assertEquals("SERVER", route["lastError"]!!.jsonPrimitive.content)
        assertTrue(route["cooldownRemainingMs"]!!.jsonPrimitive.content.toLong() > 0)
        val recent = json(get("/stats").second)["recentCalls"]!!.jsonArray.map { it.jsonObject["route"]!!.jsonPrimitive.content }
        // recentCalls is newest first: the fallback success, then the failure.
        assertEquals(listOf("good::claude-x", "bad::fail-503"), recent.take(2))
        // The fallback to good is logged.
        assertTrue(AppState.state.value.logs.any { "降级到 good" in it })
    }

    @Test
    fun keysAreCheckedWithTheirModels() {
        val keys = listOf(AccessKey(key = "sk-a", allowedModels = listOf("claude-x")), AccessKey(key = "sk-off", enabled = false))
        serve(all.copy(accessKeys = keys, gatewayKey = "gw"))
        val ask = """{"model":"claude-x","messages":[{"role":"user","content":"k"}]}"""
        // Once keys are configured, a missing, unknown or disabled key gets 401.
        assertEquals(401, chat(ask).first)
        assertEquals(401, chat(ask, key = "wrong").first)
        assertEquals(401, chat(ask, key = "sk-off").first)
        assertEquals(200, chat(ask, key = "sk-a").first)
        // sk-a may only use claude-x, so another model gets 403, while the gateway key gw may use
        // it.
        assertEquals(403, chat(ask.replace("claude-x", "gemini-x"), key = "sk-a").first)
        assertEquals(200, chat(ask.replace("claude-x", "gemini-x"), key = "gw").first)
        // The key may come in x-api-key, and the model list then shows only what that key allows.
        val models = http.newCall(Request.Builder().url("http://127.0.0.1:$port/v1/models").header("x-api-key", "sk-a").build()).execute().use { it.body.string() }
        assertEquals(listOf("claude-x"), json(models)["data"]!!.jsonArray.map { it.jsonObject["id"]!!.jsonPrimitive.content })
    }
}
