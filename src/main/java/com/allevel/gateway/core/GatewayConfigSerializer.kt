/*
 * Converts GatewayConfig to and from kotlinx.serialization formats, using a descriptor of 38
 * optional elements whose order fixes each element's index. childSerializers supplies one
 * serializer per index, and deserialize and serialize use the same indices. The descriptor, the
 * serializer array, the decoder branches and the encoder checks must therefore stay in step
 * whenever a field is added, removed or moved. deserialize reads either every element in order or
 * whatever elements the input holds, records each element read in two bit masks, and passes the
 * masks with the decoded values to GatewayConfig's constructor. serialize writes an element only
 * when the format asks for defaults or when the value differs from the literal it is compared
 * against.
 */
package com.allevel.gateway.core

import annotation.GeneratedSerializable

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

import app.gateway.AccessKey
import app.gateway.ApiProfile
import app.gateway.EndpointConfig
import app.gateway.GatewayConfig

/** [GatewayConfig] 的序列化器, 38 个字段均可省略, 与默认值相同的字段不写出. */
@GeneratedSerializable
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object `GatewayConfig$$serializer` : kotlinx.serialization.internal.GeneratedSerializer<GatewayConfig> {
    /**
     * The descriptor gets this serializer, the serial name and the element count 38, which must
     * equal the number of addElement calls below. Element names become the keys in the encoded
     * form, and their order sets the indices 0 to 37 used in every method of this object.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
            "com.allevel.gateway.core.GatewayConfig", this, 38).apply {
                // The true argument marks each element optional, so the input may leave out any
                // key without decoding failing on that account.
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
                // requestsPerMinute is element 13, so its presence bit is 0x2000 (1 shl 13), and
                // the encoder checks it at index 13.
                addElement("requestsPerMinute", true)
                addElement("requestsPerHour", true)
                addElement("requestsPerDay", true)
                addElement("quotaCooldownSeconds", true)
                // port is element 17, which is why its presence bit in the decoder is 0x20000 (1
                // shl 17) and why its encode check uses index 17.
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
                // personaTraits is element 32, the first one past the 32 bits of seenLow, so its
                // presence is recorded in bit 0 of seenHigh.
                addElement("personaTraits", true)
                addElement("personaStyle", true)
                addElement("personaBackground", true)
                addElement("timeoutSeconds", true)
                addElement("retryCount", true)
                // fetchedAt is element 37, the last element and the only Long, and it maps to bit
                // 5 (0x20) of seenHigh.
                addElement("fetchedAt", true)
            }
    /**
     * Returns serializers in element order, and entry i must handle the type of element i. The
     * list-valued elements (0, 2, 5, 6, 7 and 8) reuse entries from
     * GatewayConfig.childSerializers, and every other element uses the built-in String, Boolean,
     * Int or Long serializer, 38 entries in all.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        // children holds the list serializers shared with GatewayConfig, and only its entries 0,
        // 2, 5, 6, 7 and 8 are used here.
        val children =
            GatewayConfig.childSerializers
        return arrayOf(
        children[0], String.serializer(), children[2], String.serializer(), String.serializer(),
            children[5], children[6], children[7], children[8],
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
    /**
     * Opens the structure, fills one local per element, closes the structure, and then hands the
     * presence masks and the locals to GatewayConfig's constructor in element order. An element
     * missing from the input keeps its starting null, false, 0 or 0L, and its bit stays clear.
     */
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): GatewayConfig {
        // beginStructure returns the decoder for this object's elements. Every element read below
        // goes through input, and endStructure must be called on it once all elements are read.
        val input =
            decoder.beginStructure(
                descriptor)
        // Indexed by element number, so children[5] is the serializer for "models".
        val children =
            GatewayConfig.childSerializers
        // Presence masks: seenLow holds elements 0 to 31 at bit (index), and seenHigh holds elements 32 to
        // 37 at bit (index - 32). A clear bit tells the constructor to use its own default for
        // that field.
        var seenHigh = 0
        // Both masks start at 0, so any element the input does not carry keeps a clear bit.
        var seenLow = 0
        // The list and String locals are nullable only so they can start unset. The string decode
        // calls below return a non-null String.
        var apis: List<ApiProfile>? = null
        var baseUrl: String? = null
        var endpoints: List<EndpointConfig>? = null
        var apiKey: String? = null
        var model: String? = null
        var models: List<String>? = null
        var selectedModels: List<String>? = null
        var fallbackOrder: List<String>? = null
        var accessKeys: List<AccessKey>? = null
        // Primitive locals cannot be null, so they start at false or 0. The presence masks, not
        // these values, record whether the input carried the element.
        var autoFallback: Boolean = false
        var strategy: String? = null
        var prewarm: Boolean = false
        var rotateModels: Boolean = false
        var requestsPerMinute: Int = 0
        var requestsPerHour: Int = 0
        var requestsPerDay: Int = 0
        var quotaCooldownSeconds: Int = 0
        var port: Int = 0
        var gatewayKey: String? = null
        var allowLan: Boolean = false
        var backgroundStyle: String? = null
        var hideFromRecents: Boolean = false
        var iconStyle: String? = null
        var accentStyle: String? = null
        var seenAnnouncement: String? = null
        var disclaimerAccepted: Boolean = false
        var thinkingEnabled: Boolean = false
        var thinkingLevel: String? = null
        var thinkingCustomPrompt: String? = null
        var personaEnabled: Boolean = false
        var personaName: String? = null
        var personaAge: Int = 0
        var personaTraits: String? = null
        var personaStyle: String? = null
        var personaBackground: String? = null
        var timeoutSeconds: Int = 0
        var retryCount: Int = 0
        var fetchedAt: Long = 0L
        // more stays true until decodeElementIndex reports that no elements remain.
        var more = true
        // index holds the element number of the current step in the loop and is reassigned on each
        // pass.
        var index: Int
        // A format that answers true here supplies every element once, in descriptor order. Each
        // index is therefore read directly, without asking decodeElementIndex.
        if (input.decodeSequentially()) {
            // The sequential path passes null as the previous value because no earlier value for
            // the element can exist yet.
            apis = input.decodeSerializableElement(descriptor, 0, children[0], null) as List<ApiProfile>?
            baseUrl = input.decodeStringElement(descriptor, 1)
            endpoints = input.decodeSerializableElement(descriptor, 2, children[2], null) as List<EndpointConfig>?
            apiKey = input.decodeStringElement(descriptor, 3)
            model = input.decodeStringElement(descriptor, 4)
            models = input.decodeSerializableElement(descriptor, 5, children[5], null) as List<String>?
            selectedModels = input.decodeSerializableElement(descriptor, 6, children[6], null) as List<String>?
            fallbackOrder = input.decodeSerializableElement(descriptor, 7, children[7], null) as List<String>?
            accessKeys = input.decodeSerializableElement(descriptor, 8, children[8], null) as List<AccessKey>?
            autoFallback = input.decodeBooleanElement(descriptor, 9)
            strategy = input.decodeStringElement(descriptor, 10)
            prewarm = input.decodeBooleanElement(descriptor, 11)
            rotateModels = input.decodeBooleanElement(descriptor, 12)
            requestsPerMinute = input.decodeIntElement(descriptor, 13)
            requestsPerHour = input.decodeIntElement(descriptor, 14)
            requestsPerDay = input.decodeIntElement(descriptor, 15)
            quotaCooldownSeconds = input.decodeIntElement(descriptor, 16)
            port = input.decodeIntElement(descriptor, 17)
            gatewayKey = input.decodeStringElement(descriptor, 18)
            allowLan = input.decodeBooleanElement(descriptor, 19)
            backgroundStyle = input.decodeStringElement(descriptor, 20)
            hideFromRecents = input.decodeBooleanElement(descriptor, 21)
            iconStyle = input.decodeStringElement(descriptor, 22)
            accentStyle = input.decodeStringElement(descriptor, 23)
            seenAnnouncement = input.decodeStringElement(descriptor, 24)
            disclaimerAccepted = input.decodeBooleanElement(descriptor, 25)
            thinkingEnabled = input.decodeBooleanElement(descriptor, 26)
            thinkingLevel = input.decodeStringElement(descriptor, 27)
            thinkingCustomPrompt = input.decodeStringElement(descriptor, 28)
            personaEnabled = input.decodeBooleanElement(descriptor, 29)
            personaName = input.decodeStringElement(descriptor, 30)
            personaAge = input.decodeIntElement(descriptor, 31)
            personaTraits = input.decodeStringElement(descriptor, 32)
            personaStyle = input.decodeStringElement(descriptor, 33)
            personaBackground = input.decodeStringElement(descriptor, 34)
            timeoutSeconds = input.decodeIntElement(descriptor, 35)
            retryCount = input.decodeIntElement(descriptor, 36)
            fetchedAt = input.decodeLongElement(descriptor, 37)
            // 63 is 0b111111, which sets bits 0 to 5 and marks elements 32 to 37 (the six held in
            // seenHigh) as present.
            seenHigh = 63
            // -1 has all 32 bits set, which marks elements 0 to 31 as present, since each of them
            // was read above.
            seenLow = -1
        } else {
            // Elements may arrive in any order, and any of them may be absent. Each branch stores
            // the value and sets the element's bit. A repeated String, Boolean, Int or Long
            // element overwrites the earlier value and sets the same bit again.
            while (more) {
                // decodeElementIndex returns the descriptor index of the next element, or -1 once
                // the structure has no more elements.
                index = input.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> more = false
                    0 -> {
                        // The value decoded so far for apis is passed as the previous value, so a
                        // decoder that meets the key again may build on it instead of starting
                        // from nothing. The other list elements do the same.
                        apis = input.decodeSerializableElement(descriptor, 0, children[0],
                            apis) as List<ApiProfile>?
                        seenLow = seenLow or 0x1
                    }
                    // Each element's bit is 1 shl index. For example, element 1 sets 0x2, element
                    // 4 sets 0x10 and element 17 sets 0x20000.
                    1 -> {
                        baseUrl = input.decodeStringElement(descriptor, 1)
                        seenLow = seenLow or 0x2
                    }
                    2 -> {
                        endpoints = input.decodeSerializableElement(descriptor, 2, children[2],
                            endpoints) as List<EndpointConfig>?
                        seenLow = seenLow or 0x4
                    }
                    3 -> {
                        apiKey = input.decodeStringElement(descriptor, 3)
                        seenLow = seenLow or 0x8
                    }
                    4 -> {
                        model = input.decodeStringElement(descriptor, 4)
                        seenLow = seenLow or 0x10
                    }
                    5 -> {
                        models = input.decodeSerializableElement(descriptor, 5, children[5],
                            models) as List<String>?
                        seenLow = seenLow or 0x20
                    }
                    6 -> {
                        selectedModels = input.decodeSerializableElement(descriptor, 6, children[6],
                            selectedModels) as List<String>?
                        seenLow = seenLow or 0x40
                    }
                    7 -> {
                        fallbackOrder = input.decodeSerializableElement(descriptor, 7, children[7],
                            fallbackOrder) as List<String>?
                        seenLow = seenLow or 0x80
                    }
                    8 -> {
                        accessKeys = input.decodeSerializableElement(descriptor, 8, children[8],
                            accessKeys) as List<AccessKey>?
                        seenLow = seenLow or 0x100
                    }
                    9 -> {
                        autoFallback = input.decodeBooleanElement(descriptor, 9)
                        seenLow = seenLow or 0x200
                    }
                    10 -> {
                        strategy = input.decodeStringElement(descriptor, 10)
                        seenLow = seenLow or 0x400
                    }
                    11 -> {
                        prewarm = input.decodeBooleanElement(descriptor, 11)
                        seenLow = seenLow or 0x800
                    }
                    12 -> {
                        rotateModels = input.decodeBooleanElement(descriptor, 12)
                        seenLow = seenLow or 0x1000
                    }
                    13 -> {
                        requestsPerMinute = input.decodeIntElement(descriptor, 13)
                        seenLow = seenLow or 0x2000
                    }
                    14 -> {
                        requestsPerHour = input.decodeIntElement(descriptor, 14)
                        seenLow = seenLow or 0x4000
                    }
                    15 -> {
                        requestsPerDay = input.decodeIntElement(descriptor, 15)
                        seenLow = seenLow or 0x8000
                    }
                    16 -> {
                        quotaCooldownSeconds = input.decodeIntElement(descriptor, 16)
                        seenLow = seenLow or 0x10000
                    }
                    17 -> {
                        port = input.decodeIntElement(descriptor, 17)
                        seenLow = seenLow or 0x20000
                    }
                    18 -> {
                        gatewayKey = input.decodeStringElement(descriptor, 18)
                        seenLow = seenLow or 0x40000
                    }
                    19 -> {
                        allowLan = input.decodeBooleanElement(descriptor, 19)
                        seenLow = seenLow or 0x80000
                    }
                    20 -> {
                        backgroundStyle = input.decodeStringElement(descriptor, 20)
                        seenLow = seenLow or 0x100000
                    }
                    21 -> {
                        hideFromRecents = input.decodeBooleanElement(descriptor, 21)
                        seenLow = seenLow or 0x200000
                    }
                   22 -> {
                        iconStyle = input.decodeStringElement(descriptor, 22)
                        seenLow = seenLow or 0x400000
                    }
                    23 -> {
                        accentStyle = input.decodeStringElement(descriptor, 23)
                        seenLow = seenLow or 0x800000
                    }
                    24 -> {
                        seenAnnouncement = input.decodeStringElement(descriptor, 24)
                        seenLow = seenLow or 0x1000000
                    }
                    25 -> {
                        disclaimerAccepted = input.decodeBooleanElement(descriptor, 25)
                        seenLow = seenLow or 0x2000000
                    }
                    26 -> {
                        thinkingEnabled = input.decodeBooleanElement(descriptor, 26)
                        seenLow = seenLow or 0x4000000
                    }
                    27 -> {
                        thinkingLevel = input.decodeStringElement(descriptor, 27)
                        seenLow = seenLow or 0x8000000
                    }
                    28 -> {
                        thinkingCustomPrompt = input.decodeStringElement(descriptor, 28)
                        seenLow = seenLow or 0x10000000
                    }
                    29 -> {
                        personaEnabled = input.decodeBooleanElement(descriptor, 29)
                        seenLow = seenLow or 0x20000000
                    }
                    30 -> {
                        personaName = input.decodeStringElement(descriptor, 30)
                        seenLow = seenLow or 0x40000000
                    }
                    31 -> {
                        personaAge = input.decodeIntElement(descriptor, 31)
                        // Int.MIN_VALUE is 1 shl 31, the top bit and the last element that fits in
                        // seenLow.
                        seenLow = seenLow or Int.MIN_VALUE
                    }
                    // From element 32 on, bit numbering restarts at 0 in seenHigh. Element 32 sets
                    // 0x1, and element 35 sets 0x8, which is 1 shl (35 - 32).
                    32 -> {
                        personaTraits = input.decodeStringElement(descriptor, 32)
                        seenHigh = seenHigh or 0x1
                    }
                    33 -> {
                        personaStyle = input.decodeStringElement(descriptor, 33)
                        seenHigh = seenHigh or 0x2
                    }
                    34 -> {
                        personaBackground = input.decodeStringElement(descriptor, 34)
                        seenHigh = seenHigh or 0x4
                    }
                    35 -> {
                        timeoutSeconds = input.decodeIntElement(descriptor, 35)
                        seenHigh = seenHigh or 0x8
                    }
                    36 -> {
                        retryCount = input.decodeIntElement(descriptor, 36)
                        seenHigh = seenHigh or 0x10
                    }
                    // fetchedAt is the last valid index. Any index other than -1 and 0 to 37
                    // reaches the else branch and throws UnknownFieldException carrying that
                    // index.
                    37 -> {
                        fetchedAt = input.decodeLongElement(descriptor, 37)
                        seenHigh = seenHigh or 0x20
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
        }
        // Closes the structure opened by beginStructure with the same descriptor. It runs after
        // both the sequential path and the loop, so the decoder has moved past this object before
        // the result is built.
        input.endStructure(descriptor)
        // The constructor takes seenLow (elements 0 to 31) before seenHigh (elements 32 to 37). Swapping
        // them would mark the wrong fields as present and replace decoded values with defaults.
        return GatewayConfig(seenLow, seenHigh, apis, baseUrl, endpoints, apiKey, model, models, selectedModels, fallbackOrder, accessKeys, autoFallback, strategy,
            prewarm, rotateModels, requestsPerMinute, requestsPerHour, requestsPerDay, quotaCooldownSeconds, port, gatewayKey, allowLan, backgroundStyle, hideFromRecents, iconStyle, accentStyle,
            seenAnnouncement, disclaimerAccepted, thinkingEnabled, thinkingLevel, thinkingCustomPrompt, personaEnabled, personaName, personaAge, personaTraits, personaStyle, personaBackground, timeoutSeconds, retryCount, fetchedAt)
    }
    /**
     * Writes the elements in index order, each guarded by the same test: the format's
     * shouldEncodeElementDefault for that index, or a comparison of the property with a fixed
     * literal. When the format does not ask for defaults, an element equal to its literal produces
     * no output, and decoding that output leaves the element's bit clear.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: GatewayConfig) {
        // The encoder opened here must be closed with endStructure on the same descriptor after
        // the last element is written.
        val output =
            encoder.beginStructure(descriptor)
        // Comparison uses != (equals), so a list with the same contents as emptyList() is
        // treated as the default and left out.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.apis !=
            emptyList<Nothing>()) output.encodeSerializableElement(descriptor, 0,
            GatewayConfig.childSerializers[0] as KSerializer<Any?>, value.apis)
        // Strings compare by content, so a baseUrl of "" is skipped, while any other string,
        // including a single space, is written.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.baseUrl !=
            "") output.encodeStringElement(descriptor, 1, value.baseUrl)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.endpoints !=
            emptyList<Nothing>()) output.encodeSerializableElement(descriptor, 2,
            GatewayConfig.childSerializers[2] as KSerializer<Any?>, value.endpoints)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.apiKey != "") output.encodeStringElement(
            descriptor, 3, value.apiKey)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.model != "") output.encodeStringElement(
            descriptor, 4, value.model)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.models !=
            emptyList<Nothing>()) output.encodeSerializableElement(descriptor, 5,
            GatewayConfig.childSerializers[5] as KSerializer<Any?>, value.models)
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.selectedModels !=
            emptyList<Nothing>()) output.encodeSerializableElement(descriptor, 6,
            GatewayConfig.childSerializers[6] as KSerializer<Any?>, value.selectedModels)
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.fallbackOrder !=
            emptyList<Nothing>()) output.encodeSerializableElement(descriptor, 7,
            GatewayConfig.childSerializers[7] as KSerializer<Any?>, value.fallbackOrder)
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.accessKeys !=
            emptyList<Nothing>()) output.encodeSerializableElement(descriptor, 8,
            GatewayConfig.childSerializers[8] as KSerializer<Any?>, value.accessKeys)
        // autoFallback is compared with true, so when defaults are not requested only false is
        // written. prewarm follows the same rule, while rotateModels and the other flags are
        // compared with false.
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.autoFallback != true) output.encodeBooleanElement(
            descriptor, 9, value.autoFallback)
        // strategy is compared with "ORDER" using case-sensitive String equality, so "order" is
        // written.
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.strategy !=
            "ORDER") output.encodeStringElement(descriptor, 10, value.strategy)
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.prewarm != true) output.encodeBooleanElement(
            descriptor, 11, value.prewarm)
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.rotateModels != false) output.encodeBooleanElement(
            descriptor, 12, value.rotateModels)
        // The three rate limits are compared with 0. For example, a requestsPerMinute of 30 is
        // written, while 0 is left out.
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.requestsPerMinute !=
            0) output.encodeIntElement(descriptor, 13, value.requestsPerMinute)
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.requestsPerHour !=
            0) output.encodeIntElement(descriptor, 14, value.requestsPerHour)
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.requestsPerDay !=
            0) output.encodeIntElement(descriptor, 15, value.requestsPerDay)
        // quotaCooldownSeconds is compared with 60, so 60 is left out and 30 is written.
        if (output.shouldEncodeElementDefault(descriptor, 16) || value.quotaCooldownSeconds !=
            60) output.encodeIntElement(descriptor, 16, value.quotaCooldownSeconds)
        // port is compared with 8889. A port of 8889 is left out, and 8080 is written as element
        // 17.
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.port !=
            8889) output.encodeIntElement(descriptor, 17, value.port)
        if (output.shouldEncodeElementDefault(descriptor, 18) || value.gatewayKey !=
            "") output.encodeStringElement(descriptor, 18, value.gatewayKey)
        if (output.shouldEncodeElementDefault(descriptor, 19) || value.allowLan != false) output.encodeBooleanElement(
            descriptor, 19, value.allowLan)
        // backgroundStyle, iconStyle, accentStyle and thinkingLevel are each compared with their
        // own literal ("PEARL", "CLOUD", "BLUE" and "LIGHT"). Changing one of these literals
        // changes which values are left out of the output.
        if (output.shouldEncodeElementDefault(descriptor, 20) || value.backgroundStyle !=
            "PEARL") output.encodeStringElement(descriptor, 20, value.backgroundStyle)
        if (output.shouldEncodeElementDefault(descriptor, 21) || value.hideFromRecents != false) output.encodeBooleanElement(
            descriptor, 21, value.hideFromRecents)
        if (output.shouldEncodeElementDefault(descriptor, 22) || value.iconStyle !=
            "CLOUD") output.encodeStringElement(descriptor, 22, value.iconStyle)
        if (output.shouldEncodeElementDefault(descriptor, 23) || value.accentStyle !=
            "BLUE") output.encodeStringElement(descriptor, 23, value.accentStyle)
        if (output.shouldEncodeElementDefault(descriptor, 24) || value.seenAnnouncement !=
            "") output.encodeStringElement(descriptor, 24, value.seenAnnouncement)
        if (output.shouldEncodeElementDefault(descriptor, 25) || value.disclaimerAccepted != false) output.encodeBooleanElement(
            descriptor, 25, value.disclaimerAccepted)
        if (output.shouldEncodeElementDefault(descriptor, 26) || value.thinkingEnabled != false) output.encodeBooleanElement(
            descriptor, 26, value.thinkingEnabled)
        if (output.shouldEncodeElementDefault(descriptor, 27) || value.thinkingLevel !=
            "LIGHT") output.encodeStringElement(descriptor, 27, value.thinkingLevel)
        if (output.shouldEncodeElementDefault(descriptor, 28) || value.thinkingCustomPrompt !=
            "") output.encodeStringElement(descriptor, 28, value.thinkingCustomPrompt)
        if (output.shouldEncodeElementDefault(descriptor, 29) || value.personaEnabled != false) output.encodeBooleanElement(
            descriptor, 29, value.personaEnabled)
        if (output.shouldEncodeElementDefault(descriptor, 30) || value.personaName !=
            "") output.encodeStringElement(descriptor, 30, value.personaName)
        // personaAge is compared with 0, like the rate limits, so only a non-zero age is written
        // unless defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 31) || value.personaAge !=
            0) output.encodeIntElement(descriptor, 31, value.personaAge)
        if (output.shouldEncodeElementDefault(descriptor, 32) || value.personaTraits !=
            "") output.encodeStringElement(descriptor, 32, value.personaTraits)
        if (output.shouldEncodeElementDefault(descriptor, 33) || value.personaStyle !=
            "亲切自然") output.encodeStringElement(descriptor, 33, value.personaStyle)
        if (output.shouldEncodeElementDefault(descriptor, 34) || value.personaBackground !=
            "") output.encodeStringElement(descriptor, 34, value.personaBackground)
        // timeoutSeconds is compared with 120, and retryCount below is compared with 1, so a
        // retryCount of 0 is written.
        if (output.shouldEncodeElementDefault(descriptor, 35) || value.timeoutSeconds !=
            120) output.encodeIntElement(descriptor, 35, value.timeoutSeconds)
        if (output.shouldEncodeElementDefault(descriptor, 36) || value.retryCount !=
            1) output.encodeIntElement(descriptor, 36, value.retryCount)
        // fetchedAt is compared as a Long with 0L, so it is written only when it is non-zero or
        // when the format requests defaults.
        if (output.shouldEncodeElementDefault(descriptor, 37) || value.fetchedAt !=
            0L) output.encodeLongElement(descriptor, 37, value.fetchedAt)
        // Closes the structure after element 37, the last one checked.
        output.endStructure(descriptor)
    }
}
