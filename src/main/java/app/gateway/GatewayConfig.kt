/*
 * Holds the gateway's full serializable settings record and derives from it the views the gateway
 * works with. normalized() builds a cleaned copy: it takes profiles from resolveEndpoints(), which
 * prefers the apis list and otherwise builds one profile from the single-endpoint fields. It then
 * copies the first profile back into baseUrl, endpoints and apiKey and clamps the numeric limits.
 * usableEndpoints() and orderedModels() build on resolveEndpoints() to pick profiles and a model
 * order, and collectMaxQuotaByModel() merges per-model values across profiles. The companion copy
 * replaces fields chosen by bit masks and always keeps fetchedAt.
 */
package app.gateway

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding a partial record fills absent keys with these values;
 * the constructor checks no ranges, which only normalized() enforces.
 */
@Serializable
data class GatewayConfig(
    val apis: List<ApiProfile> = emptyList(),
    val baseUrl: String = "",
    val endpoints: List<EndpointConfig> = emptyList(),
    val apiKey: String = "",
    val model: String = "",
    val models: List<String> = emptyList(),
    val selectedModels: List<String> = emptyList(),
    val fallbackOrder: List<String> = emptyList(),
    val accessKeys: List<AccessKey> = emptyList(),
    val autoFallback: Boolean = true,
    val strategy: String = "ORDER",
    val prewarm: Boolean = true,
    val rotateModels: Boolean = false,
    val requestsPerMinute: Int = 0,
    val requestsPerHour: Int = 0,
    val requestsPerDay: Int = 0,
    val quotaCooldownSeconds: Int = 60,
    val port: Int = 8889,
    val gatewayKey: String = "",
    val allowLan: Boolean = false,
    val backgroundStyle: String = "PEARL",
    val hideFromRecents: Boolean = false,
    val iconStyle: String = "CLOUD",
    val accentStyle: String = "BLUE",
    val seenAnnouncement: String = "",
    val disclaimerAccepted: Boolean = false,
    val thinkingEnabled: Boolean = false,
    val thinkingLevel: String = "LIGHT",
    val thinkingCustomPrompt: String = "",
    val personaEnabled: Boolean = false,
    val personaName: String = "",
    val personaAge: Int = 0,
    val personaTraits: String = "",
    val personaStyle: String = "亲切自然",
    val personaBackground: String = "",
    val timeoutSeconds: Int = 120,
    val retryCount: Int = 1,
    val fetchedAt: Long = 0L
) {
    /**
     * Returns a new instance and leaves this one unchanged; the list and access-key clean-up runs
     * only here, so callers that skip it may see duplicates or untrimmed keys.
     */
    fun normalized(): GatewayConfig {
        // The blank-URL filter runs on each profile after normalize(), so a profile whose
        // normalized URL is blank is dropped; the first remaining profile becomes the primary one.
        val resolvedApis = resolveEndpoints().map { it.normalize() }.filter { it.baseUrl.isNotBlank() }
        val primaryApi = resolvedApis.firstOrNull()
        // Clamps pull out-of-range values to the nearest bound: port 80 becomes 1024, retryCount 5
        // becomes 3, and quotaCooldownSeconds 0 becomes 5. With no profiles left, baseUrl is empty
        // and endpoints is an empty list.
        return copy(
            apis = resolvedApis,
            baseUrl = primaryApi?.baseUrl.orEmpty(),
            endpoints = resolvedApis.map { it.toConnection() },
            apiKey = primaryApi?.apiKey ?: apiKey.trim(),
            model = model.trim(),
            models = models.distinct(),
            selectedModels = selectedModels.distinct(),
            fallbackOrder = fallbackOrder.distinct(),
            accessKeys = accessKeys.map { it.copy(key = it.key.trim(), allowedModels = it.allowedModels.distinct()) }
                .filter { it.key.isNotBlank() },
            strategy = strategy.uppercase(),
            requestsPerMinute = requestsPerMinute.coerceIn(0, 10_000),
            requestsPerHour = requestsPerHour.coerceIn(0, 100_000),
            requestsPerDay = requestsPerDay.coerceIn(0, 1_000_000),
            quotaCooldownSeconds = quotaCooldownSeconds.coerceIn(5, 3600),
            port = port.coerceIn(1024, 65535),
            gatewayKey = gatewayKey.trim(),
            backgroundStyle = backgroundStyle.uppercase(),
            timeoutSeconds = timeoutSeconds.coerceIn(10, 3600),
            retryCount = retryCount.coerceIn(0, 3)
        )
    }

    // Falls back to a single profile built from the legacy single-endpoint fields when no API profile has a URL.
    fun resolveEndpoints(): List<ApiProfile> {
        // Any profile with a URL makes the legacy fields ignored entirely, and blank-URL profiles
        // are silently skipped.
        if (apis.any { it.baseUrl.isNotBlank() }) return apis.filter { it.baseUrl.isNotBlank() }
        // A blank baseUrl falls back to the first endpoint that has a URL.
        val url = baseUrl.ifBlank { endpoints.firstOrNull { it.baseUrl.isNotBlank() }?.baseUrl.orEmpty() }
        if (url.isBlank()) return emptyList()
        // The protocol comes from the first endpoint even when a later one supplied the URL, and
        // an empty selectedModels list falls back to all models, so the built profile counts as
        // usable.
        return listOf(
            ApiProfile(
                name = "默认接口",
                baseUrl = url,
                apiKey = apiKey,
                protocol = endpoints.firstOrNull()?.protocol ?: "AUTO",
                models = models,
                selectedModels = selectedModels.ifEmpty { models },
                requestsPerMinute = requestsPerMinute,
                requestsPerHour = requestsPerHour,
                requestsPerDay = requestsPerDay,
                quotaCooldownSeconds = quotaCooldownSeconds
            )
        )
    }

    /**
     * Needs both the enabled flag and at least one selected model; a profile with no selected
     * models is never offered.
     */
    fun usableEndpoints(): List<ApiProfile> {
        return resolveEndpoints().filter { it.enabled && it.selectedModels.isNotEmpty() }
    }

    // Models listed in fallbackOrder come first, the remaining available models follow.
    fun orderedModels(): List<String> {
        // Example: usable models [a, b, c] with fallbackOrder [c, x, a] gives first = [c, a],
        // because x is not available, and the result is [c, a, b].
        val available = usableEndpoints().flatMap { it.selectedModels }.distinct()
        val first = fallbackOrder.filter { it in available }
        return first + available.filterNot { it in first }
    }

    /**
     * Reads every resolved profile, including disabled ones, and keeps the largest value seen per
     * model key in first-seen order: profiles holding m=3 and m=7 give m=7.
     */
    fun collectMaxQuotaByModel(): LinkedHashMap<String, Int> {
        return resolveEndpoints()
            .flatMap { it.modelPriority.entries }
            .groupBy({ it.key }, { it.value })
            .mapValues { it.value.maxOrNull() ?: 0 }
            .let { LinkedHashMap(it) }
    }

    fun isAutoFallback() = autoFallback

    fun isRotateModels() = rotateModels

    /**
     * A key made only of spaces counts as blank here, so it is excluded even if normalized() was
     * never called.
     */
    fun enabledAccessKeys(): List<AccessKey> {
        return accessKeys.filter { it.enabled && it.key.isNotBlank() }
    }

    companion object {
        /**
         * copy() in the lowered form the screens call it (Kotlin's copy${'$'}default, without fetchedAt):
         * a value per field, and two masks (fields 0-31, 32-36) whose set bits keep the field of config.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(
            config: GatewayConfig, apis: List<ApiProfile>?, baseUrl: String?, endpoints: List<EndpointConfig>?, apiKey: String?,
            model: String?, models: List<String>?, selectedModels: List<String>?, fallbackOrder: List<String>?,
            accessKeys: List<AccessKey>?, autoFallback: Boolean, strategy: String?, prewarm: Boolean, rotateModels: Boolean,
            requestsPerMinute: Int, requestsPerHour: Int, requestsPerDay: Int, quotaCooldownSeconds: Int, port: Int,
            gatewayKey: String?, allowLan: Boolean, backgroundStyle: String?, hideFromRecents: Boolean, iconStyle: String?,
            accentStyle: String?, seenAnnouncement: String?, disclaimerAccepted: Boolean, thinkingEnabled: Boolean,
            thinkingLevel: String?, thinkingCustomPrompt: String?, personaEnabled: Boolean, personaName: String?, personaAge: Int,
            personaTraits: String?, personaStyle: String?, personaBackground: String?, timeoutSeconds: Int, retryCount: Int,
            mask: Int, mask2: Int,
        ): GatewayConfig {
            // Fields 0 to 31 test their bit in mask and fields 32 to 36 test bit field-32 in
            // mask2; a clear bit takes the passed value and a set bit keeps the config's. Example:
            // field 33 tests mask2 bit 1, and mask = 1 shl 4 keeps model while taking the others.
            fun <T> pick(field: Int, value: Any?, current: T): T =
                if ((if (field < 32) mask shr field else mask2 shr (field - 32)) and 1 == 0) value as T else current
            // Arguments are passed by position in declaration order, so the field numbers must
            // match the constructor order; fetchedAt is always carried over from config.
            return with(config) {
                copy(
                    pick(0, apis, this.apis), pick(1, baseUrl, this.baseUrl), pick(2, endpoints, this.endpoints),
                    pick(3, apiKey, this.apiKey), pick(4, model, this.model), pick(5, models, this.models),
                    pick(6, selectedModels, this.selectedModels), pick(7, fallbackOrder, this.fallbackOrder),
                    pick(8, accessKeys, this.accessKeys), pick(9, autoFallback, this.autoFallback), pick(10, strategy, this.strategy),
                    pick(11, prewarm, this.prewarm), pick(12, rotateModels, this.rotateModels),
                    pick(13, requestsPerMinute, this.requestsPerMinute), pick(14, requestsPerHour, this.requestsPerHour),
                    pick(15, requestsPerDay, this.requestsPerDay), pick(16, quotaCooldownSeconds, this.quotaCooldownSeconds),
                    pick(17, port, this.port), pick(18, gatewayKey, this.gatewayKey), pick(19, allowLan, this.allowLan),
                    pick(20, backgroundStyle, this.backgroundStyle), pick(21, hideFromRecents, this.hideFromRecents),
                    pick(22, iconStyle, this.iconStyle), pick(23, accentStyle, this.accentStyle),
                    pick(24, seenAnnouncement, this.seenAnnouncement), pick(25, disclaimerAccepted, this.disclaimerAccepted),
                    pick(26, thinkingEnabled, this.thinkingEnabled), pick(27, thinkingLevel, this.thinkingLevel),
                    pick(28, thinkingCustomPrompt, this.thinkingCustomPrompt), pick(29, personaEnabled, this.personaEnabled),
                    pick(30, personaName, this.personaName), pick(31, personaAge, this.personaAge),
                    pick(32, personaTraits, this.personaTraits), pick(33, personaStyle, this.personaStyle),
                    pick(34, personaBackground, this.personaBackground), pick(35, timeoutSeconds, this.timeoutSeconds),
                    pick(36, retryCount, this.retryCount), fetchedAt,
                )
            }
        }
    }
}
