package ca.zenvazo.jasper.api.capi.models

import ca.zenvazo.jasper.utils.LocationEncryptionUtils
import kotlinx.datetime.Clock
import kotlinx.serialization.Serializable

@Serializable
data class JasperLocation(
    val latitude: Double,
    val longitude: Double
) {
    /**
     * Computed on every read with the current time, so two reads can return different strings.
     */
    val encryptedLocation get(): String {
        return LocationEncryptionUtils.getEncryptedLocation(
            location = this,
            currentDate = Clock.System.now()
        )
    }
}
