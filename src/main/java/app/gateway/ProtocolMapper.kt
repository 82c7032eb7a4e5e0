package app.gateway

object ProtocolMapper {
    /**
     * Checks run in order and the first match wins; a URL with no hint maps to OPENAI.
     */
    fun detectProtocol(root: String): ApiProtocol {
        val u = root.lowercase()
        return when {
            "anthropic" in u || "claude" in u -> ApiProtocol.ANTHROPIC
            "generativelanguage" in u || "gemini" in u -> ApiProtocol.GEMINI
            "11434" in u || "/api/chat" in u || "/api/tags" in u -> ApiProtocol.OLLAMA
            else -> ApiProtocol.OPENAI
        }
    }

    /**
     * Case-insensitive; unknown values, AUTO included, map to OPENAI.
     */
    fun parseProtocol(value: String): ApiProtocol = when (value.uppercase()) {
        "ANTHROPIC", "CLAUDE" -> ApiProtocol.ANTHROPIC
        "GEMINI", "GOOGLE" -> ApiProtocol.GEMINI
        "OLLAMA" -> ApiProtocol.OLLAMA
        else -> ApiProtocol.OPENAI
    }
}
