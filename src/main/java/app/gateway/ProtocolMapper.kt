/*
 * Maps a root string or a protocol name onto ApiProtocol, with OPENAI for anything unrecognised.
 */
package app.gateway

object ProtocolMapper {
    fun detectProtocol(root: String): ApiProtocol {
        val lower = root.lowercase()
        // Case-insensitive substring checks run in order, so a root containing both "claude" and
        // "gemini" gives ANTHROPIC.
        return when {
            "anthropic" in lower || "claude" in lower -> ApiProtocol.ANTHROPIC
            "generativelanguage" in lower || "gemini" in lower -> ApiProtocol.GEMINI
            "11434" in lower || "/api/chat" in lower || "/api/tags" in lower -> ApiProtocol.OLLAMA
            else -> ApiProtocol.OPENAI
        }
    }

    /**
     * Case-insensitive; empty or unknown values give OPENAI.
     */
    fun parseProtocol(value: String): ApiProtocol = when (value.uppercase()) {
        "ANTHROPIC", "CLAUDE" -> ApiProtocol.ANTHROPIC
        "GEMINI", "GOOGLE" -> ApiProtocol.GEMINI
        "OLLAMA" -> ApiProtocol.OLLAMA
        else -> ApiProtocol.OPENAI
    }
}
