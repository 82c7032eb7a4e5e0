package gateway.ui

import app.compose.runComposable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.gateway.RemoteRelease
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/** Two app pieces under one name: a small tag, and the release check. */
object FilterChip {
    /** The release JSON's address; the system property gateway.update.url points a run elsewhere. */
    const val UPDATE_URL = "https://updates.example"

    /** A small rounded tag with text; bit 2 of the default mask gives it the default color. */
    @JvmStatic
    operator fun invoke(text: String, color: Long, composer: Composer, changed: Int, default: Int) = composer.runComposable {
        val tint = if (default and 2 != 0) Color(0xFF2F6FE4) else Color(color.toULong())
        Surface(shape = RoundedCornerShape(6.dp), color = tint.copy(alpha = 0.14f), contentColor = tint) {
            Text(text, Modifier.padding(horizontal = 6.dp, vertical = 1.dp), fontSize = 10.sp)
        }
    }

    /**
     * Fetches the release JSON (version, notes, announcement, force, downloadUrl), blocking; null
     * when it cannot be fetched or read.
     */
    @JvmStatic
    fun load(): RemoteRelease? = runCatching {
        val client = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build()
        val request = Request.Builder().url(System.getProperty("gateway.update.url").orEmpty().ifBlank { UPDATE_URL }).build()
        val body = client.newCall(request).execute().use { if (it.isSuccessful) it.body.string() else null } ?: return null
        val json = Json.parseToJsonElement(body).jsonObject
        fun text(key: String) = json[key]?.jsonPrimitive?.content.orEmpty()
        RemoteRelease(
            text("version").ifBlank { return null }, text("notes"), text("announcement"),
            json["force"]?.jsonPrimitive?.boolean ?: false, text("downloadUrl"),
        )
    }.getOrNull()
}
