package ca.zenvazo.jasper.cast

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.utils.JasperHttpConfigurationUtils
import kotlinx.serialization.Serializable

@Serializable(with = CastContentItemSerializer::class)
data class JasperCastContentItem(
    val id: String? = null,
    val title: String = "",
    val seriesTitle: String? = null,
    val season: Int? = null,
    val episode: Int? = null,
    var imageUrl: String? = null,
    var destinationCode: String? = null,
    var uiLanguage: JasperLanguage? = JasperLanguage.EN,
    var playbackLanguage: JasperLanguage? = JasperLanguage.EN
) {
    fun formattedSeasonInfo(): String =
        if (seriesTitle.isNullOrBlank()) "" else {
            // The space appears only when both parts are present, e.g. season 2, episode 5 gives
            // "S2 E5: title", and season 2 alone gives "S2: title".
            val separator = if (season != null && episode != null) " " else ""
            val seasonText = season?.let { "S$it" } ?: ""
            val episodeText = episode?.let { "E$it" } ?: ""
            "$seasonText$separator$episodeText: $title"
        }

    /**
     * Computed once at construction; it does not follow later changes, and season and episode are
     * read-only anyway.
     */
    var isEpisodic: Boolean = episode != null || season != null

    companion object {
        /**
         * Shared default instance; its var fields are mutable, so changing them affects every user
         * of none.
         */
        val none = JasperCastContentItem()
        fun deserialize(from: String): JasperCastContentItem? = JasperHttpConfigurationUtils.decodeFromString(serializer(), from)
    }
}
