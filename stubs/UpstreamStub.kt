/*
 * Stand-in for the upstream AI APIs the gateway relays to, which can't be had here: one small
 * server on loopback that speaks what the gateway sends (OpenAI chat/models, Anthropic messages,
 * Gemini generateContent and its stream, Ollama /api/chat and /api/tags). Paths are matched by
 * suffix, since a base URL may carry a vendor path. Each answer is computed from the request:
 * the reply names the model and echoes the last user message, with the system text it got.
 * A model named "fail-<code>" (e.g. fail-503) gets that HTTP status; the key "bad-key" gets 401.
 * The model lists name the models given by -Dstub.models (comma separated).
 */
package stubs

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.httpMethod
import io.ktor.server.request.path
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondText
import io.ktor.server.response.respondTextWriter
import io.ktor.server.routing.Route
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

object UpstreamStub {
    private val models get() = System.getProperty("stub.models", "stub-chat,stub-fast").split(',').map { it.trim() }.filter { it.isNotEmpty() }

    /** Starts the stand-in on 127.0.0.1:[port] (0 = any free port) and returns it with the bound port. */
    fun start(port: Int): Pair<EmbeddedServer<*, *>, Int> {
        val server = embeddedServer(CIO, port = port, host = "127.0.0.1") {
            routing {
                release()
                route("{...}") { upstream() }
            }
        }.start(wait = false)
        return server to runBlocking { server.engine.resolvedConnectors().first().port }
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val (_, port) = start(Integer.getInteger("stub.port", 18080))
        println("STUB-READY http://127.0.0.1:$port")
        Thread.currentThread().join()
    }

    private fun Route.upstream() = handle {
        val path = call.request.path()
        val post = call.request.httpMethod.value == "POST"
        // Only the x-api-key and Bearer headers are read, so a Gemini-style key sent as the key
        // query parameter is never refused here, whereas Gemini rejects an invalid key.
        val key = call.request.headers["x-api-key"] ?: call.request.headers["Authorization"]?.removePrefix("Bearer ")
        if (key == "bad-key") return@handle call.respondText("""{"error":{"message":"invalid api key"}}""", ContentType.Application.Json, HttpStatusCode.Unauthorized)
        val body = if (post) runCatching { Json.parseToJsonElement(call.receiveText()).jsonObject }.getOrNull() ?: JsonObject(emptyMap()) else JsonObject(emptyMap())
        when {
            post && path.endsWith("/chat/completions") -> openAi(call, body)
            post && path.endsWith("/messages") -> anthropic(call, body)
            post && (path.endsWith(":generateContent") || path.endsWith(":streamGenerateContent")) -> gemini(call, body, path)
            post && path.endsWith("/api/chat") -> ollama(call, body)
            path.endsWith("/api/tags") -> json(call, buildJsonObject { putJsonArray("models") { models.forEach { addJsonObject { put("name", it) } } } })
            path.endsWith("/models") && call.request.queryParameters["key"] != null ->
                json(call, buildJsonObject { putJsonArray("models") { models.forEach { addJsonObject { put("name", "models/$it") } } } })
            path.endsWith("/models") -> json(call, buildJsonObject { putJsonArray("data") { models.forEach { addJsonObject { put("id", it); put("object", "model") } } } })
            else -> call.respondText("""{"error":{"message":"no such path $path"}}""", ContentType.Application.Json, HttpStatusCode.NotFound)
        }
    }

    private suspend fun json(call: ApplicationCall, value: JsonElement) = call.respondText(value.toString(), ContentType.Application.Json)

    private fun text(value: JsonElement?): String = when (value) {
        is JsonPrimitive -> value.contentOrNull.orEmpty()
        is JsonArray -> value.joinToString("") { ((it as? JsonObject)?.get("text") as? JsonPrimitive)?.contentOrNull.orEmpty() }
        else -> ""
    }

    private fun string(obj: JsonObject, name: String) = (obj[name] as? JsonPrimitive)?.contentOrNull

    private fun stream(obj: JsonObject) = string(obj, "stream") == "true"

    /** The reply: the model, the last user message and the system text the request carried. */
    private fun reply(model: String, lastUser: String, system: String) =
        "[$model] $lastUser" + if (system.isNotBlank()) " | system: $system" else ""

    /** The error status a "fail-<code>" model asks for, or null. */
    private fun failure(model: String) = Regex("fail-(\\d{3})").find(model)?.groupValues?.get(1)?.toInt()

    private suspend fun fail(call: ApplicationCall, code: Int) =
        call.respondText("""{"error":{"message":"stub failure $code"}}""", ContentType.Application.Json, HttpStatusCode.fromValue(code))

    private fun words(text: String) = text.split(" ").mapIndexed { i, w -> if (i == 0) w else " $w" }

