/*
 * Packs many one-argument functions into one class: the kind fixed at construction picks a branch
 * in invoke, which casts the untyped argument to the type that branch needs. Some branches
 * configure a JsonBuilder, others pull text out of JSON parts, format bytes as hex, log strings or
 * build an animated content transform. Kind 19 creates a second instance with kind 20 to compute
 * its slide offset. An argument of the wrong type makes the cast throw ClassCastException, and any
 * kind without its own branch treats the argument as an ApiProfile.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.coroutine

import app.compose.SlideInVerticallyOffset
import app.compose.ExitTransitionImpl
import app.compose.EnterTransitionImpl
import app.compose.TransitionData
import app.compose.Slide
import app.compose.Fade
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.ui.unit.IntOffset
import app.gateway.ApiProfile
import app.gateway.IconSet
import app.gateway.ModelFetcher
import state.AppState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// Several small lambdas sharing one class; [kind] selects which one runs.
class LambdaDispatcher(val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast to Element throws for other types, but an element that is not a
                // dispatcher yields null rather than an exception.
                val element = value as CoroutineContext.Element
                return element as? CoroutineDispatcher
            }
            1 -> return SerialDescriptorsKt.emptyClassDescriptor(value as ClassSerialDescriptorBuilder)
            2 -> return SerialDescriptorsKt.emptySerialDescriptor(value as ClassSerialDescriptorBuilder)
            3 -> return JsonElementSerializer.describeElements(value as ClassSerialDescriptorBuilder)
            4 -> return JsonObject.entryToString(value as Map.Entry<*, *>)
            5 -> {
                (value as JsonBuilder).run { ignoreUnknownKeys = true; isLenient = true }
                return Unit
            }
            8 -> {
                val s = value as String
                // True only when isBlank(s) is false, s is shorter than 120 characters and
                // ModelFetcher.ID_PATTERN matches s.
                return !s.isBlank() && s.length < 120 && ModelFetcher.ID_PATTERN.matches(s)
            }
            6, 9 -> {
                val builder = value as JsonBuilder
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                return Unit
            }
            // Whitespace is removed first, then any run of quotes or commas at either end, so `
            // "abc",  ` becomes abc.
            7 -> return (value as String).trim().trim('"', ',')
            10,14 -> {
                val part = value as JsonElement
                return try {
                    // Any exception gives an empty string instead of failing the caller, for
                    // example when the part is not an object or its text is an array.
                    part.jsonObject["text"]?.jsonPrimitive?.contentOrNull ?: ""
                } catch (t: Throwable) { "" }
            }
            11 -> {
                val jsonElement = value as JsonElement
                return try {
                    val jsonObject = jsonElement.jsonObject
                    val type = jsonObject["type"]?.jsonPrimitive?.contentOrNull
                    // A part with another type, or with no type, yields an empty string even if it
                    // carries text.
                    if (type == "text") {
                        jsonObject["text"]?.jsonPrimitive?.contentOrNull ?: ""
                    } else ""
                } catch (t: Throwable) { "" }
            }
            // There is no try here, so an element that is not an object throws; a missing content
            // key passes null to readContent.
            12,13 -> return IconSet.readContent((value as JsonElement).jsonObject["content"])
            15 -> {
                val part = value as JsonElement
                return try {
                    part.jsonObject["text"]?.jsonPrimitive?.contentOrNull ?: ""
                } catch (t: Throwable) { "" }
            }
            16 -> {
                val b = value as Byte
                // A Byte is formatted as an unsigned two-digit value, so 10 gives 0a and -1 gives
                // ff.
                return "%02x".format(b)
            }
            17 -> {
                val builder = value as JsonBuilder
                builder.ignoreUnknownKeys = true
                // Unlike kinds 5, 6 and 9, this leaves strict parsing on and writes default values
                // when encoding.
                builder.encodeDefaults = true
                return Unit
            }
            18 -> {
                val s = value as String
                AppState.log(s)
                return Unit
            }
            19 -> {
                value as AnimatedContentTransitionScope<*>
                // The incoming content fades in over 180 ms while sliding over 220 ms.
                val fade = fadeIn(tween(180))
                val slideSpec = tween<IntOffset>(220)
                // The value for SlideInVerticallyOffset comes from kind 20 below.
                val slideOffset = SlideInVerticallyOffset(4, LambdaDispatcher(20))
                val enter = fade.plus(
                    EnterTransitionImpl(
                        TransitionData(
                            null,
                            Slide(slideOffset, slideSpec),
                            null,
                            false,
                            null,
                            61,
                        )
                    )
                )
                val fadeOutSpec = tween<Float>(140)
                // The outgoing content fades to zero alpha over 140 ms.
                return ContentTransform(
                    enter,
                    ExitTransitionImpl(
                        TransitionData(
                            Fade(0f, fadeOutSpec),
                            null,
                            null,
                            false,
                            null,
                            62,
                        )
                    )
                )
            }
            20 -> {
                val i = value as Int
                // Integer division truncates, so a value of 100 gives 8 and 11 gives 0.
                return i / 12
            }
            else -> {
                // This branch covers every kind not listed above, including negative values.
                val profile = value as ApiProfile
                return profile.id
            }
        }
    }
}
