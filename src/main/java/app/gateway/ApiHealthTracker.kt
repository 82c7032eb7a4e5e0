/*
 * Keeps per-key health records in a process-wide map and a bounded log of recent calls. On
 * failure, callers classify the error with classifyError and pass the class to applyCooldown,
 * which takes the key out of use for a time that depends on that class. On success, recordLatency
 * clears the failure streak and cooldown and updates the mean latency. isAvailable, healthScore
 * and keyWeight read those same records to decide whether a key can be used and how strongly to
 * prefer it.
 */
package app.gateway

import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque

object ApiHealthTracker {
    val keyStats = ConcurrentHashMap<String, HealthRecord>()
    val recentRequests = ConcurrentLinkedDeque<CallRecord>()

    /**
     * A non-null exception takes precedence over the status code: timeout-style IO exceptions
     * become TIMEOUT and every other exception becomes SERVER.
     */
    fun classifyError(code: Int, body: String?, exception: Exception?): CallError {
        if (exception != null) {
            return when (exception) {
                is SocketTimeoutException -> CallError.TIMEOUT
                is InterruptedIOException -> CallError.TIMEOUT
                else -> CallError.SERVER
            }
        }
        val lower = (body ?: "").lowercase()
        // Branch order matters: 401 and 403 become AUTH before any body text is checked, and a 500
        // whose body mentions credit is still SERVER because the status-code branches come first.
        return when {
            code == 401 || code == 403 -> CallError.AUTH
            code == 429 && (lower.contains("quota") || lower.contains("") || lower.contains("") || lower.contains("insufficient")) -> CallError.QUOTA_EXHAUSTED
            code == 429 -> CallError.RATE_LIMIT
            code == 404 -> CallError.MODEL_NOT_FOUND
            code >= 500 -> CallError.SERVER
            code == 400 && (lower.contains("safety") || lower.contains("content_filter") || lower.contains("")) -> CallError.CONTENT_FILTER
            lower.contains("insufficient_quota") || lower.contains("") || lower.contains("") || lower.contains("credit") -> CallError.QUOTA_EXHAUSTED
            lower.contains("rate limit") || lower.contains("too many requests") || lower.contains("") -> CallError.RATE_LIMIT
            else -> CallError.UNKNOWN
        }
    }

    fun classifyHttpError(code: Int, body: String?): CallError {
        return classifyError(code, body, null)
    }

    /**
     * A key with no record counts as available; otherwise it is available once its cooldown time
     * has passed.
     */
    fun isAvailable(key: String): Boolean {
        val now = System.currentTimeMillis()
        val record = keyStats[key]
        return record == null || now >= record.cooldownUntil
    }

    /**
     * Builds a composite tracking key, e.g. routeKey("a", "m") gives "a::m".
     */
    fun routeKey(apiId: String, model: String): String {
        return "$apiId::$model"
    }

    /**
     * Every call counts as a failure, even for classes with no listed cooldown. For example,
     * RATE_LIMIT sets cooldownUntil to now + 600000 ms, while a class that falls to the zero case
     * leaves the key available at once.
     */
    fun applyCooldown(key: String, error: CallError) {
        val now = System.currentTimeMillis()
        val record = keyStats[key] ?: HealthRecord()
        val cooldown = when (error) {
            CallError.AUTH -> 60 * 1000L
            CallError.QUOTA_EXHAUSTED -> 20 * 60 * 1000L
            CallError.RATE_LIMIT -> 10 * 60 * 1000L
            CallError.MODEL_NOT_FOUND -> 5 * 60 * 1000L
            CallError.SERVER -> 15 * 1000L
            CallError.TIMEOUT -> 10 * 1000L
            else -> 0L
        }
        keyStats[key] = record.copy(
            failure = record.failure + 1,
            consecutiveFailures = record.consecutiveFailures + 1,
            cooldownUntil = now + cooldown,
            lastError = error,
            lastUsedAt = now,
        )
    }

    /**
     * The running mean counts successes only, e.g. 3 successes averaging 200 ms plus a 600 ms call
     * gives (200*3+600)/4 = 300. A success also clears the streak, the cooldown and the last
     * error.
     */
    fun recordLatency(latencyMs: Long, key: String) {
        val record = keyStats[key] ?: HealthRecord()
        val oldTotal = record.success
        val newAvg = if (oldTotal <= 0) latencyMs else ((record.avgLatencyMs * oldTotal) + latencyMs) / (oldTotal + 1)
        keyStats[key] = record.copy(
            success = record.success + 1,
            consecutiveFailures = 0,
            cooldownUntil = 0L,
            lastError = CallError.NONE,
            avgLatencyMs = newAvg,
            lastUsedAt = System.currentTimeMillis(),
        )
    }

    fun recordRequest(apiId: String, model: String, status: String, latencyMs: Long, error: CallError) {
        val now = System.currentTimeMillis()
        recentRequests.addFirst(
            CallRecord(
                apiId = apiId,
                model = model,
                status = status,
                latencyMs = latencyMs,
                error = error,
                at = now,
            )
        )
        // New entries go on the head, so trimming from the tail keeps the 100 most recent calls.
        while (recentRequests.size > 100) {
            recentRequests.pollLast()
        }
    }

    fun recordSuccess(apiId: String, model: String, latencyMs: Long) {
        recordRequest(apiId, model, "success", latencyMs, CallError.NONE)
    }

    /**
     * Unknown or unused keys get a neutral 0.55. For example, 8 successes, 2 failures, 3000 ms
     * average latency and 1 consecutive failure give 0.9*0.35 + 0.8*0.65 - 0.08 = 0.755.
     */
    fun healthScore(key: String): Double {
        val record = keyStats[key] ?: return 0.55
        val total = record.failure + record.success
        if (total == 0) return 0.55
        val successRate = record.success.toDouble() / total
        val latencyScore = if (record.avgLatencyMs <= 0) 0.5 else (1.0 - (record.avgLatencyMs / 30_000.0)).coerceIn(0.0, 1.0)
        val failPenalty = if (record.consecutiveFailures > 0) record.consecutiveFailures * 0.08 else 0.0
        return (latencyScore * 0.35 + successRate * 0.65 - failPenalty).coerceIn(0.0, 1.0)
    }

    // Health score scaled by a factor from the key's success/failure history and cooldown state.
    fun keyWeight(key: String): Double {
        val base = healthScore(key)
        val record = keyStats[key]
        if (record == null) return base
        // For example, 5 successes, 1 failure and 1 consecutive failure give 0.5+1-0.45-0.15 =
        // 0.9, which drops to 0.4 while the cooldown is active. The clamp keeps the factor between
        // 0.05 and 4.
        var score = record.success * 0.1 + 1.0 - record.failure * 0.45 - record.consecutiveFailures * 0.15
        val now = System.currentTimeMillis()
        if (record.cooldownUntil > now) score -= 0.5
        return base * score.coerceIn(0.05, 4.0)
    }
}
