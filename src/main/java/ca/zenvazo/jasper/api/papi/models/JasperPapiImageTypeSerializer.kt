package ca.zenvazo.jasper.api.papi.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Handles a nullable type so JasperPapiImage.type can fall back to null rather than throwing on
 * values outside ImageType.
 */
internal object JasperPapiImageTypeSerializer: KSerializer<JasperPapiImage.ImageType?> {
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("PapiImageType", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): JasperPapiImage.ImageType? {
    // An unknown type string, or a failure to read one, decodes to null instead of failing the
    // whole image, so new server-side types do not break parsing.
    return kotlin.runCatching {
      JasperPapiImage.ImageType.fromTypeValue(decoder.decodeString())
    }.getOrNull()
  }

  // Writes nothing
  override fun serialize(encoder: Encoder, value: JasperPapiImage.ImageType?) {}
}
