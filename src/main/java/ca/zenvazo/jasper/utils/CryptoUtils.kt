package ca.zenvazo.jasper.utils

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The AES and Base64 helpers that LocationEncryptionUtils calls, on the JDK's providers. */
object CryptoUtils {
    /**
     * JCE calls the PKCS#7 padding of AES PKCS5Padding, hence the mapped name.
     */
    enum class Padding(internal val jce: String) { PKCS7Padding("PKCS5Padding") }

    object AES {
        fun encryptAesCbc(data: ByteArray, key: ByteArray, iv: ByteArray, padding: Padding): ByteArray =
            Cipher.getInstance("AES/CBC/${padding.jce}").run {
                // Init throws unless the IV is 16 bytes and the key is 16, 24 or 32.
                init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
                doFinal(data)
            }
    }

    object Base64 {
        fun encode(data: ByteArray): String = java.util.Base64.getEncoder().encodeToString(data)
    }
}
