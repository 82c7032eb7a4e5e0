/*
 * Registers the gateway's HTTP routes on a Ktor application and hands most of the work to the
 * given ModelUtils, which supplies the port, the config, JSON responses and the chat and model
 * handlers. The info, health and stats routes build their JSON inline, and stats reads the shared
 * counters kept in ApiHealthTracker. Chat and model listing are served on both a /v1-prefixed path
 * and a bare path, each pair using the same handler. The OPTIONS routes only apply CORS headers
 * and answer 204 with an empty body.
 */
package app.gateway

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.Application
import io.ktor.server.application.call
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.options
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

fun Application.module(modelUtils: ModelUtils) {
    routing {
        get("/") {
            val json = buildJsonObject {
                put("name", "YunShu Gateway")
                put("version", "1.0.0")
                put("status", "ok")
                put("port", modelUtils.port)
                put("chat_endpoint", "http://127.0.0.1:${modelUtils.port}/v1/chat/completions")
                put("models_endpoint", "http://127.0.0.1:${modelUtils.port}/v1/models")
                // This reports how many entries usableEndpoints() returns, which is not
                // necessarily every configured endpoint.
                put("endpoints", modelUtils.configProvider().usableEndpoints().size)
                put("fallback", modelUtils.configProvider().autoFallback)
            }.toString()
            modelUtils.respondJson(call, json)
        }
        get("/health") {
            // The port is interpolated without quotes, so it appears in the JSON as a number.
            val json = """{"status":"ok","port":${modelUtils.port}}"""
            modelUtils.respondJson(call, json)
        }
        get("/stats") {
            // Captured once so that every route's cooldownRemainingMs is measured against the same
            // instant.
            val now = System.currentTimeMillis()
            val routeStats = buildJsonArray {
                // toMap() iterates a fresh copy, so changes to keyStats made during the loop do
                // not alter this pass.
                ApiHealthTracker.keyStats.toMap().forEach { (route, stat) ->
                    add(buildJsonObject {
                        put("route", route)
                        put("success", stat.success)
                        put("failure", stat.failure)
                        put("consecutiveFailures", stat.consecutiveFailures)
                        put("avgLatencyMs", stat.avgLatencyMs)
                        put("score", ApiHealthTracker.healthScore(route))
                        put("lastError", stat.lastError.name)
                        // Expired cooldowns clamp to zero; for example, with cooldownUntil 1000
                        // and now 1500 the result -500 becomes 0, while cooldownUntil 4000 gives
                        // 2500.
                        put("cooldownRemainingMs", (stat.cooldownUntil - now).coerceAtLeast(0))
                    })
                }
            }
            val stats = buildJsonObject {
                put("status", "ok")
                put("uptimeRouteStats", routeStats)
                put("recentCalls", buildJsonArray {
                    // Only the 30 newest entries of recentCalls are reported (new ones are added first).
                    ApiHealthTracker.recentRequests.take(30).forEach { record ->
                        add(buildJsonObject {
                            /**
                             * The route label joins apiId and model with a double colon.
                             */
                            put("route", "${record.apiId}::${record.model}")
                            put("status", record.status)
                            put("latencyMs", record.latencyMs)
                            put("error", record.error.name)
                            put("at", record.at)
                        })
                    }
                })
            }.toString()
            modelUtils.respondJson(call, stats)
        }
        get("/v1/models") {
            modelUtils.handleModels(call)
        }
        get("/models") {
            modelUtils.handleModels(call)
        }
        post("/v1/chat/completions") {
            modelUtils.handleChat(call)
        }
        post("/chat/completions") {
            modelUtils.handleChat(call)
        }
        // Preflight is registered only for the root, /v1/chat/completions and /v1/models, not for
        // the bare aliases.
        options("/") {
            ModelUtils.applyCors(call)
            call.respondText("", status = HttpStatusCode.NoContent)
        }
        options("/v1/chat/completions") {
            ModelUtils.applyCors(call)
            call.respondText("", status = HttpStatusCode.NoContent)
        }
        options("/v1/models") {
            ModelUtils.applyCors(call)
            call.respondText("", status = HttpStatusCode.NoContent)
        }
    }
}
