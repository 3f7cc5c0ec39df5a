package ca.zenvazo.jasper.utils

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads and writes an Instant as an ISO-8601 string and allows null.
 */
object JasperInstantSerializer : KSerializer<Instant?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): Instant? = deserialize(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: Instant?) {
        if (value == null) {
            encoder.encodeNull()
        } else {
            encoder.encodeString(value.toString())
        }
    }

    /**
     * Null, empty or whitespace-only input gives null, as does text Instant.parse rejects; no
     * exception escapes.
     */
    fun deserialize(isoDate: String?): Instant? =
        isoDate?.let { date -> if (date.trim().isBlank()) null else date }?.let { runCatching { Instant.parse(it) }.getOrNull() }
}
