package app.gateway

import java.util.UUID
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** 把上游流的一行，转换成「写回客户端的流块文本」。返回 null 表示无内容（跳过），非 null 则写出。 */
internal class StreamChunkParser(private val model: String, private val kind: Int) : LineFormatter {

    /**
     * One id per parser, so every chunk of a stream carries the same id.
     */
    private val id = "chatcmpl-" + UUID.randomUUID()

    override fun format(line: String): String? {
        val trimmed = line.trim()
        // Any kind other than ANTHROPIC or GEMINI takes the Ollama branch, not only KIND_OLLAMA.
        return when (kind) {
            KIND_ANTHROPIC -> {
                if (!trimmed.startsWith("data:")) return null
                val payload = trimmed.removePrefix("data:").trim()
                if (payload.isEmpty() || payload == "[DONE]") return null
                // Malformed JSON gives null instead of throwing, so one bad line never ends the
                // stream.
                val obj = runCatching { IconSet.json.parseToJsonElement(payload).jsonObject }.getOrNull() ?: return null
                val type = obj["type"]?.jsonPrimitive?.contentOrNull ?: ""
                // Only text deltas and message_stop produce output; other event types are dropped.
                if (type == "content_block_delta") {
                    val delta = obj["delta"]?.jsonObject
                    val text = delta?.get("text")?.jsonPrimitive?.contentOrNull
                    if (text.isNullOrEmpty()) null else IconSet.chunk(id, model, text, null)
                } else if (type == "message_stop") {
                    "data: [DONE]\n\n"
                } else null
            }

            KIND_GEMINI -> {
                if (!trimmed.startsWith("data:")) return null
                val payload = trimmed.removePrefix("data:").trim()
                if (payload.isEmpty() || payload == "[DONE]") return null
                val obj = runCatching { IconSet.json.parseToJsonElement(payload).jsonObject }.getOrNull() ?: return null
                // Only the first candidate is read.
                val candidate = obj["candidates"]?.jsonArray?.firstOrNull()?.jsonObject ?: return null
                val content = candidate["content"]?.jsonObject
                val text = content?.get("parts")?.jsonArray?.joinToString("") { part ->
                    part.jsonObject["text"]?.jsonPrimitive?.contentOrNull ?: ""
                } ?: ""
                val finishReason = candidate["finishReason"]?.jsonPrimitive?.contentOrNull
                // A chunk with finishReason but no text is still emitted, carrying only the finish
                // value.
                if (text.isEmpty() && finishReason == null) null
                else IconSet.chunk(id, model, text.takeIf(String::isNotEmpty), finish = finishReason?.let { IconSet.finishReason(it) })
            }

            else -> { // OLLAMA → OpenAI 流
                if (trimmed.isEmpty()) return null
                val obj = runCatching { IconSet.json.parseToJsonElement(trimmed).jsonObject }.getOrNull() ?: return null
                val message = obj["message"]?.jsonObject
                val content = message?.get("content")?.jsonPrimitive?.contentOrNull
                // Compared as content text, so both JSON true and the string "true" count as done.
                val done = obj["done"]?.jsonPrimitive?.contentOrNull == "true"
                when {
                    // The final chunk and [DONE] are returned together, so this kind needs no
                    // suffix.
                    done -> IconSet.chunk(id, model, null, finish = "stop") + "data: [DONE]\n\n"
                    content.isNullOrEmpty() -> null
                    else -> IconSet.chunk(id, model, content, null)
                }
            }
        }
    }

    /**
     * format never emits [DONE] for Gemini lines, so it comes only from here. ANTHROPIC gets it from
     * message_stop.
     */
    override fun getSuffix(): String? = when (kind) {
        KIND_GEMINI -> "data: [DONE]\n\n"
        KIND_ANTHROPIC -> null
        else -> null
    }

    companion object {
        const val KIND_ANTHROPIC = 0
        const val KIND_GEMINI = 1
        const val KIND_OLLAMA = 2
    }
}
