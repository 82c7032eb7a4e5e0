package storage

import android.content.Context
import android.content.SharedPreferences
import app.gateway.GatewayConfig
import kotlinx.serialization.json.Json

/** The stored config: JSON under "config" in the preferences "qitong_gateway_lite", read as MainActivity reads it. */
class ConfigStore(context: Context) {
    val prefs: SharedPreferences = context.applicationContext.getSharedPreferences("qitong_gateway_lite", Context.MODE_PRIVATE)
    val json = Json { ignoreUnknownKeys = true; isLenient = true }

    /** A missing or unreadable config gives the defaults. */
    fun load(): GatewayConfig {
        val text = prefs.getString("config", null) ?: return GatewayConfig()
        return runCatching { json.decodeFromString(GatewayConfig.serializer(), text) }.getOrDefault(GatewayConfig())
    }
}
