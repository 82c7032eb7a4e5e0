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
        /** copy() in its lowered form (Kotlin's copy${'$'}default): a value per field, and a mask whose set bits keep the field of accessKey. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(accessKey: AccessKey, key: String?, label: String?, enabled: Boolean, allowedModels: List<String>?, mask: Int): AccessKey =
            AccessKey(
                if (mask and 1 == 0) key as String else accessKey.key, if (mask and 2 == 0) label as String else accessKey.label,
                if (mask and 4 == 0) enabled else accessKey.enabled, if (mask and 8 == 0) allowedModels as List<String> else accessKey.allowedModels,
            )
    }
}
