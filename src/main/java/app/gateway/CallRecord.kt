/*
 * Holds the outcome of one call: model, status, latency, error and timestamp.
 */
package app.gateway

data class CallRecord(
    val apiId: String,
    val model: String,
    val status: String,
    val latencyMs: Long,
    val error: CallError,
    val at: Long,
)
