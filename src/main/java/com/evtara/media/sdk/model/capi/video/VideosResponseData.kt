package com.evtara.media.sdk.model.capi.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent JSON keys fall back to defaults: scalars become null, arrays become empty lists, so
 * sparse responses decode without failing on missing fields.
 */
@Serializable
data class VideosResponseData(@SerialName("Id") val id: Int? = null,
                              @SerialName("Name") val name: String? = null,
                              @SerialName("IsAutoGen") val isAutoGen: Boolean? = null,
                              @SerialName("ItemsType") val itemsType: String? = null,
                              @SerialName("Items") val items: List<VideoItemData> = listOf(),
                              @SerialName("Images") val images: List<ImageData> = listOf(),
                              @SerialName("Keywords") val keywords: List<KeywordData> = listOf(),
                              @SerialName("Tags") val tags: List<TagData> = listOf())
