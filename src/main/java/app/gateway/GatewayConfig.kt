package app.gateway

import kotlinx.serialization.Serializable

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
    // Names the screens read for the fields and functions below.
    val termsAccepted: Boolean get() = disclaimerAccepted
    val theme: String get() = backgroundStyle
    val lastSeenNote: String get() = seenAnnouncement
    val defaultModel: String get() = model
    fun availableModels() = orderedModels()
    fun providers() = resolveEndpoints()
    fun enabledProviders() = usableEndpoints()

    // The persona form's fields, under the names its dialog reads them.
    val bindHost: String get() = personaName
    val proxyUrl: String get() = personaTraits
    val proxyUsername: String get() = personaStyle
    val proxyPassword: String get() = personaBackground

    /**
     * Only profiles whose URL is still non-blank after normalize() survive. The legacy baseUrl,
     * endpoints and apiKey are then rewritten from the first survivor, so a second call starts
     * from the profiles alone. Out-of-range numbers are clamped, not rejected: port 80 becomes
     * 1024 and retryCount 5 becomes 3.
     */
    fun normalized(): GatewayConfig {
        val resolvedApis = resolveEndpoints().map { it.normalize() }.filter { it.baseUrl.isNotBlank() }
        val primaryApi = resolvedApis.firstOrNull()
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
        // Once any profile has a URL, the legacy single-endpoint fields are ignored entirely.
        if (apis.any { it.baseUrl.isNotBlank() }) return apis.filter { it.baseUrl.isNotBlank() }
        // A non-blank baseUrl wins over the first endpoint entry that has a URL.
        val url = baseUrl.ifBlank { endpoints.firstOrNull { it.baseUrl.isNotBlank() }?.baseUrl.orEmpty() }
        if (url.isBlank()) return emptyList()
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

    fun usableEndpoints(): List<ApiProfile> {
        // An enabled profile with no selected models is also excluded.
        return resolveEndpoints().filter { it.enabled && it.selectedModels.isNotEmpty() }
    }

    // Models listed in fallbackOrder come first, the remaining available models follow.
    fun orderedModels(): List<String> {
        val available = usableEndpoints().flatMap { it.selectedModels }.distinct()
        // Entries not offered by any usable profile are dropped. For example, available [a, b, c]
        // with fallbackOrder [c, x, a] gives [c, a, b].
        val first = fallbackOrder.filter { it in available }
        return first + available.filterNot { it in first }
    }

    /**
     * Keeps the highest value per model across all profiles, in order of first appearance.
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

    fun enabledAccessKeys(): List<AccessKey> {
        // Blank keys are skipped here even if normalized() was never applied.
        return accessKeys.filter { it.enabled && it.key.isNotBlank() }
    }
}
