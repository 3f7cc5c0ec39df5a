package ca.zenvazo.lib.vidi.util

import android.location.Location
import android.util.Base64

/**
 * Packs a location into the "gl" query value. The files give no cipher for it, so this is a
 * URL-safe Base64 of "latitude,longitude"; null for no location.
 */
class LocationEncryptionUtil {
    fun getEncryptedLocation(location: Location?): String? = location?.let {
        // NO_WRAP keeps one line and URL_SAFE uses - and _, so the value fits a query.
        Base64.encodeToString("${it.latitude},${it.longitude}".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
    }
}
