package app.gateway

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization decodes JSON lacking any of these keys
 * instead of throwing; absent keys take the values shown here.
 */
@Serializable
data class ApiProfile(
    val id: String = "",
    val name: String = "",
    val baseUrl: String = "",
    val apiKey: String = "",
    val protocol: String = "AUTO",
    val detectedProtocol: String = "",
    val enabled: Boolean = true,
    val models: List<String> = emptyList(),
    val selectedModels: List<String> = emptyList(),
    val modelPriority: Map<String, Int> = emptyMap(),
    val remark: String = "",
    val billingMode: String = "FREE",
    val billingNote: String = "",
    val billingTiers: String = "",
    val personaPrompt: String = "",
    val reasoningMode: String = "OFF",
    val requestsPerMinute: Int = 0,
    val requestsPerHour: Int = 0,
    val requestsPerDay: Int = 0,
    val quotaCooldownSeconds: Int = 60,
    val chatPath: String = "",
    val modelsPath: String = "",
    val apiSuffix: String = "AUTO"
)
