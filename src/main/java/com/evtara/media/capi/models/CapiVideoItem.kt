package com.evtara.media.capi.models

import com.evtara.media.player.model.AxisContentId
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Id is the only property without a default, so decoding fails when it is absent.
 */
@Serializable
data class CapiVideoItem(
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
    val owner: CapiOwner? = null,
    @SerialName("Media")
    val media: CapiMedia? = null,
    @SerialName("Season")
    val season: CapiSeason? = null,
    @SerialName("Episode")
    val episode: Int? = null,
    @SerialName("AgvotCode")
    val agvotCode: String? = null,
    @SerialName("QfrCode")
    val qfrCode: String? = null,
    @SerialName("LastModifiedDateTime")
    @Serializable(with = InstantIso8601Serializer::class)
    val lastModifiedDateTime: Instant? = null,
    @SerialName("GameId")
    val gameId: String? = null,
    @SerialName("duration")
    val duration: String? = null,
    @SerialName("Keywords")
    val keywords: List<CapiKeyword>? = null,
    @SerialName("Tags")
    val tags: List<CapiTag> = emptyList(),
    @SerialName("Images")
    val images: List<CapiImage>? = null,
    @SerialName("ContentPackages")
    val contentPackages: List<CapiContentPackage>? = null,
    @SerialName("Authentication")
    val authentication: CapiAuthentification? = null,
    @SerialName("ChannelAffiliate")
    val channelAffiliate: CapiChannelAffiliate? = null
) {
    /**
     * True only when type is "stream" in any letter case; a null or other type gives false.
     * Transient, so it is computed from the decoded fields rather than read from JSON.
     */
    @Transient
    val isLive: Boolean = type?.lowercase() == "stream"

    /**
     * Mirrors id.value.
     */
    @Transient
    val axisId: Int = id.value

    /**
     * Flattens the resource codes of every authentication resource in source order; yields an
     * empty list when authentication or its resources are null, so callers never handle null.
     */
    @Transient
    val resourceCodes: List<String> = authentication?.resources?.map { it.resourceCode } ?: emptyList()
}
