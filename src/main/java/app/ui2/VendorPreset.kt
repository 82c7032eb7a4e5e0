package app.ui2

/**
 * 预置服务商模板。
 */
data class VendorPreset(
    val name: String,
    val baseUrl: String,
    val protocol: String = "OPENAI",
    val billing: String = "PAID",
    val note: String = ""
)
