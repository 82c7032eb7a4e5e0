/*
 * Builds OpenAI-shaped streaming frames and reads plain text out of chat messages. chunk wraps one
 * delta in a chat.completion.chunk and returns it as a complete SSE data frame. finishReason maps
 * a Gemini reason, ignoring case, to length, content_filter or stop, and any unknown value becomes
 * stop. readContent accepts a string, an array of strings or text objects joined with no
 * separator, or a single text object, and gives "" for anything else, including null.
 */
package app.gateway

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import kotlinx.serialization.json.addJsonObject

/** OpenAI chat JSON helpers for the relay and the stream conversion. */
object IconSet {
    /**
     * A getter, so each read returns the instance held by JsonConfig.
     */
    val json get() = JsonConfig.json

    /** One OpenAI `chat.completion.chunk` as an SSE frame. */
    fun chunk(id: String, model: String, content: String?, finish: String?): String {
        val body = buildJsonObject {
            put("id", id)
            put("object", "chat.completion.chunk")
            // Seconds since the epoch, not milliseconds.
            put("created", System.currentTimeMillis() / 1000)
            put("model", model)
            putJsonArray("choices") {
                addJsonObject {
                    put("index", 0)
                    // With content null the delta is an empty object, as in a closing chunk that
                    // carries only the finish reason.
                    putJsonObject("delta") { if (content != null) put("content", content) }
                    // A null finish is written as JSON null rather than being omitted.
                    put("finish_reason", finish)
                }
            }
        }
        // The trailing blank line ends the SSE event.
        return "data: $body\n\n"
    }

    /** Gemini finishReason to OpenAI finish_reason. */
    fun finishReason(geminiReason: String): String = when (geminiReason.uppercase()) {
        "MAX_TOKENS" -> "length"
        "SAFETY", "RECITATION", "BLOCKLIST", "PROHIBITED_CONTENT", "SPII" -> "content_filter"
        else -> "stop"
    }

    /** A message's content as text: a string, or the text of its parts. */
    fun readContent(content: JsonElement?): String = when (content) {
        is JsonPrimitive -> content.contentOrNull ?: ""
        is JsonArray -> content.joinToString("") { part ->
            if (part is JsonPrimitive) part.contentOrNull ?: ""
            else ((part as? JsonObject)?.get("text") as? JsonPrimitive)?.contentOrNull ?: ""
        }
        is JsonObject -> (content["text"] as? JsonPrimitive)?.contentOrNull ?: ""
        else -> ""
    }
}
