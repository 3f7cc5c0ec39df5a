package com.evtara.media.sdk.model.configuration.watch

import com.evtara.media.sdk.model.domain.ApiSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoCollection(
    val title: String,
    val previewItemCount: Int = 0,
    @SerialName("featured")
    val isFeatured: Boolean = false,
    val useTvScheduleInfo: Boolean = false,
    val collectionUrl: String? = null,
    val previewCollectionUrl: String? = null,
    val nestedCollectionUrl: String? = null,
    val source: ApiSource = ApiSource.CAPI,
    val contentType: ContentType = ContentType.DEFAULT
) : java.io.Serializable {
    /**
     * Only "default" and "tsnplus" decode to a value; any other string fails unless the decoder is
     * configured to coerce unknown values.
     */
    @Serializable
    enum class ContentType {
        @SerialName("default") DEFAULT,

        @SerialName("tsnplus") TSNPLUS
    }
}
