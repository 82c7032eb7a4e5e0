package app.gateway

import kotlinx.serialization.json.Json

/** The lenient Json shared by the gateway's parsers. */
object JsonConfig {
    @JvmField
    val json = Json { ignoreUnknownKeys = true; isLenient = true }
}
