/*
 * Holds fetched model names, source URL, attempts, optional error and protocol.
 */
package app.gateway

data class ModelFetchResult(val models: List<String> = emptyList(), val sourceUrl: String = "", val attempts: List<String> = emptyList(), val error: String? = null, val protocol: String = "OPENAI")
