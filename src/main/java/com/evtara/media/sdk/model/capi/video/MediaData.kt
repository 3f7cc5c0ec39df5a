package com.evtara.media.sdk.model.capi.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The media a content item belongs to, e.g. a show, and its type. */
@Serializable
data class MediaData(
    @SerialName("Id") val id: Int? = null,
    @SerialName("Type") val type: String? = null,
)

/** The owner of a content item; nothing reads its fields, so none are declared. */
@Serializable
class OwnerData

/** A keyword of a content item; its name is matched against team and league names. */
@Serializable
data class KeywordData(
    @SerialName("Name") val name: String? = null,
)
