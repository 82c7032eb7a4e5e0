package app.gateway

/**
 * 已组装好的请求：URL + 请求头 + 请求体 + 实际走的协议。
 */
data class PreparedChat(
    val url: String,
    val headers: Map<String, String>,
    val body: String,
    val protocol: ApiProtocol,
)
