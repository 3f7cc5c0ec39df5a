package com.evtara.media.sdk.helper.hashing

import java.security.MessageDigest

/**
 * Produces lowercase hex digests, 64 characters for SHA-256.
 */
object HashingUtil {
    private fun toHex(b: Byte): CharSequence {
        // %02x keeps a leading zero for each byte, so 0x0a becomes "0a" and every byte takes two
        // characters.
        return String.format("%02x", b)
    }

    fun hashSHA256(stringToHash: String): String {
        val digester = MessageDigest.getInstance("SHA-256")
        // Uses the platform default charset for encoding.
        digester.update(stringToHash.toByteArray())

        // byte array of hashed txt
        return digester.digest().joinToString("") {
                char -> toHex(char)
        }
    }
}
