package com.evtara.media.sdk.model.datacrunch

import korlibs.time.Date
import korlibs.time.DateFormat
import korlibs.time.format
import korlibs.time.parseDate

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class DateWithoutTimeDeserializer : KSerializer<Date> {

    companion object {
        /**
         * Date only, with no time part, e.g. "2024-01-31".
         */
        private val dateFormat = DateFormat("yyyy-MM-dd")
    }

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING)
    /**
     * Parsing and serializing share one pattern, so a decoded date encodes back to the same text.
     */
    override fun deserialize(decoder: Decoder) = dateFormat.parseDate(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(dateFormat.format(value))
    }
}
