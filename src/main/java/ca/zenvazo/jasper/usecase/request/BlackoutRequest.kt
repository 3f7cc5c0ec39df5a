package ca.zenvazo.jasper.usecase.request

import ca.zenvazo.jasper.api.exceptions.ManifestRequestData
import ca.zenvazo.jasper.player.models.JasperManifestMetadata

/**
 * The destination is supplied by the caller; the other fields are copied from manifest data, and
 * encryptedLocation stays null when the source has none.
 */
data class BlackoutRequest(val contentId: String, val contentPackageId: String, val destination: String, val encryptedLocation: String? = null) {
    companion object {
        /**
         * Both factories map the same three fields, so a field added to one source type must be
         * handled in both.
         */
        fun from(manifestMetadata: JasperManifestMetadata, destination: String) = BlackoutRequest(
            manifestMetadata.contentId,
            manifestMetadata.contentPackageId,
            destination,
            manifestMetadata.encryptedLocation
        )

        fun from(manifestRequestData: ManifestRequestData, destination: String) = BlackoutRequest(
            manifestRequestData.contentId,
            manifestRequestData.contentPackageId,
            destination,
            manifestRequestData.encryptedLocation
        )
    }
}
