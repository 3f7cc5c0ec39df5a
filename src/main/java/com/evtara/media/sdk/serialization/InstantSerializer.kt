package com.evtara.media.sdk.serialization

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object InstantSerializer : KSerializer<Instant> {
    /**
     * Encoded as a plain string, so the wire format matches the stock Instant serializer.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("WithCustomDefault", PrimitiveKind.STRING)

    /**
     * Wraps any failure from the stock Instant serializer so callers only have to catch
     * SerializationException.
     */
    override fun deserialize(decoder: Decoder): Instant {
        return runCatching { Instant.serializer().deserialize(decoder) }
            .getOrElse {
                // Ensure thrown exception is a SerializationException or a subclass
                throw SerializationException("Could not parse date", it)
            }
    }

    override fun serialize(encoder: Encoder, value: Instant) =
        Instant.serializer().serialize(encoder, value)
}