    private suspend fun openAi(call: ApplicationCall, body: JsonObject) {
        val model = string(body, "model").orEmpty()
        failure(model)?.let { return fail(call, it) }
        val messages = (body["messages"] as? JsonArray).orEmpty().map { it.jsonObject }
        val system = messages.filter { string(it, "role") == "system" }.joinToString("\n\n") { text(it["content"]) }
        val answer = reply(model, messages.lastOrNull { string(it, "role") == "user" }?.let { text(it["content"]) }.orEmpty(), system)
        if (!stream(body)) {
            // The reply has no usage object, whereas OpenAI's chat completions report token usage.
            return json(call, buildJsonObject {
                put("id", "stub-1"); put("object", "chat.completion"); put("model", model)
                putJsonArray("choices") { addJsonObject { put("index", 0); putJsonObject("message") { put("role", "assistant"); put("content", answer) }; put("finish_reason", "stop") } }
            })
        }
        // OpenAI's last stream chunk carries a finish_reason, but these chunks carry only delta
        // content and the stream goes straight to [DONE].
        call.respondTextWriter(ContentType.Text.EventStream) {
            words(answer).forEach { w ->
                write("data: " + buildJsonObject { put("object", "chat.completion.chunk"); put("model", model); putJsonArray("choices") { addJsonObject { put("index", 0); putJsonObject("delta") { put("content", w) } } } } + "\n\n")
                flush()
            }
            write("data: [DONE]\n\n")
        }
    }

    private suspend fun anthropic(call: ApplicationCall, body: JsonObject) {
        val model = string(body, "model").orEmpty()
        failure(model)?.let { return fail(call, it) }
        val messages = (body["messages"] as? JsonArray).orEmpty().map { it.jsonObject }
        val answer = reply(model, messages.lastOrNull { string(it, "role") == "user" }?.let { text(it["content"]) }.orEmpty(), text(body["system"]))
        if (!stream(body)) {
            return json(call, buildJsonObject {
                put("id", "msg_stub"); put("type", "message"); put("role", "assistant"); put("model", model)
                putJsonArray("content") { addJsonObject { put("type", "text"); put("text", answer) } }
                put("stop_reason", "end_turn")
                putJsonObject("usage") { put("input_tokens", messages.size); put("output_tokens", words(answer).size) }
            })
        }
        // Anthropic's stream also sends content_block_start, content_block_stop and message_delta
        // events and puts a message object in message_start, but this one sends only a bare
        // message_start, the text deltas and message_stop.
        call.respondTextWriter(ContentType.Text.EventStream) {
            write("event: message_start\ndata: {\"type\":\"message_start\"}\n\n")
            words(answer).forEach { w ->
                write("event: content_block_delta\ndata: " + buildJsonObject { put("type", "content_block_delta"); putJsonObject("delta") { put("type", "text_delta"); put("text", w) } } + "\n\n")
                flush()
            }
            write("event: message_stop\ndata: {\"type\":\"message_stop\"}\n\n")
        }
    }

    private suspend fun gemini(call: ApplicationCall, body: JsonObject, path: String) {
        val model = path.substringAfterLast("/models/").substringBefore(':')
        failure(model)?.let { return fail(call, it) }
        val contents = (body["contents"] as? JsonArray).orEmpty().map { it.jsonObject }
        val system = text(((body["systemInstruction"] as? JsonObject)?.get("parts")))
        val answer = reply(model, contents.lastOrNull { string(it, "role") == "user" }?.let { text(it["parts"]) }.orEmpty(), system)
        fun chunk(part: String, finish: String?) = buildJsonObject {
            putJsonArray("candidates") {
                addJsonObject {
                    putJsonObject("content") { put("role", "model"); putJsonArray("parts") { addJsonObject { put("text", part) } } }
                    if (finish != null) put("finishReason", finish)
                }
            }
            putJsonObject("usageMetadata") { put("promptTokenCount", contents.size); put("candidatesTokenCount", words(answer).size) }
        }
        if (path.endsWith(":generateContent")) return json(call, chunk(answer, "STOP"))
        call.respondTextWriter(ContentType.Text.EventStream) {
            val parts = words(answer)
            parts.forEachIndexed { i, w ->
                write("data: " + chunk(w, if (i == parts.lastIndex) "STOP" else null) + "\n\n")
                flush()
            }
        }
    }

    private suspend fun ollama(call: ApplicationCall, body: JsonObject) {
        val model = string(body, "model").orEmpty()
        failure(model)?.let { return fail(call, it) }
        val messages = (body["messages"] as? JsonArray).orEmpty().map { it.jsonObject }
        val system = messages.filter { string(it, "role") == "system" }.joinToString("\n\n") { text(it["content"]) }
        val answer = reply(model, messages.lastOrNull { string(it, "role") == "user" }?.let { text(it["content"]) }.orEmpty(), system)
        fun line(content: String, done: Boolean) = buildJsonObject {
            put("model", model)
            putJsonObject("message") { put("role", "assistant"); put("content", content) }
            put("done", done)
            if (done) { put("done_reason", "stop"); put("prompt_eval_count", messages.size); put("eval_count", words(answer).size) }
        }
        if (string(body, "stream") == "false") return json(call, line(answer, true))
        call.respondTextWriter(ContentType("application", "x-ndjson")) {
            words(answer).forEach { w -> write(line(w, false).toString() + "\n"); flush() }
            write(line("", true).toString() + "\n")
        }
    }
}
