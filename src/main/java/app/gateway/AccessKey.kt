package app.gateway

import kotlinx.serialization.Serializable

@Serializable
data class AccessKey(
    val key: String = "",
    val label: String = "",
    val enabled: Boolean = true,
    val allowedModels: List<String> = emptyList(),
) {
    companion object {
        /** copy() in its lowered form (Kotlin's copy${'$'}default): a value per field, and a mask whose set bits keep the field of key. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(key: AccessKey, value: String?, label: String?, enabled: Boolean, allowedModels: List<String>?, mask: Int): AccessKey =
            AccessKey(
                if (mask and 1 == 0) value as String else key.key, if (mask and 2 == 0) label as String else key.label,
                if (mask and 4 == 0) enabled else key.enabled, if (mask and 8 == 0) allowedModels as List<String> else key.allowedModels,
            )
    }
}
