@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.coroutine

import androidx.compose.animation.EnterTransition
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/* Library names that LambdaDispatcher reaches under their minified form, joined to the real API. */

/** Minified kotlinx-coroutines CoroutineDispatcher (its key's safe cast). */
typealias A_2 = CoroutineDispatcher

/** The default empty builders of buildClassSerialDescriptor and buildSerialDescriptor. */
object SerialDescriptorsKt {
    fun a(builder: ClassSerialDescriptorBuilder) = Unit
    fun b(builder: ClassSerialDescriptorBuilder) = Unit
}

/** JsonElementSerializer's descriptor builder: one element per kind of JSON value. */
internal fun JsonElementSerializer.a(builder: ClassSerialDescriptorBuilder) {
    builder.element("JsonPrimitive", JsonPrimitive.serializer().descriptor)
    builder.element("JsonNull", JsonNull.serializer().descriptor)
    builder.element("JsonLiteral", JsonPrimitive.serializer().descriptor)
    builder.element("JsonObject", JsonObject.serializer().descriptor)
    builder.element("JsonArray", JsonArray.serializer().descriptor)
}

/** JsonObject.toString's entry transform: quoted key, colon, value. */
fun JsonObject.Companion.a(entry: Map.Entry<*, *>) = "${JsonPrimitive(entry.key.toString())}:${entry.value}"

/** EnterTransition.plus */
fun EnterTransition.a(other: EnterTransition) = this + other
