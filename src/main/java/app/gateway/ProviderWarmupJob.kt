package app.gateway

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import okhttp3.Request

class ProviderWarmupJob(private val host: ModelUtils) {
    suspend fun run(scope: CoroutineScope) {
        // The first pass waits 2 seconds.
        delay(2_000)
        while (scope.isActive) {
            host.configProvider().normalized().usableEndpoints().forEach { ep ->
                val conn = ep.toConnection()
                val protocol = ModelUtils.resolveProtocol(ep)
                val key = ep.apiKey
                val locator = EndpointResolver.buildEndpoints(conn.baseUrl, "OPENAI")
                val url = when (protocol) {
                    ApiProtocol.GEMINI -> "${locator.apiRoot}/models?key=${key}"
                    ApiProtocol.OLLAMA -> "${locator.apiRoot}/api/tags"
                    else -> locator.modelUrls.firstOrNull() ?: return@forEach
                }
                // Auth headers are sent only for a non-blank key, in every provider's style at
                // once, so one request shape fits any protocol.
                val req = Request.Builder().url(url).get().apply { if (!key.isBlank()) { header("Authorization", "Bearer $key"); header("x-api-key", key); header("x-goog-api-key", key); header("anthropic-version", "2023-06-01") } }.build()
                val t = System.currentTimeMillis()
                // Failures are only logged, so one bad endpoint never stops the loop.
                try { host.client.newCall(req).execute().use { resp -> if (resp.isSuccessful) host.onLog("预热完成 ${System.currentTimeMillis()-t}ms · ${ep.displayName} · ${protocol.name}") else host.onLog("预热失败 HTTP ${resp.code} · ${ep.displayName}") } } catch (e: Exception) { host.onLog("预热失败 ${ep.displayName}: ${e.message}") }
            }
            // 15 * 60_000 = 900,000 ms, so each endpoint is probed every 15 minutes.
            delay(15 * 60_000)
        }
    }
}
