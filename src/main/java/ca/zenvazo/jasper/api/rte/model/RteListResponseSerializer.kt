package ca.zenvazo.jasper.api.rte.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder

internal class RteListResponseSerializer<T : Any>(itemSerializer: KSerializer<T>) :
    KSerializer<List<T>> {

    private val elementSerializer = itemSerializer

    private val json = Json {
        // Unknown keys are ignored, so extra fields beside Items don't fail decoding.
        ignoreUnknownKeys = true
        isLenient = true
    }

    override val descriptor = PrimitiveSerialDescriptor("RteListResponse", PrimitiveKind.STRING)

    // Only decoding is supported; encoding writes nothing.
    override fun serialize(encoder: Encoder, value: List<T>) = Unit

    override fun deserialize(decoder: Decoder): List<T> {
        // The cast fails for non-JSON decoders, so this serializer works only with kotlinx Json.
        val element = (decoder as JsonDecoder).decodeJsonElement()
        val response = json.decodeFromJsonElement(
            deserializer = RteListResponse.serializer(elementSerializer),
            element = element
        )

        // Example: {"Items":[a,b]} decodes to the list [a, b].
        return response.items
    }
}
