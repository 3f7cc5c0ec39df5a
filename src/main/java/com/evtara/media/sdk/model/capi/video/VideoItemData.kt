package com.evtara.media.sdk.model.capi.video

import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.usecase.viewdata.SportsChannelAffiliate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Deserialized with kotlinx.serialization; only "Id" is required, every other field falls back to
 * null or an empty list when absent. The "duration" key is lowercase, unlike the rest.
 */
@Serializable
data class VideoItemData(
    @SerialName("Id")
    val id: AxisContentId,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("Desc")
    val desc: String? = null,
    @SerialName("ShortDesc")
    val shortDesc: String? = null,
    @SerialName("Type")
    val type: String? = null,
    @SerialName("Owner")
    val owner: OwnerData? = null,
    @SerialName("Media")
    val media: MediaData? = null,
    @SerialName("Season")
    val season: SeasonData? = null,
    @SerialName("Episode")
    val episode: Int? = null,
    @SerialName("AgvotCode")
    val agvotCode: String? = null,
    @SerialName("QfrCode")
    val qfrCode: String? = null,
    @SerialName("LastModifiedDateTime")
    val lastModifiedDateTime: String? = null,
    @SerialName("GameId")
    val gameId: String? = null,
    @SerialName("duration")
    val duration: String? = null,
    @SerialName("Keywords")
    val keywords: List<KeywordData>? = null,
    @SerialName("Tags")
    val tags: List<TagData> = emptyList(),
    @SerialName("Images")
    val images: List<ImageData>? = null,
    @SerialName("ContentPackages")
    val contentPackages: List<ContentPackageData>? = null,
    @SerialName("Authentication")
    val authentication: AuthenticationData? = null,
    @SerialName("ChannelAffiliate")
    val channelAffiliate: SportsChannelAffiliate? = null
) {
    /**
     * Computed from the constructor values rather than read from JSON; a type of "Stream" in any
     * letter case marks the item as live, and a null type means not live.
     */
    @Transient
    val isLive: Boolean = type?.lowercase() == "stream"

    /**
     * A missing authentication block or resource list yields an empty list rather than null.
     */
    @Transient
    val resourceCodes: List<String> = authentication?.resources?.map { it.resourceCode } ?: emptyList()

    /**
     * Tags without a name never match.
     */
    @Transient
    val hasTsnPlusTag: Boolean = tags.any { it.name?.lowercase() == "tsnp" }
}
