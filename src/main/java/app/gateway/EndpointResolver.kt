/*
 * Turns a user-entered base URL into a normalised API root, plus the chat and model-listing URLs
 * for a given protocol. normalizeBaseUrl adds a missing scheme and strips the fragment, query,
 * trailing slashes and one known endpoint suffix. buildEndpoints and resolveEndpointPath both
 * start from its result and test whether the last path segment matches versionRegex.
 * buildEndpoints then appends protocol-specific paths, while resolveEndpointPath appends a vendor
 * path chosen from the host or given by the caller.
 */
package app.gateway

object EndpointResolver {
    /**
     * Sorting longest first means "/chat/completions" is stripped whole instead of only the
     * shorter "/completions" it ends with.
     */
    private val knownSuffixes = listOf(
        "/chat/completions", "/completions", "/models",
        "/api/chat", "/api/generate", "/api/tags",
    ).sortedWith(compareByDescending { it.length })

    private val versionRegex = Regex("")

    private val ipRegex = Regex("")

    val vendorPaths = listOf(
        "/api/paas/v4",
        "/compatible-mode/v1",
        "/compatible-mode/v2",
        "",
        "/v3/openai",
        "/inference/v1",
        "/v1/openai",
        "/openai/v1",
        "/api/v1",
        "/api/v3",
        "",
        "",
        "",
    ).sortedWith(compareByDescending { it.length })

    fun buildEndpoints(raw: String, protocol: String): Endpoints {
        val root = normalizeBaseUrl(raw)
        if (root.isEmpty()) {
            return Endpoints("", "", emptyList())
        }
        val path = root.substringAfter("://").substringAfter('/', "").split('/').filter { it.isNotBlank() }.lastOrNull()
        val hasVersion = path != null && versionRegex.matches(path)
        // Unrecognised protocols fall back to the OpenAI-style path, and "/v1" is inserted only
        // when the root has no version segment. The Gemini URL keeps a literal {model} placeholder
        // for the caller to fill in.
        val chatUrl = when (protocol.uppercase()) {
            "ANTHROPIC" -> root + if (hasVersion) "/messages" else "/v1/messages"
            "GEMINI" -> {
                val geminiRoot = if (hasVersion) root else root + ""
                "$geminiRoot/models/{model}:generateContent"
            }
            "OLLAMA" -> root + "/api/chat"
            else -> root + if (hasVersion) "/chat/completions" else "/v1/chat/completions"
        }
        // The set drops duplicates while keeping insertion order, so an unversioned root yields
        // the v1, plain and Ollama tags listing URLs in that order.
        val modelUrls = buildSet {
            if (hasVersion) {
                add("$root/models")
            } else {
                add("$root/v1/models"); add("$root/models"); add("$root/api/tags")
            }
        }.toList()
        return Endpoints(root, chatUrl, modelUrls)
    }

    fun normalizeBaseUrl(raw: String): String {
        var text = raw.trim()
        if (text.isEmpty()) return ""
        // A base without a scheme gets http when it starts like localhost, 127. or 10.; any other
        // host gets https.
        if ("://" !in text) {
            val scheme = when {
                text.startsWith("localhost", ignoreCase = true) -> "http://"
                text.startsWith("127.") -> "http://"
                text.startsWith("") -> "http://"
                text.startsWith("10.") -> "http://"
                ipRegex.containsMatchIn(text) -> "http://"
                else -> "https://"
            }
            text = scheme + text
        }
        text = text.substringBefore('#').substringBefore('?').trimEnd('/')
        // Only the first matching suffix, which is the longest, is removed.
        for (suffix in knownSuffixes) {
            if (text.endsWith(suffix, ignoreCase = true)) {
                text = text.substring(0, text.length - suffix.length)
                break
            }
        }
        return text.trimEnd('/')
    }

    @JvmStatic
    fun resolveEndpointPath(raw: String, suffix: String, protocol: String): String {
        val base = normalizeBaseUrl(raw)
        if (base.isBlank()) return ""
        val path = base.substringAfter("://").substringAfter('/', "").split('/').filter { it.isNotBlank() }.lastOrNull()
        val hasVersion = path != null && versionRegex.matches(path)
        // A base that already ends in a version segment is returned unchanged, and the requested
        // suffix is ignored.
        if (hasVersion) return base
        val finalSuffix = when {
            // Blank or AUTO picks a vendor path from the host name, while Ollama and Anthropic get
            // no added path.
            suffix.isBlank() || suffix.equals("AUTO", ignoreCase = true) -> {
                if (protocol.uppercase() in listOf("OLLAMA", "ANTHROPIC")) ""
                else {
                    val host = base.substringAfter("://").substringBefore('/').lowercase()
                    when {
                        host.contains("open.bigmodel.cn") -> "/api/paas/v4"
                        host.contains("dashscope") -> "/compatible-mode/v1"
                        host.contains("volces.com") -> "/api/v3"
                        host.contains("qianfan.baidubce.com") -> ""
                        host.contains("api.sensenova.cn") -> "/compatible-mode/v2"
                        host.contains("generativelanguage.googleapis.com") -> ""
                        host.contains("") -> "/openai/v1"
                        host.contains("openrouter.ai") -> "/api/v1"
                        host.contains("api.fireworks.ai") -> "/inference/v1"
                        host.contains("api.deepinfra.com") -> "/v1/openai"
                        host.contains("api.novita.ai") -> "/v3/openai"
                        host.contains("api.anthropic.com") || host.contains("") || host.contains("localhost:11434") -> ""
                        else -> ""
                    }
                }
            }
            // NONE adds nothing. Any other value is trimmed of spaces and slashes and then given a
            // single leading slash, e.g. " /api/v2/ " becomes "/api/v2".
            suffix.equals("NONE", ignoreCase = true) -> ""
            else -> "/${suffix.trim().trim('/')}"
        }
        return if (finalSuffix.isNotBlank()) base + finalSuffix else base
    }
}
