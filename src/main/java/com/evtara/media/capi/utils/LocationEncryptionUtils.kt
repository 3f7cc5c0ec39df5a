package com.evtara.media.capi.utils

import com.evtara.media.capi.models.Location
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.datetime.Instant

/**
 * "latitude,longitude,epochSeconds" in AES-CBC (PKCS7), Base64: the same scheme as the player's LocationEncryptionUtils.
 */
object LocationEncryptionUtils {
    private val initializationVector = byteArrayOf(-35, 10, -123, -39, 26, -71, -73, -117, 70, -34, 6, 118, 32, -128, 23, 10)

    // Placeholder for the 32-byte AES key (as in the player's copy)
    private val secretKey = ByteArray(32)

    fun getEncryptedLocation(location: Location, currentDate: Instant): String {
        val plainText = "${location.latitude},${location.longitude},${currentDate.toEpochMilliseconds() / 1000}"
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(secretKey, "AES"), IvParameterSpec(initializationVector))
        return Base64.getEncoder().encodeToString(cipher.doFinal(plainText.encodeToByteArray()))
    }
}
