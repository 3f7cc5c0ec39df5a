package ca.zenvazo.jasper.api.model

/**
 * Representation of a Jasper media.
 *
 * @property id          JasperAsset id.
 * @property images      Media images.
 * @property mediaName   Media name.
 * @property type        Media type as received, may be null.
 * @property mediaType   Media type, [Type.LINEAR] when none is given.
 * @property isSeries    Whether the media is a series.
 * @property isLinear    Whether the media is linear.
 * @property name        Media name without surrounding whitespace.
 */
data class JasperMedia(
    val id: String? = null,

    val mediaName: String? = null,

    val images: List<JasperImage> = listOf(),


    val type: Type? = null,
) {
    /**
     * A null type counts as LINEAR, so a media without a type is also reported by isLinear.
     */
    val mediaType: Type = type ?: Type.LINEAR

    enum class Type {
        LINEAR, CAMPAIGN, MOVIE, MUSIC, NEWS, SERIES, SPECIAL, SPORTS;

        companion object
    }

    /**
     * Computed once at construction from mediaType; copy() recomputes it because type is a
     * constructor property.
     */
    val isSeries: Boolean = mediaType == Type.SERIES

    val isLinear: Boolean = mediaType == Type.LINEAR

    /**
     * Stays null when mediaName is null; whitespace-only names become empty.
     */
    val name: String? = mediaName?.trim()
}
