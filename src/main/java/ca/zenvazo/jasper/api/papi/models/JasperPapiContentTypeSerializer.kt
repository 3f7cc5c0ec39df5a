package ca.zenvazo.jasper.api.papi.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object JasperPapiContentTypeSerializer : KSerializer<JasperPapiContent.ContentType?> {

    override val descriptor = PrimitiveSerialDescriptor(
        serialName = "PapiContentType",
        kind = PrimitiveKind.STRING
    )

    override fun serialize(encoder: Encoder, value: JasperPapiContent.ContentType?) {
        // Encoding is not supported; nothing is written
    }

    override fun deserialize(decoder: Decoder): JasperPapiContent.ContentType? {
        // Any exception while reading the string or from fromTypeValue yields null, so an
        // unexpected content type never fails decoding of the surrounding payload.
        return runCatching {
            JasperPapiContent.ContentType.fromTypeValue(decoder.decodeString())
        }.getOrNull()
    }
}
