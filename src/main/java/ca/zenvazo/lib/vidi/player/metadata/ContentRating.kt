package ca.zenvazo.lib.vidi.player.metadata

/**
 * Exposes the raw rating code and warning list through the Rating interface; the warnings list is
 * never null here.
 */
data class ContentRating(val ratingCode: String, val warnings: List<String>) : Rating {
    override val code: String
        get() = ratingCode
    override val ratingsWarnings: List<String>
        get() = warnings
}
