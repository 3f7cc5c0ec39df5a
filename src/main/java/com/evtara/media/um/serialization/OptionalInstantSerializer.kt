package com.evtara.media.um.serialization

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object OptionalInstantSerializer : KSerializer<Instant?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "InstantWithCustomOptional",
        kind = PrimitiveKind.STRING
    )

    /**
     * A string that does not parse as an Instant raises IllegalArgumentException and decodes to
     * null instead of failing the whole object.
     */
    override fun deserialize(decoder: Decoder): Instant? {
        return try {
            Instant.serializer().deserialize(decoder)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * A null value writes nothing to the encoder, so callers must treat the field as omittable.
     */
    override fun serialize(encoder: Encoder, value: Instant?) {
        value?.let { Instant.serializer().serialize(encoder, it) }
    }
}
