package ca.zenvazo.jasper.api.exceptions

/**
 * encryptedLocation is optional and stays null when not supplied.
 */
data class ManifestRequestData(
    val contentId: String,
    val contentPackageId: String,
    val encryptedLocation: String? = null
)
