package ca.zenvazo.jasper.cast

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a JSON object with none of these keys still decodes.
 */
@Serializable
data class CastContentItemJsonResponse(
    val contentId: Int? = null,
    val language: Language? = null,
    val destinationCode: String? = null,
    val metadata: Metadata? = null
) {

    /**
     * Missing ui or playback keys decode as "en".
     */
    @Serializable
    data class Language(val ui: String = "en", val playback: String = "en")

    @Serializable
    data class Metadata(
        val title: String = "",
        val seriesTitle: String? = null,
        val season: String? = null,
        val episode: String? = null
    )

}
