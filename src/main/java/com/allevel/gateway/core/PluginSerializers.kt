@file:OptIn(InternalSerializationApi::class)

package com.allevel.gateway.core

import app.gateway.AccessKey
import app.gateway.GatewayConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject

/*
 * Joins the serializer objects in this package to what the serialization plugin generates for
 * the model classes: the child serializers are the plugin's, and an object decoded field by field
 * is built by the plugin's serializer from the fields that were present (the others keep their
 * defaults), as the plugin's synthetic constructor does.
 */

@Suppress("UNCHECKED_CAST")
private fun <T> KSerializer<T>.children() = (this as GeneratedSerializer<T>).childSerializers()

val GatewayConfig.Companion.childSerializers get() = GatewayConfig.serializer().children()

val AccessKey.Companion.childSerializers get() = AccessKey.serializer().children()

@Suppress("UNCHECKED_CAST")
private fun <T> fromPresent(serializer: KSerializer<T>, present: (Int) -> Boolean, values: Array<out Any?>): T {
    val children = serializer.children()
    val fields = buildJsonObject {
        for (i in values.indices) if (present(i)) {
            put(serializer.descriptor.getElementName(i), Json.encodeToJsonElement(children[i] as KSerializer<Any?>, values[i]))
        }
    }
    return Json.decodeFromJsonElement(serializer, fields)
}

/** Elements 0..31 are flagged in [seenLow], 32..37 in [seenHigh]. */
fun GatewayConfig(seenLow: Int, seenHigh: Int, vararg values: Any?): GatewayConfig =
    fromPresent(GatewayConfig.serializer(), { i -> (if (i < 32) seenLow shr i else seenHigh shr (i - 32)) and 1 != 0 }, values)

fun AccessKey(seen: Int, vararg values: Any?): AccessKey =
    fromPresent(AccessKey.serializer(), { i -> seen shr i and 1 != 0 }, values)
