package ca.zenvazo.jasper.api.capi.models.blackout

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonDecoder

object CapiBlackoutSerializer : KSerializer<CapiBlackout> {
    private val json: Json = Json(builderAction = ::configureJson)

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("JasperCapiBlackout", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: CapiBlackout) {
        // no-op
    }

    override fun deserialize(decoder: Decoder): CapiBlackout {
        // This only works with a JSON decoder; any other decoder makes the cast throw.
        val blackoutResponse = json.decodeFromJsonElement(
            deserializer = CapiBlackoutResponse.serializer(),
            element = (decoder as JsonDecoder).decodeJsonElement(),
        )
        val blackoutConstraint = blackoutResponse.constraints?.blackouts
        // A missing constraints or blackouts object yields allowed = true, with no image and empty
        // time ranges.
        return CapiBlackout(
            allowed = blackoutConstraint?.allowed ?: true,
            imageUrl = blackoutConstraint?.image?.imageUrl,
            timeRanges = blackoutConstraint?.timeRanges.orEmpty(),
            pastBlackouts = blackoutResponse.pastBlackouts.orEmpty()
        )
    }

    @Suppress("JSON_FORMAT_REDUNDANT")
    private fun configureJson(builder: JsonBuilder) {
        // Extra fields in the response are skipped instead of failing decoding.
        builder.ignoreUnknownKeys = true
    }
}
