package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonDecoder

class CapiListResponseSerializer<T>(private val itemSerializer: KSerializer<T>): KSerializer<List<T>> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("CapiListResponse", PrimitiveKind.STRING)
    private val json = Json { configureJson(this) }
    override fun serialize(encoder: Encoder, value: List<T>) {
        // Encoding is not supported; nothing is written
    }

    override fun deserialize(decoder: Decoder): List<T> {
        return (decoder as JsonDecoder).let {
            // Decodes the raw JSON element and returns only the "Items" array, so callers see a
            // plain list; a missing "Items" key fails, since it has no default.
            json.decodeFromJsonElement(CapiListResponse.serializer(itemSerializer), it.decodeJsonElement()).items
        }
    }

    /**
     * Unknown keys are skipped and lenient parsing accepts unquoted strings, so extra response
     * fields never break decoding.
     */
    private fun configureJson(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.isLenient = true
    }
}
