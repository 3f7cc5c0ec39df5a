package ca.zenvazo.lib.vidi.util

import java.security.MessageDigest

/**
 * Hex-encodes each digest byte as two lowercase digits, so SHA-256 always gives 64 characters.
 */
private fun hashString(input: String, algorithm: String): String {
    return MessageDigest
        .getInstance(algorithm)
        .digest(input.toByteArray())
        .fold("", { str, it -> str + "%02x".format(it) })
}

/**
 * Hashes the platform default encoding bytes of this string with SHA-256.
 */
internal fun String.sha256(): String {
    return hashString(this, "SHA-256")
}
