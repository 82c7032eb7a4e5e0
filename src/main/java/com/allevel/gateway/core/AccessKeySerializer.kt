/*
 * Serializer for AccessKey, written in the same shape as plugin-generated kotlinx.serialization
 * code, with suppressions that let it use internal serializer classes. The descriptor fixes four
 * optional fields at indices 0 to 3. That index order must agree across the descriptor,
 * childSerializers, deserialize and serialize. deserialize collects the values into locals plus a
 * bitmask of the indices it read, then passes both to AccessKey's five-argument constructor.
 * serialize skips a field whose value equals the literal it is compared against, unless the format
 * asks for defaults to be encoded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package com.allevel.gateway.core

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import app.gateway.AccessKey

object `AccessKey$$serializer` : GeneratedSerializer<AccessKey> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.allevel.gateway.core.AccessKey", this, 4).apply {
            addElement("key", isOptional = true)
            addElement("label", isOptional = true)
            addElement("enabled", isOptional = true)
            addElement("allowedModels", isOptional = true)
        }
    /**
     * Index 3 uses AccessKey's own child serializer, the same one deserialize and serialize cast
     * to a List<String> serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, BooleanSerializer, AccessKey.childSerializers[3])
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
    override fun deserialize(decoder: Decoder): AccessKey {
        val input = decoder.beginStructure(descriptor)
        val serializers = AccessKey.childSerializers
        var key: String? = null
        var label: String? = null
        var enabled = false
        var allowedModels: List<String>? = null
        // 已读取字段的位掩码
        var seen = 0
        // In sequential mode the decoder supplies all four elements in index order, so every field
        // is read and the mask is 1|2|4|8 = 15.
        if (input.decodeSequentially()) {
            key = input.decodeStringElement(descriptor, 0)
            label = input.decodeStringElement(descriptor, 1)
            enabled = input.decodeBooleanElement(descriptor, 2)
            allowedModels = input.decodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<List<String>>, null)
            seen = 15
        } else {
            // index only serves as the loop flag. The loop ends when decodeElementIndex returns
            // -1, meaning no more elements. An index outside 0 to 3 throws UnknownFieldException.
            var index = 0
            while (index != -1) {
                when (val elementIndex = input.decodeElementIndex(descriptor)) {
                    0 -> {
                        key = input.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        label = input.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        enabled = input.decodeBooleanElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        // The list decoded so far is passed as the previous value, so a repeated
                        // allowedModels key is handed to the list serializer together with the
                        // earlier result.
                        allowedModels = input.decodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<List<String>>, allowedModels)
                        seen = seen or 8
                    }
                    -1 -> index = -1
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        // endStructure is called only after every element has been consumed, in both branches.
        input.endStructure(descriptor)
        return AccessKey(seen, key, label, enabled, allowedModels)
    }
    override fun serialize(encoder: Encoder, value: AccessKey) {
        val output = encoder.beginStructure(descriptor)
        val encodeDefaultKey = output.shouldEncodeElementDefault(descriptor, 0)
        // An empty key is written only when defaults are encoded. For example, key "" is omitted
        // from normal output.
        if (encodeDefaultKey || value.key != "") output.encodeStringElement(descriptor, 0, value.key)
        val encodeDefaultLabel = output.shouldEncodeElementDefault(descriptor, 1)
        if (encodeDefaultLabel || value.label != "") output.encodeStringElement(descriptor, 1, value.label)
        val encodeDefaultEnabled = output.shouldEncodeElementDefault(descriptor, 2)
        // enabled is written when it is false. A true value is omitted unless defaults are
        // encoded.
        if (encodeDefaultEnabled || !value.enabled) output.encodeBooleanElement(descriptor, 2, value.enabled)
        val encodeDefaultAllowedModels = output.shouldEncodeElementDefault(descriptor, 3)
        // The comparison is by list equality, so an empty list of any List type is omitted.
        if (encodeDefaultAllowedModels || value.allowedModels != emptyList<String>()) output.encodeSerializableElement(descriptor, 3, AccessKey.childSerializers[3] as KSerializer<List<String>>, value.allowedModels)
        output.endStructure(descriptor)
    }
}
