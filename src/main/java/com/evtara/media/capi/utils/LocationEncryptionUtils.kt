package com.evtara.media.capi.utils

import ca.zenvazo.jasper.api.capi.models.JasperLocation
import com.evtara.media.capi.models.Location
import kotlinx.datetime.Instant

/** The capi location, encrypted by the player's LocationEncryptionUtils (one scheme for both). */
object LocationEncryptionUtils {
    /**
     * Hands the same coordinates and date to the player's scheme, so both give the same string for
     * the same input.
     */
    fun getEncryptedLocation(location: Location, currentDate: Instant): String =
        ca.zenvazo.jasper.utils.LocationEncryptionUtils.getEncryptedLocation(JasperLocation(location.latitude, location.longitude), currentDate)
}
