package app.gateway

import kotlinx.serialization.Serializable

@Serializable
data class AccessKey(
    val key: String = "",
    val label: String = "",
    val enabled: Boolean = true,
    val allowedModels: List<String> = emptyList(),
)
