package app.gateway

/** 型号分类：按模型名中的关键字归入类别。 */
object ModelCategorizer {
    /**
     * Lists every label categoryOf can return.
     */
    val categories = listOf("对话", "向量", "重排", "图像", "语音", "视频")

    fun categoryOf(name: String): String {
        val lower = name.lowercase()
        // Order decides ties. "text-embedding-image" is 向量 because embed is checked before image.
        // Names that match nothing fall back to 对话.
        return when {
            lower.contains("embed") || lower.contains("bge-") || lower.contains("e5-") || lower.contains("text-embedding") -> "向量"
            lower.contains("rerank") || lower.contains("reranker") -> "重排"
            lower.contains("dall-e") || lower.contains("dalle") || lower.contains("image") || lower.contains("flux") ||
                lower.contains("stable-diffusion") || lower.contains("midjourney") || lower.contains("seedream") -> "图像"
            lower.contains("whisper") || lower.contains("tts") || lower.contains("speech") || lower.contains("audio") ||
                lower.contains("voice") || lower.contains("transcribe") -> "语音"
            lower.contains("video") || lower.contains("seedance") || lower.contains("sora") || lower.contains("kling") ||
                lower.contains("veo") -> "视频"
            else -> "对话"
        }
    }
}
