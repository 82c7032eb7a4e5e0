/*
 * Periodically sends a GET to each usable endpoint's model-listing URL and logs the latency or the
 * failure. After an initial two-second delay it repeats every fifteen minutes while the scope
 * stays active, rereading the normalized provider config on each round.
 */
package app.gateway

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import okhttp3.Request

class ProviderWarmupJob(private val gateway: ModelUtils) {
    suspend fun run(scope: CoroutineScope) {
        delay(2_000)
        while (scope.isActive) {
            gateway.configProvider().normalized().usableEndpoints().forEach { api ->
                val connection = api.toConnection()
                val protocol = ModelUtils.resolveProtocol(api)
                val key = api.apiKey
                // Endpoints are always built with the OPENAI kind, and the resolved protocol only
                // decides which URL is taken from them.
                val locator = EndpointResolver.buildEndpoints(connection.baseUrl, "OPENAI")
                val url = when (protocol) {
                    ApiProtocol.GEMINI -> "${locator.apiRoot}/models?key=${key}"
                    ApiProtocol.OLLAMA -> "${locator.apiRoot}/api/tags"
                    else -> locator.modelUrls.firstOrNull() ?: return@forEach
                }
                val request = Request.Builder().url(url).get().apply { if (!key.isBlank()) { header("Authorization", "Bearer $key"); header("x-api-key", key); header("x-goog-api-key", key); header("anthropic-version", "2023-06-01") } }.build()
                val startedAt = System.currentTimeMillis()
                // Errors are logged, not thrown, so one failing endpoint does not stop the loop.
                try { gateway.client.newCall(request).execute().use { resp -> if (resp.isSuccessful) gateway.onLog("预热完成 ${System.currentTimeMillis()-startedAt}ms · ${api.displayName} · ${protocol.name}") else gateway.onLog("预热失败 HTTP ${resp.code} · ${api.displayName}") } } catch (e: Exception) { gateway.onLog("预热失败 ${api.displayName}: ${e.message}") }
            }
            delay(15 * 60_000)
        }
    }
}
