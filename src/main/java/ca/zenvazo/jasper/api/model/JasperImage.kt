package ca.zenvazo.jasper.api.model

import kotlinx.serialization.Serializable

/**
 * An image of a content item; [type] tells its use, such as "thumbnail" or "logo".
 */
@Serializable
data class JasperImage(
    val type: String,
    val url: String,
    val width: Int,
    val height: Int,
) {
    /**
     * Type matching ignores case, so "Thumbnail" and "THUMBNAIL" also count as thumbnails.
     */
    val isThumbnail: Boolean get() = type.equals("thumbnail", ignoreCase = true)
    val isLogo: Boolean get() = type.equals("logo", ignoreCase = true)
}
