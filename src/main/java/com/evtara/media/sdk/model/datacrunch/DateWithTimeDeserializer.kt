package com.evtara.media.sdk.model.datacrunch

import korlibs.time.DateFormat
import korlibs.time.DateTimeTz
import korlibs.time.parse

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class DateWithTimeDeserializer : KSerializer<DateTimeTz> {

    companion object {
        /**
         * Pattern has no zone or offset part, so the text carries local date-time only; parse and
         * format use this same pattern.
         */
        val dateFormat = DateFormat("yyyy-MM-dd'T'HH:mm:ss")
    }

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DateTimeTz", PrimitiveKind.STRING)
    /**
     * Input must match the pattern, e.g. "2024-01-31T18:30:00"; serialize writes back the same
     * shape.
     */
    override fun deserialize(decoder: Decoder) = dateFormat.parse(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: DateTimeTz) {
        encoder.encodeString(dateFormat.format(value))
    }
}
