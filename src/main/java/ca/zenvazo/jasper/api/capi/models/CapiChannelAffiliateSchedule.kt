package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CapiChannelAffiliateSchedule(
    @SerialName("Desc") val shortDescription: String? = null,
    @SerialName("Directors") val directors: List<String>? = null,
    @SerialName("Duration") val duration: Int? = null,
    @SerialName("EndTime") val endTime: String? = null,
    @SerialName("EntityType") val entityType: String? = null,
    @SerialName("EpisodeNumber") val episodeNumber: String? = null,
    @SerialName("GameId") val gameId: String? = null,
    @SerialName("Genres") val genres: List<String>? = null,
    @SerialName("Images") val images: List<CapiImage>? = null,
    @SerialName("IsBlackedOut") val isBlackedOut: Boolean? = null,
    @SerialName("LongDescription") val longDescription: String? = null,
    @SerialName("Name") val name: String? = null,
    @SerialName("Qualifiers") val qualifiers: List<String>? = null,
    @SerialName("Ratings") val ratings: List<CapiRatingWarning>? = null,
    @SerialName("ReleaseYear") val releaseYear: String? = null,
    @SerialName("SeasonNo") val seasonNumber: Int? = null,
    @SerialName("StartTime") val startTime: String? = null,
    @SerialName("SubType") val subType: String? = null,
    @SerialName("Title") val title: String? = null,
    @SerialName("TopCast") val topCast: List<String>? = null,
) {
    /**
     * Keys follow the JSON names, not the property names, so shortDescription is requested as
     * "Desc".
     */
    enum class Fields(override val fieldKey: String) : CapiIncludeFields {
        DESC("Desc"), DIRECTORS("Directors"), DURATION("Duration"), END_TIME("EndTime"), ENTITY_TYPE("EntityType"), EPISODE_NUMBER("EpisodeNumber"), GAME_ID("GameId"), GENRES("Genres"), IMAGES("Images"), IS_BLACKED_OUT("IsBlackedOut"), LONG_DESCRIPTION("LongDescription"), NAME("Name"), QUALIFIERS("Qualifiers"), RATINGS("Ratings"), RELEASE_YEAR("ReleaseYear"), SEASON_NO("SeasonNo"), START_TIME("StartTime"), SUB_TYPE("SubType"), TITLE("Title"), TOP_CAST("TopCast");
    }
}
