package ca.zenvazo.jasper.jwt

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object JasperEpochInSecondsInstantSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("EpochDateInSeconds", PrimitiveKind.LONG)

    override fun deserialize(decoder: Decoder): Instant {
        // Any decoding failure, including non-numeric input, surfaces as a SerializationException.
        return runCatching {
            val seconds = decoder.decodeLong()
            // Seconds become milliseconds, so 5 becomes 5000.
            Instant.fromEpochMilliseconds(seconds * 1000)
        }.fold(
            onSuccess = { it },
            onFailure = { throw SerializationException("Could not parse date", it) }
        )
    }

    override fun serialize(encoder: Encoder, value: Instant) {
        val millis = value.toEpochMilliseconds()
        // Integer division drops sub-second precision: 1999 ms encodes as 1, and -1500 ms as -1.
        val seconds = millis / 1000
        encoder.encodeLong(seconds)
    }
}
