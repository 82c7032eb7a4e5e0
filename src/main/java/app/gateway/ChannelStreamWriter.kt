/*
 * Relays an upstream streaming body into a Ktor write channel and flushes after every write, so
 * the client gets data as it arrives. OpenAI bodies are copied through as raw bytes. Other
 * protocols are read line by line, and a formatter may drop or rewrite each line; any suffix it
 * has is written after the source ends.
 */
package app.gateway

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import okio.BufferedSource

class ChannelStreamWriter(private val protocol: ApiProtocol, private val source: BufferedSource, private val model: String) {
    suspend fun write(channel: ByteWriteChannel) {
        if (protocol == ApiProtocol.OPENAI) {
            val buffer = ByteArray(8192)
            while (true) {
                val count = source.read(buffer)
                // okio returns -1 once the source is exhausted, which ends the copy loop.
                if (count <= 0) break
                // A partial read copies only the bytes actually read, so stale bytes left in the
                // reused buffer are never sent.
                channel.writeFully(if (count == buffer.size) buffer else buffer.copyOf(count))
                channel.flush()
            }
        } else {
            val formatter = when (protocol) {
                ApiProtocol.OPENAI -> NewlineFormatter.instance
                ApiProtocol.ANTHROPIC -> StreamChunkParser(model, StreamChunkParser.KIND_ANTHROPIC)
                ApiProtocol.GEMINI -> StreamChunkParser(model, StreamChunkParser.KIND_GEMINI)
                ApiProtocol.OLLAMA -> StreamChunkParser(model, StreamChunkParser.KIND_OLLAMA)
            }
            while (true) {
                val line = source.readUtf8Line() ?: break
                formatter.format(line)?.let { chunk ->
                    channel.writeFully(chunk.toByteArray(Charsets.UTF_8))
                    channel.flush()
                }
            }
            formatter.suffix?.let {
                channel.writeFully(it.toByteArray(Charsets.UTF_8))
                channel.flush()
            }
        }
    }
}
