@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.coroutine

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/* Library lambdas that LambdaDispatcher runs, written with the real API. */

/** The default empty builders of buildClassSerialDescriptor and buildSerialDescriptor. */
object SerialDescriptorsKt {
    fun emptyClassDescriptor(builder: ClassSerialDescriptorBuilder) = Unit
    fun emptySerialDescriptor(builder: ClassSerialDescriptorBuilder) = Unit
}

/** JsonElementSerializer's descriptor builder: one element per kind of JSON value. */
internal fun JsonElementSerializer.describeElements(builder: ClassSerialDescriptorBuilder) {
    builder.element("JsonPrimitive", JsonPrimitive.serializer().descriptor)
    builder.element("JsonNull", JsonNull.serializer().descriptor)
    builder.element("JsonLiteral", JsonPrimitive.serializer().descriptor)
    builder.element("JsonObject", JsonObject.serializer().descriptor)
    builder.element("JsonArray", JsonArray.serializer().descriptor)
}

/** JsonObject.toString's entry transform: quoted key, colon, value. */
fun JsonObject.Companion.entryToString(entry: Map.Entry<*, *>) = "${JsonPrimitive(entry.key.toString())}:${entry.value}"
