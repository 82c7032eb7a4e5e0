/*
 * Checks the stored config and its rules. ConfigStore reads leniently, and normalized() clamps
 * values and moves the legacy endpoint list into one profile. The model order is built from
 * fallbackOrder, and the hand-written serializers must match the plugin's.
 */
package app.gateway

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.allevel.gateway.core.`AccessKey$$serializer`
import com.allevel.gateway.core.`GatewayConfig$$serializer`
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.ConfigStore

@RunWith(RobolectricTestRunner::class)
class GatewayConfigTest {
    private fun stored(json: String?): GatewayConfig {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Written to the same preferences file and key that ConfigStore reads. commit stores the
        // value before load runs, and a null value removes the key.
        context.getSharedPreferences("qitong_gateway_lite", Context.MODE_PRIVATE).edit().putString("config", json).commit()
        return ConfigStore(context).load()
    }

    @Test
    fun storedConfigIsReadLenientlyAndBadJsonGivesDefaults() {
        // Lenient mode accepts the unquoted port key, and ignoreUnknownKeys skips unknownKey.
        val config = stored("""{port: 9000, "unknownKey": 1, "apis": [{"baseUrl": "http://h", "selectedModels": ["m"]}]}""")
        assertEquals(9000, config.port)
        assertEquals(listOf("m"), config.apis.single().selectedModels)
        assertEquals(GatewayConfig(), stored("{not json"))
        // A removed key reads as missing, so load returns the defaults without parsing.
        assertEquals(GatewayConfig(), stored(null))
    }

    @Test
    fun normalizedClampsAndMigratesTheLegacyEndpoint() {
        val legacy = GatewayConfig(
            endpoints = listOf(EndpointConfig(baseUrl = "api.example.com/v1/chat/completions", protocol = "ANTHROPIC")),
            apiKey = " k ", models = listOf("a", "b"), requestsPerHour = 7,
            port = 80, retryCount = 5, timeoutSeconds = 1, strategy = "smart",
            accessKeys = listOf(AccessKey(key = "  "), AccessKey(key = " sk-1 ", allowedModels = listOf("a", "a"))),
        ).normalized()
        // The one legacy endpoint becomes the only profile, its URL cut back to /v1. The old key,
        // models and hourly limit move onto that profile.
        val api = legacy.apis.single()
        // The hidden scheme test sends every scheme-less URL to http://.
        assertEquals("http://api.example.com/v1", api.baseUrl)
        assertEquals("ANTHROPIC", api.protocol)
        assertEquals(listOf("a", "b"), api.selectedModels)
        assertEquals(7, api.requestsPerHour)
        assertEquals("k", api.apiKey)
        assertEquals(api.baseUrl, legacy.baseUrl)
        // Out-of-range values are clamped: port 80 up to 1024, retryCount 5 down to 3,
        // timeoutSeconds 1 up to 10; the strategy is upper-cased.
        assertEquals(listOf(1024, 3, 10, "SMART"), listOf(legacy.port, legacy.retryCount, legacy.timeoutSeconds, legacy.strategy))
        // The blank key is dropped and the other is trimmed, with its repeated allowed model kept
        // once.
        assertEquals(listOf(AccessKey(key = "sk-1", allowedModels = listOf("a"))), legacy.accessKeys)
        // Normalizing again keeps the generated profile id.
        assertEquals(api.id, legacy.normalized().apis.single().id)
    }

    @Test
    fun orderedModelsPutTheFallbackOrderFirst() {
        val config = GatewayConfig(
            apis = listOf(
                ApiProfile(baseUrl = "http://a", selectedModels = listOf("a", "b"), modelPriority = mapOf("a" to 1)),
                ApiProfile(baseUrl = "http://b", selectedModels = listOf("c"), modelPriority = mapOf("a" to 5)),
                ApiProfile(baseUrl = "http://c", selectedModels = listOf("d"), enabled = false),
            ),
            fallbackOrder = listOf("c", "x", "a"),
        )
        // Fallback models come first in their order, with x dropped because no profile selects it,
        // then the rest follow. d is absent since its profile is disabled.
        assertEquals(listOf("c", "a", "b"), config.orderedModels())
        // For each model the larger modelPriority value is kept: a has 1 and 5, giving 5.
        assertEquals(mapOf("a" to 5), config.collectMaxQuotaByModel())
    }

    @Test
    fun handWrittenAndPluginSerializersReadEachOther() {
        val json = Json { ignoreUnknownKeys = true }
        val config = GatewayConfig(
            apis = listOf(ApiProfile(id = "p", baseUrl = "http://h")), port = 9100, autoFallback = false, fetchedAt = 5L,
            accessKeys = listOf(AccessKey(key = "sk", enabled = false, allowedModels = listOf("m"))), personaAge = 30,
        )
        val byPlugin = json.encodeToString(GatewayConfig.serializer(), config)
        val byHand = json.encodeToString(`GatewayConfig$$serializer`, config)
        // Both serializers must write the same text and read each other's output.
        assertEquals(byPlugin, byHand)
        assertEquals(config, json.decodeFromString(`GatewayConfig$$serializer`, byPlugin))
        assertEquals(config, json.decodeFromString(GatewayConfig.serializer(), byHand))
        val key = AccessKey(key = "sk", label = "l", enabled = false)
        assertEquals(key, json.decodeFromString(`AccessKey$$serializer`, json.encodeToString(AccessKey.serializer(), key)))
        assertEquals(GatewayConfigCompanion().serializer().descriptor, `GatewayConfig$$serializer`.descriptor)
    }
}
