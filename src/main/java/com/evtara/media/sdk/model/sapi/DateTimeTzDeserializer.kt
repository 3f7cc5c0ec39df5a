package com.evtara.media.sdk.model.sapi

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

internal class DateTimeTzDeserializer : KSerializer<DateTimeTz> {

    /**
     * Declared as a primitive string, so the value is read and written as a plain JSON string.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("DateTimeTz", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DateTimeTz {
        return dateFormat.parse(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: DateTimeTz) {
        encoder.encodeString(dateFormat.format(value))
    }

    companion object {
        /**
         * Parse and format share this pattern, so a decoded date re-encodes in the same shape,
         * e.g. "2020-01-31T14:05:00+0000". Input in any other shape makes parse throw.
         */
        val dateFormat: PatternDateFormat = DateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
    }
}
