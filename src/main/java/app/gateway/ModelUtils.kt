/*
 * Runs an embedded CIO server whose handlers check the caller's key, choose (profile, model)
 * routes and relay each chat to an upstream in that route's protocol, answering in OpenAI's
 * format. handleChat walks the routes in order and skips any that ApiHealthTracker has in cooldown
 * or that are at their rate limit. For each remaining route it builds the upstream request with
 * prepare and sends it through executeRequest or streamRequest, then retries or falls back when
 * the call fails. Every result is recorded in ApiHealthTracker, whose cooldowns and statistics
 * feed back into later route choice and ordering. start must succeed before anything is served,
 * and stop undoes it.
 */
package app.gateway

import app.coroutine.LambdaDispatcher
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.receiveText
import io.ktor.server.response.header
import io.ktor.server.response.respondBytesWriter
import io.ktor.server.response.respondText
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * The gateway server: serves [module] on the port it binds and relays each OpenAI-style chat to
 * the configured upstream APIs, re-reading the config through [configProvider] on every request.
 */
class ModelUtils(val configProvider: () -> GatewayConfig, val onLog: (String) -> Unit) {
    /**
     * The port actually bound, read back from the engine; it stays 0 until start succeeds.
     */
    var port = 0
        private set

    /** Shared by every upstream call, so connections are pooled (and kept warm by ProviderWarmupJob). */
    val client: OkHttpClient = OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS).build()

    private var server: EmbeddedServer<*, *>? = null
    private var warmup: CoroutineScope? = null
    /**
     * Request counter for model rotation; floorMod in routes keeps the shift non-negative even
     * after the int wraps.
     */
    private val rotation = AtomicInteger()
    /**
     * For each route key, the times of the requests withinLimits let through, oldest first.
     */
    private val sentAt = ConcurrentHashMap<String, ConcurrentLinkedDeque<Long>>()

    /** An upstream call that did not succeed; status 0 when no HTTP answer came. */
    class Failure(val status: Int, val body: String, val error: CallError) {
        // 404, 429, 5xx and connection failures move on to the next route (失败自动降级).
        val fallsBack get() = status == 0 || status == 404 || status == 429 || status >= 500
    }

    /** Binds before returning: a busy port throws the engine's bind error. */
    fun start(port: Int, allowLan: Boolean) {
        val host = if (allowLan) "0.0.0.0" else "127.0.0.1"
        // A busy port throws here, before the engine starts and meets it on its own threads.
        java.net.ServerSocket().use { it.bind(java.net.InetSocketAddress(host, port)) }
        val engine = embeddedServer(CIO, port = port, host = host) { module(this@ModelUtils) }
        try {
            engine.start(wait = false)
            // Reading the port back means that a port argument of 0 records the port the engine
            // really bound.
            this.port = runBlocking { engine.engine.resolvedConnectors().first().port }
        } catch (e: Exception) {
            // Stops the half-started engine before the error is rethrown, so it keeps neither
            // threads nor the socket.
            engine.stop(0, 0)
            // The engine reports a busy port as a cancellation caused by the bind error.
            throw generateSequence<Throwable>(e) { it.cause }.firstOrNull { it is java.net.BindException } ?: e
        }
        // Stored only after a successful start, so after a failed start stop finds no server to
        // stop.
        server = engine
        // Warmup is decided from the config at start time; changing prewarm later takes effect
        // only at the next start.
        if (configProvider().prewarm) {
            // SupervisorJob keeps one failing child from cancelling the scope. The scope is kept
            // so that stop can cancel it.
            warmup = CoroutineScope(SupervisorJob() + Dispatchers.IO).also { scope ->
                scope.launch { ProviderWarmupJob(this@ModelUtils).run(scope) }
            }
        }
    }

    fun stop() {
        // Warmup is cancelled first, so it stops issuing upstream calls while the server shuts
        // down.
        warmup?.cancel()
        warmup = null
        // Allows a 100 ms grace period and at most 1000 ms in total before the engine is forced
        // down.
        server?.stop(100, 1000)
        server = null
    }

    suspend fun respondJson(call: ApplicationCall, json: String, status: HttpStatusCode = HttpStatusCode.OK) {
        // Every JSON reply carries the CORS headers, so browser clients can read errors as well as
        // answers.
        applyCors(call)
        call.respondText(json, ContentType.Application.Json, status)
    }

    private suspend fun respondError(call: ApplicationCall, status: HttpStatusCode, message: String, type: String) {
        onLog("拒绝 ${status.value}: $message")
        // OpenAI's error shape: message, type, and the numeric HTTP status as code.
        respondJson(call, buildJsonObject {
            putJsonObject("error") { put("message", message); put("type", type); put("code", status.value) }
        }.toString(), status)
    }

    /**
     * The models a caller may use (empty = all), or null when it is refused. Keys are checked once
     * a gateway key or any access key is set; a disabled access key is refused.
     */
    private fun allowedModels(call: ApplicationCall, config: GatewayConfig): List<String>? {
        // With no gateway key and no non-blank access key, checking is off and every caller gets
        // all models.
        if (config.gatewayKey.isBlank() && config.accessKeys.none { it.key.isNotBlank() }) return emptyList()
        // Authorization wins over x-api-key. A value without the Bearer prefix is used whole as
        // the token.
        val token = (call.request.headers["Authorization"]?.removePrefix("Bearer ") ?: call.request.headers["x-api-key"])?.trim()
        if (token.isNullOrEmpty()) return null
        if (token == config.gatewayKey) return emptyList()
        // A token that matches no enabled access key gives null, which refuses the call. A
        // matching key's list may itself be empty, which means all models.
        return config.enabledAccessKeys().firstOrNull { it.key == token }?.allowedModels
    }

    suspend fun handleModels(call: ApplicationCall) {
        // The config is read and normalized on each request, so edits apply without restarting the
        // server.
        val config = configProvider().normalized()
        val allowed = allowedModels(call, config) ?: return respondError(call, HttpStatusCode.Unauthorized, "访问密钥无效", "invalid_api_key")
        val apis = config.usableEndpoints()
        val models = config.orderedModels().filter { allowed.isEmpty() || it in allowed }
        respondJson(call, buildJsonObject {
            put("object", "list")
            putJsonArray("data") {
                models.forEach { model ->
                    addJsonObject {
                        put("id", model)
                        put("object", "model")
                        put("created", 0)
                        // owned_by is the display name of the first usable profile that lists the
                        // model.
                        put("owned_by", apis.first { model in it.selectedModels }.displayName)
                    }
                }
            }
        }.toString())
    }

    suspend fun handleChat(call: ApplicationCall) {
        val config = configProvider().normalized()
        val allowed = allowedModels(call, config) ?: return respondError(call, HttpStatusCode.Unauthorized, "访问密钥无效", "invalid_api_key")
        // An unreadable body, malformed JSON and JSON that is not an object all get the same 400.
        val body = runCatching { JsonConfig.json.parseToJsonElement(call.receiveText()).jsonObject }.getOrNull()
            ?: return respondError(call, HttpStatusCode.BadRequest, "请求体不是 JSON 对象", "invalid_request_error")
        // A request without a model takes the default model.
        val requested = (body["model"] as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotBlank() } ?: config.model
        // The key's model list is checked against the requested model here; routes filters
        // fallback models by the same list.
        if (allowed.isNotEmpty() && requested !in allowed) {
            return respondError(call, HttpStatusCode.Forbidden, "该密钥不允许使用模型 $requested", "permission_denied")
        }
        // A missing or non-boolean stream field means a non-streaming call.
        val stream = (body["stream"] as? JsonPrimitive)?.booleanOrNull == true
        onLog("请求 $requested${if (stream) "（流式）" else ""}")
        val routes = routes(config, requested, allowed)
        if (routes.isEmpty()) return respondError(call, HttpStatusCode.NotFound, "没有接口提供模型 $requested", "model_not_found")
        var last: Failure? = null
        for ((api, model) in routes) {
            val key = ApiHealthTracker.routeKey(api.id, model)
            // Routes in cooldown are skipped before withinLimits, so they use up none of their
            // rate limit.
            if (!ApiHealthTracker.isAvailable(key)) {
                onLog("跳过 ${api.displayName} · $model：冷却中")
                continue
            }
            // withinLimits records the request when it passes, so a route's count grows only when
            // the route is actually tried.
            if (!withinLimits(api, key)) {
                onLog("跳过 ${api.displayName} · $model：已达频率上限")
                continue
            }
            // last is set only after a route has really failed, so routes that were merely skipped
            // never log a fallback.
            if (last != null) onLog("降级到 ${api.displayName} · $model")
            // Built once per route and reused for each retry of that route.
            val prepared = prepare(config, api, model, body, stream)
            var failure: Failure?
            var attempt = 0
            // Runs once, then retries only connection failures (status 0) and 5xx answers. With
            // retryCount 2, attempt goes 0, 1, 2, so the call runs at most three times. On success
            // the client already has its answer, so the handler just returns.
            do {
                val start = System.currentTimeMillis()
                failure = if (stream) streamRequest(call, api, prepared, model, start) else executeRequest(call, api, prepared, model, start)
                if (failure == null) return
            } while (attempt++ < config.retryCount && (failure.status == 0 || failure.status >= 500))
            last = failure
            // Without autoFallback, or on a status such as 400 or 401 that fallsBack does not
            // accept, this route's failure is final.
            if (!config.autoFallback || !failure.fallsBack) break
        }
        // last stays null only when every route was skipped for cooldown or limits.
        val failure = last ?: return respondError(call, HttpStatusCode.ServiceUnavailable, "所有接口都在冷却或已达频率上限", "no_available_route")
        // A connection failure becomes 502; any upstream status is passed on as it came.
        val status = if (failure.status == 0) HttpStatusCode.BadGateway else HttpStatusCode.fromValue(failure.status)
        respondError(call, status, "上游失败（${failure.error.name}）：${failure.body.take(300)}", "upstream_error")
    }

    /**
     * The (profile, model) routes to try: the requested model first, then the fallback order; each
     * model's profiles by their priority for it; then reordered by the strategy.
     */
    private fun routes(config: GatewayConfig, requested: String, allowed: List<String>): List<Pair<ApiProfile, String>> {
        val ordered = config.orderedModels().filter { allowed.isEmpty() || it in allowed }
        // The requested model goes first, then the rest in configured order: with ordered [a, b,
        // c], a request for b gives [b, a, c]. A model missing from the list is served only
        // through fallback.
        var models = if (requested in ordered) listOf(requested) + (ordered - requested) else if (config.autoFallback) ordered else emptyList()
        if (config.rotateModels && models.isNotEmpty()) {
            // 多模型轮询: each request starts one model further along.
            val shift = Math.floorMod(rotation.getAndIncrement(), models.size)
            // With [b, a, c] and a counter of 4, the shift is 1 and the list becomes [a, c, b].
            models = models.drop(shift) + models.take(shift)
        }
        // Without fallback only the first model is tried.
        if (!config.autoFallback) models = models.take(1)
        val apis = config.usableEndpoints()
        // For each model, its profiles are sorted by modelPriority, highest first, with a missing
        // priority counting as 0.
        val routes = models.flatMap { model ->
            apis.filter { model in it.selectedModels }.sortedByDescending { it.modelPriority[model] ?: 0 }.map { it to model }
        }
        fun key(route: Pair<ApiProfile, String>) = ApiHealthTracker.routeKey(route.first.id, route.second)
        // FASTEST puts routes with no recorded latency last, and SMART sorts by descending weight.
        // Both sorts are stable, so ties keep the priority order.
        return when (config.strategy) {
            "FASTEST" -> routes.sortedBy { route -> ApiHealthTracker.keyStats[key(route)]?.avgLatencyMs?.takeIf { it > 0 } ?: Long.MAX_VALUE }
            "SMART" -> routes.sortedByDescending { ApiHealthTracker.keyWeight(key(it)) }
            else -> routes
        }
    }

    /** Counts this request against the route's per-minute, per-hour and per-day limits (0 = none). */
    private fun withinLimits(api: ApiProfile, key: String): Boolean {
        val now = System.currentTimeMillis()
        val times = sentAt.getOrPut(key) { ConcurrentLinkedDeque() }
        // The deque is oldest first because new times go to the end, so pruning from the front
        // drops entries a day old or more. Once the deque is empty, peekFirst returns null and the
        // loop stops.
        while ((times.peekFirst() ?: now) <= now - DAY_MS) times.pollFirst()
        // A limit of 0 or less disables that window. For example, with requestsPerMinute 3 and
        // three sends in the last 60 s, a fourth is refused.
        fun over(limit: Int, window: Long) = limit > 0 && times.count { it > now - window } >= limit
        if (over(api.requestsPerMinute, 60_000) || over(api.requestsPerHour, 3_600_000) || over(api.requestsPerDay, DAY_MS)) return false
        // Only accepted requests are recorded, so refused ones do not lengthen the block.
        times.addLast(now)
        return true
    }

    /** The persona, thinking and profile prompts as one system text ("" when none is set). */
    private fun systemText(config: GatewayConfig, api: ApiProfile): String {
        // Order of parts: the profile's own prompt, then the persona, then the thinking
        // instruction, joined by blank lines.
        val parts = mutableListOf<String>()
        if (api.personaPrompt.isNotBlank()) parts += api.personaPrompt.trim()
        if (config.personaEnabled) {
            parts += buildString {
                append("请以这个人物的身份回答")
                if (config.personaName.isNotBlank()) append("：你叫${config.personaName.trim()}")
                if (config.personaAge > 0) append("，${config.personaAge}岁")
                append("。")
                if (config.personaTraits.isNotBlank()) append("性格：${config.personaTraits.trim()}。")
                if (config.personaStyle.isNotBlank()) append("语气风格：${config.personaStyle.trim()}。")
                if (config.personaBackground.isNotBlank()) append("背景：${config.personaBackground.trim()}。")
            }
        }
        if (config.thinkingEnabled) {
            // Any level other than LIGHT, DEEP or CUSTOM gets the most thorough text. A blank
            // custom prompt adds nothing.
            val thinking = when (config.thinkingLevel) {
                "LIGHT" -> "回答前先想一下再答，只给结论。"
                "DEEP" -> "回答前分析需求、解法、优缺点并自我核对。"
                "CUSTOM" -> config.thinkingCustomPrompt.trim()
                else -> "回答前多轮推演、考虑反例与边界、核验事实并自我反驳。"
            }
            if (thinking.isNotEmpty()) parts += thinking
        }
        return parts.joinToString("\n\n")
    }

    /** The upstream request for one route, in the route's protocol. */
    fun prepare(config: GatewayConfig, api: ApiProfile, model: String, body: JsonObject, stream: Boolean): PreparedChat {
        val protocol = resolveProtocol(api)
        val endpoints = EndpointResolver.buildEndpoints(api.toConnection().baseUrl, protocol.name)
        // A chatPath starting with http is used as a full URL. Any other non-blank chatPath is
        // appended to apiRoot. Otherwise the resolved chat URL is used. In every case {model} is
        // then filled in.
        var url = when {
            api.chatPath.startsWith("http") -> api.chatPath
            api.chatPath.isNotBlank() -> endpoints.apiRoot + "/" + api.chatPath.trimStart('/')
            else -> endpoints.chatUrl
        }.replace("{model}", model)
        // Gemini streams from a different method, and alt=sse asks for SSE framing.
        if (protocol == ApiProtocol.GEMINI && stream) url = url.replace(":generateContent", ":streamGenerateContent?alt=sse")
        val headers = linkedMapOf("Content-Type" to "application/json")
        // The key is sent in the header forms of all four protocols, so one profile works
        // whichever protocol it resolves to. With a blank key none of these headers, including
        // anthropic-version, is sent.
        if (api.apiKey.isNotBlank()) {
            headers["Authorization"] = "Bearer ${api.apiKey}"
            headers["x-api-key"] = api.apiKey
            headers["x-goog-api-key"] = api.apiKey
            headers["anthropic-version"] = "2023-06-01"
        }
        val injected = systemText(config, api)
        val messages = (body["messages"] as? JsonArray).orEmpty().filterIsInstance<JsonObject>()
        fun role(message: JsonObject) = (message["role"] as? JsonPrimitive)?.contentOrNull ?: "user"
        fun text(message: JsonObject) = LambdaDispatcher(12).invoke(message) as String
        // The injected text and every client system message, with blank ones dropped, form one
        // text for the protocols that take the system prompt apart from the messages.
        val system = (listOf(injected) + messages.filter { role(it) == "system" }.map(::text)).filter { it.isNotBlank() }.joinToString("\n\n")
        val chat = messages.filter { role(it) != "system" }
        val upstream = when (protocol) {
            // OpenAI keeps the client's body and replaces only model and messages, so fields such
            // as temperature pass through. The client's system messages stay in place, and the
            // injected one comes first.
            ApiProtocol.OPENAI -> JsonObject(body + mapOf("model" to JsonPrimitive(model), "messages" to buildJsonArray {
                if (injected.isNotBlank()) addJsonObject { put("role", "system"); put("content", injected) }
                messages.forEach { add(it) }
            }))
            ApiProtocol.ANTHROPIC -> buildJsonObject {
                put("model", model)
                // 4096 when max_tokens is missing or not an integer.
                put("max_tokens", (body["max_tokens"] as? JsonPrimitive)?.contentOrNull?.toIntOrNull() ?: 4096)
                if (system.isNotEmpty()) put("system", system)
                putJsonArray("messages") {
                    // Any role other than assistant is sent as user.
                    chat.forEach { m -> addJsonObject { put("role", if (role(m) == "assistant") "assistant" else "user"); put("content", text(m)) } }
                }
                put("stream", stream)
                body["temperature"]?.let { put("temperature", it) }
                body["top_p"]?.let { put("top_p", it) }
            }
            ApiProtocol.GEMINI -> buildJsonObject {
                putJsonArray("contents") {
                    chat.forEach { m ->
                        addJsonObject {
                            // Gemini names the assistant role model.
                            put("role", if (role(m) == "assistant") "model" else "user")
                            putJsonArray("parts") { addJsonObject { put("text", text(m)) } }
                        }
                    }
                }
                if (system.isNotEmpty()) putJsonObject("systemInstruction") { putJsonArray("parts") { addJsonObject { put("text", system) } } }
                putJsonObject("generationConfig") {
                    body["temperature"]?.let { put("temperature", it) }
                    // The client's max_tokens is passed on as maxOutputTokens; if it is missing,
                    // the upstream's own default applies.
                    body["max_tokens"]?.let { put("maxOutputTokens", it) }
                }
            }
            ApiProtocol.OLLAMA -> buildJsonObject {
                put("model", model)
                putJsonArray("messages") {
                    if (system.isNotEmpty()) addJsonObject { put("role", "system"); put("content", system) }
                    // Ollama keeps each message's role as sent.
                    chat.forEach { m -> addJsonObject { put("role", role(m)); put("content", text(m)) } }
                }
                put("stream", stream)
            }
        }
        return PreparedChat(url, headers, upstream.toString(), protocol)
    }

    private suspend fun send(prepared: PreparedChat, stream: Boolean): Response {
        // The timeout is clamped, so 5 becomes 10 and 7200 becomes 3600 seconds.
        val timeout = configProvider().timeoutSeconds.coerceIn(10, 3600).toLong()
        val builder = client.newBuilder().readTimeout(timeout, TimeUnit.SECONDS)
        // callTimeout bounds the whole call, so it is set only when not streaming. A stream is
        // limited only by the read timeout between reads.
        if (!stream) builder.callTimeout(timeout, TimeUnit.SECONDS)
        val request = Request.Builder().url(prepared.url).post(prepared.body.toRequestBody("application/json".toMediaType()))
        prepared.headers.forEach { (name, value) -> request.header(name, value) }
        // newBuilder reuses the shared client's connection pool. execute blocks, so it runs on the
        // IO dispatcher.
        return withContext(Dispatchers.IO) { builder.build().newCall(request.build()).execute() }
    }

    private fun succeeded(api: ApiProfile, model: String, start: Long) {
        val latency = System.currentTimeMillis() - start
        ApiHealthTracker.recordLatency(latency, ApiHealthTracker.routeKey(api.id, model))
        ApiHealthTracker.recordSuccess(api.id, model, latency)
        onLog("${api.displayName} · $model 成功 ${latency}ms")
    }

    private fun failed(api: ApiProfile, model: String, start: Long, status: Int, body: String, exception: Exception?): Failure {
        val latency = System.currentTimeMillis() - start
        // The classified error sets the route's cooldown and is kept in the Failure for the
        // client's message.
        val error = ApiHealthTracker.classifyError(status, body, exception)
        ApiHealthTracker.applyCooldown(ApiHealthTracker.routeKey(api.id, model), error)
        val shown = if (exception != null) exception.javaClass.simpleName else "HTTP $status"
        ApiHealthTracker.recordRequest(api.id, model, shown, latency, error)
        onLog("${api.displayName} · $model 失败 $shown ${error.name}${if (exception != null) ": ${exception.message}" else ""}")
        // An exception forces status 0, so the retry loop and fallsBack treat it as a connection
        // failure. Its message stands in for the empty body.
        return Failure(if (exception != null) 0 else status, body.ifEmpty { exception?.message.orEmpty() }, error)
    }

    /** One non-streaming call: the answer goes to the client as an OpenAI chat.completion. */
    suspend fun executeRequest(call: ApplicationCall, api: ApiProfile, prepared: PreparedChat, model: String, start: Long): Failure? {
        val (status, text) = try {
            // use closes the response once the body has been read.
            send(prepared, false).use { it.code to withContext(Dispatchers.IO) { it.body.string() } }
        } catch (e: Exception) {
            return failed(api, model, start, 0, "", e)
        }
        if (status !in 200..299) return failed(api, model, start, status, text, null)
        // An answer that is not JSON, or not the expected shape, is recorded as a 502, which the
        // retry loop and fallsBack then treat as a server error.
        val answer = runCatching { completion(prepared.protocol, model, JsonConfig.json.parseToJsonElement(text)) }.getOrNull()
            ?: return failed(api, model, start, 502, text, null)
        succeeded(api, model, start)
        respondJson(call, answer)
        return null
    }

    /** One streaming call: the upstream stream goes to the client as OpenAI SSE. */
    suspend fun streamRequest(call: ApplicationCall, api: ApiProfile, prepared: PreparedChat, model: String, start: Long): Failure? {
        val response = try {
            send(prepared, true)
        } catch (e: Exception) {
            return failed(api, model, start, 0, "", e)
        }
        if (!response.isSuccessful) {
            // The error body is read and the response closed before the failure is recorded.
            val text = withContext(Dispatchers.IO) { response.use { it.body.string() } }
            return failed(api, model, start, response.code, text, null)
        }
        // Success is recorded as soon as the headers arrive, before any stream data. An error
        // while streaming is not returned as a Failure, because the client already has a response.
        succeeded(api, model, start)
        applyCors(call)
        call.response.header("Cache-Control", "no-cache")
        // use closes the upstream response only after the writer has relayed the whole stream.
        response.use {
            call.respondBytesWriter(ContentType.Text.EventStream) {
                withContext(Dispatchers.IO) { ChannelStreamWriter(prepared.protocol, it.body.source(), model).write(this@respondBytesWriter) }
            }
        }
        return null
    }

    /** An upstream answer in its protocol, as an OpenAI chat.completion. */
    private fun completion(protocol: ApiProtocol, model: String, answer: JsonElement): String {
        val obj = answer.jsonObject
        // OpenAI answers already have the right shape and are returned as they came.
        if (protocol == ApiProtocol.OPENAI) return obj.toString()
        // Gives 0 when the count is missing or not an integer.
        fun number(parent: String, name: String) = ((obj[parent] as? JsonObject)?.get(name) as? JsonPrimitive)?.contentOrNull?.toIntOrNull() ?: 0
        fun field(name: String, from: JsonObject? = obj) = (from?.get(name) as? JsonPrimitive)?.contentOrNull
        val (text, finish, usage) = when (protocol) {
            ApiProtocol.ANTHROPIC -> Triple(
                (obj["content"] as? JsonArray).orEmpty().joinToString("") { LambdaDispatcher(11).invoke(it) as String },
                if (field("stop_reason") == "max_tokens") "length" else "stop",
                number("usage", "input_tokens") to number("usage", "output_tokens"),
            )
            ApiProtocol.GEMINI -> {
                // Only the first Gemini candidate is used. A missing finishReason counts as STOP
                // and so maps to stop.
                val candidate = (obj["candidates"] as? JsonArray)?.firstOrNull() as? JsonObject
                val parts = ((candidate?.get("content") as? JsonObject)?.get("parts") as? JsonArray).orEmpty()
                Triple(
                    parts.joinToString("") { LambdaDispatcher(10).invoke(it) as String },
                    IconSet.finishReason(field("finishReason", candidate) ?: "STOP"),
                    number("usageMetadata", "promptTokenCount") to number("usageMetadata", "candidatesTokenCount"),
                )
            }
            else -> Triple(
                IconSet.readContent((obj["message"] as? JsonObject)?.get("content")),
                if (field("done_reason") == "length") "length" else "stop",
                (field("prompt_eval_count")?.toIntOrNull() ?: 0) to (field("eval_count")?.toIntOrNull() ?: 0),
            )
        }
        return buildJsonObject {
            // Each converted answer gets a new random id.
            put("id", "chatcmpl-" + java.util.UUID.randomUUID())
            put("object", "chat.completion")
            put("created", System.currentTimeMillis() / 1000)
            put("model", model)
            putJsonArray("choices") {
                addJsonObject {
                    put("index", 0)
                    putJsonObject("message") { put("role", "assistant"); put("content", text) }
                    put("finish_reason", finish)
                }
            }
            putJsonObject("usage") {
                put("prompt_tokens", usage.first)
                put("completion_tokens", usage.second)
                // The sum of the two counts: 12 prompt and 30 completion tokens give 42.
                put("total_tokens", usage.first + usage.second)
            }
        }.toString()
    }

    companion object {
        /**
         * 24 h × 60 min × 60 s × 1000 ms, the widest window in withinLimits.
         */
        private const val DAY_MS = 86_400_000L

        /**
         * Allows any origin and includes x-api-key among the allowed headers, so browser clients
         * can send keys in either header allowedModels reads.
         */
        fun applyCors(call: ApplicationCall) {
            call.response.header("Access-Control-Allow-Origin", "*")
            call.response.header("Access-Control-Allow-Methods", "GET, POST, OPTIONS")
            call.response.header("Access-Control-Allow-Headers", "Authorization, Content-Type, x-api-key")
        }

        fun resolveProtocol(profile: ApiProfile): ApiProtocol = ProtocolMapper.parseProtocol(profile.resolvedProtocol)
    }
}
