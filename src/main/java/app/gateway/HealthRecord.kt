/*
 * Immutable call counts, failure streak, cooldown deadline, latency and last error.
 */
package app.gateway

data class HealthRecord(val success: Int = 0, val failure: Int = 0, val consecutiveFailures: Int = 0, val cooldownUntil: Long = 0L, val lastError: CallError = CallError.NONE, val avgLatencyMs: Long = 0L, val lastUsedAt: Long = 0L)
