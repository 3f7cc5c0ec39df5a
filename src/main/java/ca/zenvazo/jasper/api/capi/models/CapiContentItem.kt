package ca.zenvazo.jasper.api.capi.models

import ca.zenvazo.jasper.utils.JasperInstantSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only Id is required when decoding; every other field has a default, so a response that omits it
 * still decodes. Name, AgvotCode and QfrCode fall back to an empty string rather than null, and
 * Desc defaults to an empty string but an explicit null is kept.
 */
@Serializable
data class CapiContentItem(
    @SerialName("Id")
    val id: String,

    @SerialName("Name")
    val name: String = "",

    @SerialName("Desc")
    val description: String? = "",

    @SerialName("Type")
    val type: String? = null,

    @SerialName("Media")
    val media: CapiMedia? = null,

    @SerialName("ContentPackages")
    val contentPackages: List<CapiContentPackage>? = null,

    @SerialName("Authentication")
    val authentication: CapiAuthentication? = null,

    @SerialName("Images")
    val images: List<CapiImage>? = null,

    @SerialName("BroadcastDateTime")
    @Serializable(JasperInstantSerializer::class)
    val broadcastDateTime: Instant? = null,

    @SerialName("RatingWarnings")
    val ratingWarnings: List<CapiRatingWarning>? = null,

    @SerialName("AgvotCode")
    val agvotCode: String = "",

    @SerialName("QfrCode")
    val qfrCode: String = "",

    @SerialName("Season")
    val season: CapiSeason? = null,

    @SerialName("Episode")
    val episode: String? = null,

    @SerialName("Genres")
    val genres: List<CapiGenre>? = null,

    @SerialName("ChannelAffiliate")
    val channelAffiliate: CapiChannelAffiliate? = null,

    @SerialName("Owner")
    val owner: CapiOwner? = null,

    @SerialName("RevShare")
    val revShares: List<CapiRevShare>? = null,

    @SerialName("AdTarget")
    val adTarget: String? = null,

    @SerialName("Tags")
    val tags: List<CapiTag>? = null,

    @SerialName("Keywords")
    val keywords: List<CapiKeyword>? = null,

    @SerialName("AdRights")
    val adRights: CapiAdRights? = null,

    @SerialName("SpokenLanguage")
    val spokenLanguage: String? = null
) {

    // Each fieldKey must match the @SerialName of its property above, since it names the JSON
    // field to request. Fields without an entry here, such as Genres or BroadcastDateTime, keep
    // their defaults unless the response sends them anyway.
    enum class Fields(override val fieldKey: String) : CapiIncludeFields {
        DESC("Desc"),
        TYPE("Type"),
        MEDIA("Media"),
        IMAGES("Images"),
        CONTENT_PACKAGES("ContentPackages"),
        AUTHENTICATION("Authentication"),
        SEASON("Season"),
        CHANNEL_AFFILIATE("ChannelAffiliate"),
        OWNER("Owner"),
        REV_SHARE("RevShare"),
        AD_TARGET("AdTarget"),
        KEYWORDS("Keywords"),
        AD_RIGHTS("AdRights"),
        TAGS("Tags")
    }
}
