package app.gateway

import kotlinx.serialization.Serializable

/**
 * All defaults let decoding succeed when any key is missing.
 * Every field has a default, so JSON missing any key still decodes.
 */
@Serializable
data class EndpointConfig(
    val baseUrl: String = "",
    val protocol: String = "AUTO",
    val apiKey: String = "",
    val chatPath: String = "",
    val modelsPath: String = "",
)
