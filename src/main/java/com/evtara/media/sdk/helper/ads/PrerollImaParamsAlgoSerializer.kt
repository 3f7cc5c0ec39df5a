package com.evtara.media.sdk.helper.ads

import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PrerollImaParamsAlgoSerializer : KSerializer<PrerollImaParamsAlgo> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            serialName = "PrerollImaParamsAlgo",
            kind = PrimitiveKind.STRING
        )

    /**
     * Matching ignores case, and anything but "rds", including an empty string, becomes DEFAULT.
     */
    override fun deserialize(decoder: Decoder): PrerollImaParamsAlgo =
        when (decoder.decodeString().lowercase(locale = Locale.ROOT)) {
            "rds" -> PrerollImaParamsAlgo.RDS
            else -> PrerollImaParamsAlgo.DEFAULT
        }

    override fun serialize(encoder: Encoder, value: PrerollImaParamsAlgo) {
        // Lowercase names decode back to the same value.
        val stringValue = when (value) {
            PrerollImaParamsAlgo.DEFAULT -> "default"
            PrerollImaParamsAlgo.RDS -> "rds"
        }
        encoder.encodeString(value = stringValue)
    }
}
