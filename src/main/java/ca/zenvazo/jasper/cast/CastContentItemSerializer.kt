package ca.zenvazo.jasper.cast

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonDecoder

object CastContentItemSerializer : KSerializer<JasperCastContentItem> {
    /**
     * Declared as a primitive string, but deserialize reads a whole JSON element, so this only
     * works with a Json decoder.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EquipmentFunction", PrimitiveKind.STRING)

    private val jsonFormat = Json { configureJson() }

    /**
     * Encoding writes nothing, so this serializer is only useful for reading.
     */
    override fun serialize(encoder: Encoder, value: JasperCastContentItem) {}

    override fun deserialize(decoder: Decoder): JasperCastContentItem {
        // Throws ClassCastException if used with a non-JSON format.
        val json        = (decoder as JsonDecoder).decodeJsonElement()
        val jsonData    = jsonFormat.decodeFromJsonElement(CastContentItemJsonResponse.serializer(), json)
        // Codes that match no JasperLanguage become null, not EN.
        val uiLanguage  = jsonData.language?.ui?.let { code -> JasperLanguage.values().find { it.code == code } }
        val pbLanguage  = jsonData.language?.playback?.let { code -> JasperLanguage.values().find { it.code == code } }
        return JasperCastContentItem(
            id                  = jsonData.contentId?.toString(),
            title               = jsonData.metadata?.title ?: "",
            seriesTitle         = jsonData.metadata?.seriesTitle,
            season              = jsonData.metadata?.season?.toIntOrNull(),
            episode             = jsonData.metadata?.episode?.toIntOrNull(),
            destinationCode     = jsonData.destinationCode,
            uiLanguage          = uiLanguage,
            playbackLanguage    = pbLanguage
        )
    }

    // region @private
    private fun JsonBuilder.configureJson() {
        // Unknown keys and loose syntax are accepted so extra sender fields do not break parsing.
        ignoreUnknownKeys = true
        isLenient = true
    }
    // endregion @private
}
