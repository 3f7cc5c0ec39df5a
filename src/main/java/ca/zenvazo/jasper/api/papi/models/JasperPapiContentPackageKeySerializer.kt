package ca.zenvazo.jasper.api.papi.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Used for decoding only; serialize writes nothing.
 */
internal object JasperPapiContentPackageKeySerializer : KSerializer<JasperPapiContentPackageDetails.Key?> {

    override val descriptor = PrimitiveSerialDescriptor(
        serialName = "PapiContentPackageKey",
        kind = PrimitiveKind.STRING
    )

    override fun serialize(encoder: Encoder, value: JasperPapiContentPackageDetails.Key?) {
        // Encoding is not supported; nothing is written
    }

    override fun deserialize(decoder: Decoder): JasperPapiContentPackageDetails.Key? {
        // Any exception while reading the string or from fromTypeValue becomes null, so an
        // unrecognised or malformed key does not abort decoding of the enclosing object.
        return runCatching {
            JasperPapiContentPackageDetails.Key.fromTypeValue(decoder.decodeString())
        }.getOrNull()
    }
}
