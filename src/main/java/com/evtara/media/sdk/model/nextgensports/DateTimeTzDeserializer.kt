package com.evtara.media.sdk.model.nextgensports

import korlibs.time.DateTimeTz
import korlibs.time.ISO8601
import korlibs.time.parse

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Despite the name, this serializer also encodes, using the same format so a value round-trips
 * through a string.
 */
class DateTimeTzDeserializer : KSerializer<DateTimeTz> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("NextGenSports DateTimeTz", PrimitiveKind.STRING)

    /**
     * Input that does not match the complete UTC format with fraction makes parse throw rather
     * than return a default.
     */
    override fun deserialize(decoder: Decoder): DateTimeTz {
        return dateFormat.parse(decoder.decodeString())
    }

    override fun serialize(
        encoder: Encoder,
        value: DateTimeTz,
    ) {
        encoder.encodeString(dateFormat.format(value))
    }

    companion object {
        /**
         * Shared by both directions, so changing it alters both what is accepted and what is
         * written.
         */
        val dateFormat: ISO8601.IsoDateTimeFormat = ISO8601.DATETIME_UTC_COMPLETE_FRACTION
    }
}
