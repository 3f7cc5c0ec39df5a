package com.zenvazo.grandpool.model.deserializer

import korlibs.time.DateFormat
import korlibs.time.DateTime
import korlibs.time.DateTimeTz
import korlibs.time.parseUtc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads and writes timestamps as "yyyy-MM-dd'T'HH:mm:ss" with no zone offset, so every parsed
 * value is taken as UTC.
 */
internal class DateWithTimeDeserializer : KSerializer<DateTimeTz> {
    private companion object {
        val dateFormat = DateFormat("yyyy-MM-dd'T'HH:mm:ss")
    }

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DateTimeTz", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DateTimeTz {
        // The result always carries a zero offset, e.g. "2024-01-05T18:30:00" becomes 18:30 UTC,
        // not local time.
        return dateFormat.parseUtc(decoder.decodeString()).utc
    }

    override fun serialize(encoder: Encoder, value: DateTimeTz) {
        // The offset is not written, so a non-UTC value loses its zone when encoded and reads back
        // as UTC.
        encoder.encodeString(dateFormat.format(value))
    }
}
