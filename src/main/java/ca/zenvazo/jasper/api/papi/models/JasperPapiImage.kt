package ca.zenvazo.jasper.api.papi.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an image with any field missing still decodes.
 */
@Serializable
/**
 * Image data for the program
 * @param type Type of image used. Either from the preselected list or null.
 * @param url String of the URL at which the image resides.
 * @param language String of the language of the image.
 */
data class JasperPapiImage(
    @Serializable(with = JasperPapiImageTypeSerializer::class)
    val type: ImageType? = null,
    val url: String? = null,
    val language: String? = null
) {
    /**
     * Type of image used.
     */
    private val imageType: ImageType? = type

    /**
     * Returns true if image type is thumbnail.
     */
    val isThumbnail = imageType == ImageType.THUMBNAIL

    /**
     * Each value is the exact wire string for that type; matching against it ignores case.
     */
    enum class ImageType(val value: String) {
        THUMBNAIL("thumbnail"),
        POSTER("poster"),
        SQUARE("square"),
        PR_TSER("pr-tser"),
        PR_TSER_SM("pr-tser-sm"),
        COVER("cover");

      companion object {

        /**
         * Returns the image type whose value matches, ignoring case, or null
         */
        fun fromTypeValue(typeValue: String?) = values().firstOrNull {
          // A null or unmatched typeValue matches no entry, so the result is null.
          it.value.equals(typeValue, ignoreCase = true)
        }
      }
    }
}
