package ca.zenvazo.jasper.analytics

import kotlinx.serialization.Serializable

/**
 * Where the host app's shelf launched the content from, reported with the media session.
 * Every field defaults to null.
 */
@Serializable
data class JasperShelfTrackData(
    val parentPageName: String? = null,
    val collectionName: String? = null,
    val shelfPAPIId: String? = null,
    val shelfId: String? = null,
    val verticalPosition: String? = null,
    val horizontalPosition: String? = null,
    val shelfName: String? = null,
)
