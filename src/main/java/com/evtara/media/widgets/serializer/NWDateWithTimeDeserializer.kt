package com.evtara.media.widgets.serializer

import korlibs.time.DateFormat
import korlibs.time.DateTimeTz
import korlibs.time.PatternDateFormat
import korlibs.time.parse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Maps DateTimeTz to and from a plain string such as "2024-03-05T14:30:00"; the pattern carries no
 * zone offset, so the offset is not written out.
 */
class NWDateWithTimeDeserializer : KSerializer<DateTimeTz> {
    private val serialDescriptor: SerialDescriptor = PrimitiveSerialDescriptor("DateTimeTz", PrimitiveKind.STRING)
    override val descriptor: SerialDescriptor
        get() = serialDescriptor

    override fun deserialize(decoder: Decoder): DateTimeTz {
        return dateFormat.parse(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: DateTimeTz) {
        encoder.encodeString(dateFormat.format(value))
    }

    companion object {
        /**
         * Shared by both directions so parsing and formatting always use the same pattern; input
         * that does not match it throws from parse.
         */
        val dateFormat: PatternDateFormat = DateFormat("yyyy-MM-dd'T'HH:mm:ss")
    }
}
