package com.allevel.gateway.core

import annotation.GeneratedSerializable

import collection.DefaultLists

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

import app.gateway.GatewayConfig

/** [GatewayConfig] 的序列化器, 38 个字段均可省略, 与默认值相同的字段不写出. */
@GeneratedSerializable
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object `GatewayConfig$$serializer` : kotlinx.serialization.internal.GeneratedSerializer<GatewayConfig> {
    /**
     * The element order here is the wire index used by childSerializers, deserialize and
     * serialize, so all four must list the same 38 fields in the same order. Every element is
     * added as optional, so a missing key is accepted and the field takes its default.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
            "com.allevel.gateway.core.GatewayConfig", this, 38).apply {
                addElement("apis", true)
                addElement("baseUrl", true)
                addElement("endpoints", true)
                addElement("apiKey", true)
                addElement("model", true)
                addElement("models", true)
                addElement("selectedModels", true)
                addElement("fallbackOrder", true)
                addElement("accessKeys", true)
                addElement("autoFallback", true)
                addElement("strategy", true)
                addElement("prewarm", true)
                addElement("rotateModels", true)
                addElement("requestsPerMinute", true)
                addElement("requestsPerHour", true)
                addElement("requestsPerDay", true)
                addElement("quotaCooldownSeconds", true)
                addElement("port", true)
                addElement("gatewayKey", true)
                addElement("allowLan", true)
                addElement("backgroundStyle", true)
                addElement("hideFromRecents", true)
                addElement("iconStyle", true)
                addElement("accentStyle", true)
                addElement("seenAnnouncement", true)
                addElement("disclaimerAccepted", true)
                addElement("thinkingEnabled", true)
                addElement("thinkingLevel", true)
                addElement("thinkingCustomPrompt", true)
                addElement("personaEnabled", true)
                addElement("personaName", true)
                addElement("personaAge", true)
                addElement("personaTraits", true)
                addElement("personaStyle", true)
                addElement("personaBackground", true)
                addElement("timeoutSeconds", true)
                addElement("retryCount", true)
                addElement("fetchedAt", true)
            }
    /**
     * Entry i serves element i. List fields reuse GatewayConfig.childSerializers at the same
     * index, and the other fields use the built-in primitive serializers. Any added element must
     * also get an entry at its new position.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        val s =
            GatewayConfig.childSerializers
        return arrayOf(
        s[0], String.serializer(), s[2], String.serializer(), String.serializer(),
            s[5], s[6], s[7], s[8],
        Boolean.serializer(), String.serializer(),
        Boolean.serializer(),
        Boolean.serializer(), Int.serializer(),
        Int.serializer(), Int.serializer(),
        Int.serializer(), Int.serializer(), String.serializer(),
        Boolean.serializer(), String.serializer(), Boolean.serializer(),
        String.serializer(), String.serializer(), String.serializer(),
        Boolean.serializer(), Boolean.serializer(),
        String.serializer(), String.serializer(), Boolean.serializer(),
        String.serializer(), Int.serializer(), String.serializer(),
            String.serializer(), String.serializer(), Int.serializer(),
            Int.serializer(), Long.serializer())
    }
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): GatewayConfig {
        val dec =
            decoder.beginStructure(
                descriptor)
        // Indexed by element number, so c[5] is the serializer for "models".
        val c =
            GatewayConfig.childSerializers
        // Presence masks: bs1 holds elements 0 to 31 at bit (index), and bs0 holds elements 32 to
        // 37 at bit (index - 32). A clear bit tells the constructor to use its own default for
        // that field.
        var bs0 = 0
        var bs1 = 0
        // These initial values are placeholders only. A field that never arrives keeps null, 0 or
        // false here, but its bit stays clear, so the constructor ignores the value.
        var v0: List<String>? = null
        var v1: String? = null
        var v2: List<String>? = null
        var v3: String? = null
        var v4: String? = null
        var v5: List<String>? = null
        var v6: List<String>? = null
        var v7: List<String>? = null
        var v8: List<String>?                                                                                  = null
        var v9: Boolean = false
        var v10: String? = null
        var v11: Boolean = false
        var v12: Boolean = false
        var v13: Int = 0
        var v14: Int = 0
        var v15: Int = 0
        var v16: Int = 0
        var v17: Int = 0
        var v18: String? = null
        var v19: Boolean = false
        var v20: String? = null
        var v21: Boolean = false
        var v22: String? = null
        var v23: String? = null
        var v24: String? = null
        var v25: Boolean = false
        var v26: Boolean = false
        var v27: String? = null
        var v28: String? = null
        var v29: Boolean = false
        var v30: String? = null
        var v31: Int = 0
        var v32: String? = null
        var    v33                                                                                             : String? = null
        var v34: String? = null
        var v35: Int = 0
        var v36: Int = 0
        var v37: Long = 0L
        var more = true
        var idx: Int
        // The decoder returns true here only when it guarantees every element arrives in
        // descriptor order with nothing missing. In that case the fields are read straight through
        // without asking for indices.
        if (dec.decodeSequentially()) {
            // There is no earlier value to merge into, so null is passed as the previous value.
            v0 = dec.decodeSerializableElement(descriptor, 0, c[0], null) as List<String>?
            v1 = dec.decodeStringElement(descriptor, 1)
            v2 = dec.decodeSerializableElement(descriptor, 2, c[2], null) as List<String>?
            v3 = dec.decodeStringElement(descriptor, 3)
            v4 = dec.decodeStringElement(descriptor, 4)
            v5 = dec.decodeSerializableElement(descriptor, 5, c[5], null) as List<String>?
            v6 = dec.decodeSerializableElement(descriptor, 6, c[6], null) as List<String>?
            v7 = dec.decodeSerializableElement(descriptor, 7, c[7], null) as List<String>?
            v8 = dec.decodeSerializableElement(descriptor, 8, c[8], null) as List<String>?
            v9 = dec.decodeBooleanElement(descriptor, 9)
            v10 = dec.decodeStringElement(descriptor, 10)
            v11 = dec.decodeBooleanElement(descriptor, 11)
            v12 = dec.decodeBooleanElement(descriptor, 12)
            v13 = dec.decodeIntElement(descriptor, 13)
            v14 = dec.decodeIntElement(descriptor, 14)
            v15 = dec.decodeIntElement(descriptor, 15)
            v16 = dec.decodeIntElement(descriptor, 16)
            v17 = dec.decodeIntElement(descriptor, 17)
            v18 = dec.decodeStringElement(descriptor, 18)
            v19 = dec.decodeBooleanElement(descriptor, 19)
            v20 = dec.decodeStringElement(descriptor, 20)
            v21 = dec.decodeBooleanElement(descriptor, 21)
            v22 = dec.decodeStringElement(descriptor, 22)
            v23 = dec.decodeStringElement(descriptor, 23)
            v24 = dec.decodeStringElement(descriptor, 24)
            v25 = dec.decodeBooleanElement(descriptor, 25)
            v26 = dec.decodeBooleanElement(descriptor, 26)
            v27 = dec.decodeStringElement(descriptor, 27)
            v28 = dec.decodeStringElement(descriptor, 28)
            v29 = dec.decodeBooleanElement(descriptor, 29)
            v30 = dec.decodeStringElement(descriptor, 30)
            v31 = dec.decodeIntElement(descriptor, 31)
            v32 = dec.decodeStringElement(descriptor, 32)
            v33 = dec.decodeStringElement(descriptor, 33)
            v34 = dec.decodeStringElement(descriptor, 34)
            v35 = dec.decodeIntElement(descriptor, 35)
            v36 = dec.decodeIntElement(descriptor, 36)
            v37 = dec.decodeLongElement(descriptor, 37)
            // Every field was read, so every bit is set. 63 = 0x3F gives six bits for elements 32
            // to 37, and -1 sets all 32 bits for elements 0 to 31.
            bs0 = 63
            bs1 = -1
        } else {
            // Keys may arrive in any order or be missing. The loop runs until decodeElementIndex
            // returns -1.
            while (more) {
                idx = dec.decodeElementIndex(descriptor)
                when (idx) {
                    -1 -> more = false
                    0 -> {
                        // The value decoded so far is passed as the previous value, so a repeated
                        // key goes through the list serializer's merge instead of starting from
                        // null.
                        v0 = dec.decodeSerializableElement(descriptor, 0, c[0],
                            v0) as List<String>?
                        bs1 = bs1 or 0x1
                    }
                    1 -> {
                        v1 = dec.decodeStringElement(descriptor, 1)
                        bs1 = bs1 or 0x2
                    }
                    2 -> {
                        v2 = dec.decodeSerializableElement(descriptor, 2, c[2],
                            v2) as List<String>?
                        bs1 = bs1 or 0x4
                    }
                    3 -> {
                        v3 = dec.decodeStringElement(descriptor, 3)
                        bs1 = bs1 or 0x8
                    }
                    4 -> {
                        v4 = dec.decodeStringElement(descriptor, 4)
                        bs1 = bs1 or 0x10
                    }
                    5 -> {
                        v5 = dec.decodeSerializableElement(descriptor, 5, c[5],
                            v5) as List<String>?
                        bs1 = bs1 or 0x20
                    }
                    6 -> {
                        v6 = dec.decodeSerializableElement(descriptor, 6, c[6],
                            v6) as List<String>?
                        bs1 = bs1 or 0x40
                    }
                    7 -> {
                        v7 = dec.decodeSerializableElement(descriptor, 7, c[7],
                            v7) as List<String>?
                        bs1 = bs1 or 0x80
                    }
                    8 -> {
                        v8 = dec.decodeSerializableElement(descriptor, 8, c[8],
                            v8) as List<String>?
                        bs1 = bs1 or 0x100
                    }
                    9 -> {
                        v9 = dec.decodeBooleanElement(descriptor, 9)
                        bs1 = bs1 or 0x200
                    }
                    10 -> {
                        v10 = dec.decodeStringElement(descriptor, 10)
                        bs1 = bs1 or 0x400
                    }
                    11 -> {
                        v11 = dec.decodeBooleanElement(descriptor, 11)
                        bs1 = bs1 or 0x800
                    }
                    12 -> {
                        v12 = dec.decodeBooleanElement(descriptor, 12)
                        bs1 = bs1 or 0x1000
                    }
                    13 -> {
                        v13 = dec.decodeIntElement(descriptor, 13)
                        bs1 = bs1 or 0x2000
                    }
                    14 -> {
                        v14 = dec.decodeIntElement(descriptor, 14)
                        bs1 = bs1 or 0x4000
                    }
                    15 -> {
                        v15 = dec.decodeIntElement(descriptor, 15)
                        bs1 = bs1 or 0x8000
                    }
                    16 -> {
                        v16 = dec.decodeIntElement(descriptor, 16)
                        bs1 = bs1 or 0x10000
                    }
                    17 -> {
                        v17 = dec.decodeIntElement(descriptor, 17)
                        bs1 = bs1 or 0x20000
                    }
                    18 -> {
                        v18 = dec.decodeStringElement(descriptor, 18)
                        bs1 = bs1 or 0x40000
                    }
                    19 -> {
                        v19 = dec.decodeBooleanElement(descriptor, 19)
                        bs1 = bs1 or 0x80000
                    }
                    20 -> {
                        v20 = dec.decodeStringElement(descriptor, 20)
                        bs1 = bs1 or 0x100000
                    }
                    21 -> {
                        v21 = dec.decodeBooleanElement(descriptor, 21)
                        bs1 = bs1 or 0x200000
                    }
                   22 -> {
                        v22 = dec.decodeStringElement(descriptor, 22)
                        bs1 = bs1 or 0x400000
                    }
                    23 -> {
                        v23 = dec.decodeStringElement(descriptor, 23)
                        bs1 = bs1 or 0x800000
                    }
                    24 -> {
                        v24 = dec.decodeStringElement(descriptor, 24)
                        bs1 = bs1 or 0x1000000
                    }
                    25 -> {
                        v25 = dec.decodeBooleanElement(descriptor, 25)
                        bs1 = bs1 or 0x2000000
                    }
                    26 -> {
                        v26 = dec.decodeBooleanElement(descriptor, 26)
                        bs1 = bs1 or 0x4000000
                    }
                    27 -> {
                        v27 = dec.decodeStringElement(descriptor, 27)
                        bs1 = bs1 or 0x8000000
                    }
                    28 -> {
                        v28 = dec.decodeStringElement(descriptor, 28)
                        bs1 = bs1 or 0x10000000
                    }
                    29 -> {
                        v29 = dec.decodeBooleanElement(descriptor, 29)
                        bs1 = bs1 or 0x20000000
                    }
                    30 -> {
                        v30 = dec.decodeStringElement(descriptor, 30)
                        bs1 = bs1 or 0x40000000
                    }
                    31 -> {
                        v31 = dec.decodeIntElement(descriptor, 31)
                        // Int.MIN_VALUE is 1 shl 31, the top bit and the last element that fits in
                        // bs1.
                        bs1 = bs1 or Int.MIN_VALUE
                    }
                    32 -> {
                        v32 = dec.decodeStringElement(descriptor, 32)
                        // Element 32 starts the second mask at bit 0.
                        bs0 = bs0 or 0x1
                    }
                    33 -> {
                        v33 = dec.decodeStringElement(descriptor, 33)
                        bs0 = bs0 or 0x2
                    }
                    34 -> {
                        v34 = dec.decodeStringElement(descriptor, 34)
                        bs0 = bs0 or 0x4
                    }
                    35 -> {
                        v35 = dec.decodeIntElement(descriptor, 35)
                        bs0 = bs0 or 0x8
                    }
                    36 -> {
                        v36 = dec.decodeIntElement(descriptor, 36)
                        bs0 = bs0 or 0x10
                    }
                    37 -> {
                        v37 = dec.decodeLongElement(descriptor, 37)
                        bs0 = bs0 or 0x20
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(idx)
                }
            }
        }
        // Must run after the loop so the decoder can finish the structure. It is reached only if
        // no element threw, so a bad value aborts the whole read.
        dec.endStructure(descriptor)
        // The constructor takes bs1 (elements 0 to 31) before bs0 (elements 32 to 37). Swapping
        // them would mark the wrong fields as present and replace decoded values with defaults.
        return GatewayConfig(bs1, bs0, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10,
            v11, v12, v13, v14, v15, v16, v17, v18, v19, v20, v21, v22, v23,
            v24, v25, v26, v27, v28, v29, v30, v31, v32, v33, v34, v35, v36, v37)
    }
    /**
     * A field is written when the format asks for defaults or when its value differs from the
     * literal in its check. Each literal must equal the constructor default. Otherwise a value
     * equal to the literal is dropped and reads back as the constructor default instead. For
     * example, port 8889 is not written, bit 17 stays clear on read, and the constructor must then
     * yield 8889 again.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: GatewayConfig) {
        val enc =
            encoder.beginStructure(descriptor)
        // Comparison uses != (equals), so a list with the same contents as DefaultLists.EMPTY is
        // treated as the default and left out.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.apis !=
            DefaultLists.EMPTY) enc.encodeSerializableElement(descriptor, 0,
            GatewayConfig.childSerializers[0] as KSerializer<Any?>, value.apis)
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.baseUrl !=
            "") enc.encodeStringElement(descriptor, 1, value.baseUrl)
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.endpoints !=
            DefaultLists.EMPTY) enc.encodeSerializableElement(descriptor, 2,
            GatewayConfig.childSerializers[2] as KSerializer<Any?>, value.endpoints)
        // An empty apiKey is never written unless defaults are forced, so an empty key and a
        // missing key read back the same way.
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.apiKey != "") enc.encodeStringElement(
            descriptor, 3, value.apiKey)
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.model != "") enc.encodeStringElement(
            descriptor, 4, value.model)
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.models !=
            DefaultLists.EMPTY) enc.encodeSerializableElement(descriptor, 5,
            GatewayConfig.childSerializers[5] as KSerializer<Any?>, value.models)
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.selectedModels !=
            DefaultLists.EMPTY) enc.encodeSerializableElement(descriptor, 6,
            GatewayConfig.childSerializers[6] as KSerializer<Any?>, value.selectedModels)
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.fallbackOrder !=
            DefaultLists.EMPTY) enc.encodeSerializableElement(descriptor, 7,
            GatewayConfig.childSerializers[7] as KSerializer<Any?>, value.fallbackOrder)
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.accessKeys !=
            DefaultLists.EMPTY) enc.encodeSerializableElement(descriptor, 8,
            GatewayConfig.childSerializers[8] as KSerializer<Any?>, value.accessKeys)
        // The default here is true, so only false is written. Changing the constructor default
        // without this literal would flip stored false values on read.
        if (enc.shouldEncodeElementDefault(descriptor, 9) || value.autoFallback != true) enc.encodeBooleanElement(
            descriptor, 9, value.autoFallback)
        if (enc.shouldEncodeElementDefault(descriptor, 10) || value.strategy !=
            "ORDER") enc.encodeStringElement(descriptor, 10, value.strategy)
        // Same rule as autoFallback: only a false prewarm is written.
        if (enc.shouldEncodeElementDefault(descriptor, 11) || value.prewarm != true) enc.encodeBooleanElement(
            descriptor, 11, value.prewarm)
        if (enc.shouldEncodeElementDefault(descriptor, 12) || value.rotateModels != false) enc.encodeBooleanElement(
            descriptor, 12, value.rotateModels)
        if (enc.shouldEncodeElementDefault(descriptor, 13) || value.requestsPerMinute !=
            0) enc.encodeIntElement(descriptor, 13, value.requestsPerMinute)
        if (enc.shouldEncodeElementDefault(descriptor, 14) || value.requestsPerHour !=
            0) enc.encodeIntElement(descriptor, 14, value.requestsPerHour)
        if (enc.shouldEncodeElementDefault(descriptor, 15) || value.requestsPerDay !=
            0) enc.encodeIntElement(descriptor, 15, value.requestsPerDay)
        // The default cooldown is 60, so an explicit 60 is omitted and comes back through the
        // constructor default.
        if (enc.shouldEncodeElementDefault(descriptor, 16) || value.quotaCooldownSeconds !=
            60) enc.encodeIntElement(descriptor, 16, value.quotaCooldownSeconds)
        // A port equal to 8889 is not stored. Any other value, including 0, is written.
        if (enc.shouldEncodeElementDefault(descriptor, 17) || value.port !=
            8889) enc.encodeIntElement(descriptor, 17, value.port)
        if (enc.shouldEncodeElementDefault(descriptor, 18) || value.gatewayKey !=
            "") enc.encodeStringElement(descriptor, 18, value.gatewayKey)
        if (enc.shouldEncodeElementDefault(descriptor, 19) || value.allowLan != false) enc.encodeBooleanElement(
            descriptor, 19, value.allowLan)
        if (enc.shouldEncodeElementDefault(descriptor, 20) || value.backgroundStyle !=
            "PEARL") enc.encodeStringElement(descriptor, 20, value.backgroundStyle)
        if (enc.shouldEncodeElementDefault(descriptor, 21) || value.hideFromRecents != false) enc.encodeBooleanElement(
            descriptor, 21, value.hideFromRecents)
        if (enc.shouldEncodeElementDefault(descriptor, 22) || value.iconStyle !=
            "CLOUD") enc.encodeStringElement(descriptor, 22, value.iconStyle)
        if (enc.shouldEncodeElementDefault(descriptor, 23) || value.accentStyle !=
            "BLUE") enc.encodeStringElement(descriptor, 23, value.accentStyle)
        if (enc.shouldEncodeElementDefault(descriptor, 24) || value.seenAnnouncement !=
            "") enc.encodeStringElement(descriptor, 24, value.seenAnnouncement)
        if (enc.shouldEncodeElementDefault(descriptor, 25) || value.disclaimerAccepted != false) enc.encodeBooleanElement(
            descriptor, 25, value.disclaimerAccepted)
        if (enc.shouldEncodeElementDefault(descriptor, 26) || value.thinkingEnabled != false) enc.encodeBooleanElement(
            descriptor, 26, value.thinkingEnabled)
        if (enc.shouldEncodeElementDefault(descriptor, 27) || value.thinkingLevel !=
            "LIGHT") enc.encodeStringElement(descriptor, 27, value.thinkingLevel)
        if (enc.shouldEncodeElementDefault(descriptor, 28) || value.thinkingCustomPrompt !=
            "") enc.encodeStringElement(descriptor, 28, value.thinkingCustomPrompt)
        if (enc.shouldEncodeElementDefault(descriptor, 29) || value.personaEnabled != false) enc.encodeBooleanElement(
            descriptor, 29, value.personaEnabled)
        if (enc.shouldEncodeElementDefault(descriptor, 30) || value.personaName !=
            "") enc.encodeStringElement(descriptor, 30, value.personaName)
        if (enc.shouldEncodeElementDefault(descriptor, 31) || value.personaAge !=
            0) enc.encodeIntElement(descriptor, 31, value.personaAge)
        if (enc.shouldEncodeElementDefault(descriptor, 32) || value.personaTraits !=
            "") enc.encodeStringElement(descriptor, 32, value.personaTraits)
        // The default is a non-ASCII literal compared with String equality, so it must match the
        // constructor default exactly, character for character.
        if (enc.shouldEncodeElementDefault(descriptor, 33) || value.personaStyle !=
            "亲切自然") enc.encodeStringElement(descriptor, 33, value.personaStyle)
        if (enc.shouldEncodeElementDefault(descriptor, 34) || value.personaBackground !=
            "") enc.encodeStringElement(descriptor, 34, value.personaBackground)
        // timeoutSeconds and retryCount have non-zero defaults of 120 and 1. A stored 0 is
        // therefore written and read back as 0, not as the default.
        if (enc.shouldEncodeElementDefault(descriptor, 35) || value.timeoutSeconds !=
            120) enc.encodeIntElement(descriptor, 35, value.timeoutSeconds)
        if (enc.shouldEncodeElementDefault(descriptor, 36) || value.retryCount !=
            1) enc.encodeIntElement(descriptor, 36, value.retryCount)
        // fetchedAt is the only Long. 0L marks it as unset and keeps it out of the output.
        if (enc.shouldEncodeElementDefault(descriptor, 37) || value.fetchedAt !=
            0L) enc.encodeLongElement(descriptor, 37, value.fetchedAt)
        // Closes the structure only after all 38 guarded writes, and omitted fields leave no key
        // behind.
        enc.endStructure(descriptor)
    }
}
