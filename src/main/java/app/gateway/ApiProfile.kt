/*
 * Holds one upstream API profile as a serializable record and derives what callers need to reach
 * its endpoint. resolvedProtocol turns AUTO into a concrete protocol, and normalize cleans user
 * input and fills in a missing id. toConnection passes baseUrl, apiSuffix and the resolved
 * protocol through EndpointResolver to build an EndpointConfig. The companion copy rebuilds a
 * profile field by field from a bit mask.
 */
package app.gateway

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so partial JSON still decodes; limits and trimming are applied only
 * by normalize.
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
    val apiSuffix: String = "AUTO",
) {
    // Falls back to the host part of the base URL when no name is set
    val displayName: String get() = name.ifBlank { baseUrl.substringAfter("://", baseUrl).substringBefore("/") }
    /**
     * The check for "AUTO" is case-sensitive, so a stored "auto" is used as-is unless normalize
     * has uppercased it. With AUTO, a blank detectedProtocol falls back to detection from baseUrl.
     */
    val resolvedProtocol: String get() = if (protocol == "AUTO") detectedProtocol.ifBlank { ProtocolMapper.detectProtocol(baseUrl).name } else protocol

    /**
     * Returns a cleaned copy and leaves this profile unchanged; for example, requestsPerMinute
     * 20000 becomes 10000 and quotaCooldownSeconds 0 becomes 5.
     */
    fun normalize(): ApiProfile {
        return copy(
            baseUrl = EndpointResolver.normalizeBaseUrl(baseUrl),
            name = name.trim(),
            apiKey = apiKey.trim(),
            protocol = protocol.uppercase(),
            detectedProtocol = detectedProtocol.uppercase(),
            models = models.distinct().filter { it.isNotBlank() },
            selectedModels = selectedModels.distinct().filter { it.isNotBlank() },
            modelPriority = modelPriority.filterKeys { it.isNotBlank() }.mapValues { it.value.coerceIn(0, 999999) },
            billingMode = billingMode.uppercase(),
            billingTiers = billingTiers.trim(),
            requestsPerMinute = requestsPerMinute.coerceIn(0, 10000),
            requestsPerHour = requestsPerHour.coerceIn(0, 100000),
            requestsPerDay = requestsPerDay.coerceIn(0, 1000000),
            quotaCooldownSeconds = quotaCooldownSeconds.coerceIn(5, 3600),
            chatPath = chatPath.trim(),
            modelsPath = modelsPath.trim(),
            apiSuffix = apiSuffix.trim(),
        ).let {
            // Inside let, id and baseUrl are this profile's own values, so the generated id hashes
            // baseUrl before normalization; a hash of -1 gives "api-ffffffff". An id that is
            // already set is kept.
            if (id.isBlank()) it.copy(id = "api-${Integer.toHexString(baseUrl.hashCode())}") else it
        }
    }

    companion object {
        /**
         * copy() in the lowered form the editor's actions call it (Kotlin's copy${'$'}default of the
         * profile before personaPrompt and reasoningMode): a value per field, and a mask over all the
         * fields whose set bits keep the field of profile.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(
            profile: ApiProfile, id: String?, name: String?, baseUrl: String?, apiKey: String?, protocol: String?,
            detectedProtocol: String?, enabled: Boolean, models: List<String>?, selectedModels: List<String>?,
            modelPriority: Map<String, Int>?, remark: String?, billingMode: String?, billingNote: String?, billingTiers: String?,
            requestsPerMinute: Int, requestsPerHour: Int, requestsPerDay: Int, quotaCooldownSeconds: Int, chatPath: String?,
            modelsPath: String?, apiSuffix: String?, mask: Int,
        ): ApiProfile {
            // A clear bit at the field's position takes the passed value and a set bit keeps the
            // profile's value; for example, mask 4 sets only bit 2, so baseUrl is kept and every
            // other masked field is replaced.
            fun <T> pick(field: Int, value: Any?, current: T): T = if (mask shr field and 1 == 0) value as T else current
            return with(profile) {
                // Arguments follow constructor order. Bits 14 and 15 are never read, so
                // personaPrompt and reasoningMode always come from profile.
                ApiProfile(
                    pick(0, id, this.id), pick(1, name, this.name), pick(2, baseUrl, this.baseUrl), pick(3, apiKey, this.apiKey),
                    pick(4, protocol, this.protocol), pick(5, detectedProtocol, this.detectedProtocol), pick(6, enabled, this.enabled),
                    pick(7, models, this.models), pick(8, selectedModels, this.selectedModels),
                    pick(9, modelPriority, this.modelPriority), pick(10, remark, this.remark), pick(11, billingMode, this.billingMode),
                    pick(12, billingNote, this.billingNote), pick(13, billingTiers, this.billingTiers),
                    personaPrompt, reasoningMode,
                    pick(16, requestsPerMinute, this.requestsPerMinute), pick(17, requestsPerHour, this.requestsPerHour),
                    pick(18, requestsPerDay, this.requestsPerDay), pick(19, quotaCooldownSeconds, this.quotaCooldownSeconds),
                    pick(20, chatPath, this.chatPath), pick(21, modelsPath, this.modelsPath), pick(22, apiSuffix, this.apiSuffix),
                )
            }
        }
    }

    /**
     * The endpoint is resolved with the protocol from resolvedProtocol, but the returned config
     * carries the profile's own protocol field, which may still be "AUTO".
     */
    fun toConnection(): EndpointConfig {
        val effectiveProtocol = resolvedProtocol
        // The address EndpointResolver returns replaces the profile's baseUrl in the config.
        val endpoint = EndpointResolver.resolveEndpointPath(baseUrl, apiSuffix, effectiveProtocol)
        return EndpointConfig(
            baseUrl = endpoint,
            protocol = protocol,
            apiKey = apiKey,
            chatPath = chatPath,
            modelsPath = modelsPath,
        )
    }
}
