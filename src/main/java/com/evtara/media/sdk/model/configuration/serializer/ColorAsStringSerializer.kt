package com.evtara.media.sdk.model.configuration.serializer

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import com.evtara.media.sdk.extensions.withClass
import com.dralanor.trikot.viewmodels.properties.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.math.max

/**
 * Reads colors written as six hex digits, "RRGGBB", without a leading "#".
 */
object ColorAsStringSerializer : KSerializer<Color> {
    private val logger = Logger.withClass(ColorAsStringSerializer::class)
    /**
     * Only uppercase letters are listed, so "ff0000" is rejected and decodes to black.
     */
    private val hexDigits = ('0'..'9') + ('A'..'F')

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Color", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): Color {
        val hex: String = decoder.decodeString()
        // For example, "FF8000" gives red 255, green 128, blue 0.
        return if (isHexString(hex)) {
            val redHexNumber = hex.substring(0, 2)
            val redNumber = redHexNumber.toInt(16)
            val greenHexNumber = hex.substring(2, 4)
            val greenNumber = greenHexNumber.toInt(16)
            val blueHexNumber = hex.substring(4, 6)
            val blueNumber = blueHexNumber.toInt(16)
            Color(redNumber, greenNumber, blueNumber)
        } else {
            logger.w { "ColorAsStringSerializer failed to deserialize the following String: $hex" }
            Color.black
        }
    }

    override fun serialize(encoder: Encoder, value: Color) {
        encoder.encodeString(
            Color(
                max(value.red, 0),
                max(value.green, 0),
                max(value.blue, 0)
            ).hex()
        )
    }

    private fun isHexString(string: String): Boolean {
        // Returns early on the first non-hex character, before the length check.
        string.forEach { char ->
            if (char !in hexDigits) {
                return false
            }
        }

        // A string such as "#FF0000" or "FFF" fails here.
        return string.count() == 6
    }
}
