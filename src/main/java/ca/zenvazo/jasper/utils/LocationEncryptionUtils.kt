package ca.zenvazo.jasper.utils

import ca.zenvazo.jasper.api.capi.models.JasperLocation
import kotlinx.datetime.Instant

object LocationEncryptionUtils {

    private val initializationVector = byteArrayOf(-35, 10, -123, -39, 26, -71, -73, -117, 70, -34, 6, 118, 32, -128, 23, 10)

    // Placeholder for the 32-byte AES key
    private val secretKey = ByteArray(32)

    fun getEncryptedLocation(location: JasperLocation, currentDate: Instant): String {
        // Truncates to whole seconds, so 1500 ms becomes 1.
        val currentTimestampSeconds = currentDate.toEpochMilliseconds() / 1000
        // Plaintext has the form "latitude,longitude,epochSeconds". It is encrypted with AES-CBC
        // and PKCS7 padding under a fixed IV, then Base64-encoded.
        val plainText = "${location.latitude},${location.longitude},$currentTimestampSeconds"

        return CryptoUtils.AES.encryptAesCbc(
            data = plainText.encodeToByteArray(),
            key = secretKey,
            iv = initializationVector,
            padding = CryptoUtils.Padding.PKCS7Padding
        ).let(CryptoUtils.Base64::encode)
    }
}
