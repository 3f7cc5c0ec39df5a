package com.evtara.media.sdk.model.dapi

import com.evtara.media.sdk.extensions.isValidDurationToDisplay
import com.evtara.media.sdk.viewmodel.home.article.HomeFeedArticleType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName(VideoNewsModel.TYPE_NAME)
data class VideoNewsModel(
    val axisId: String,
    val live: Boolean = false,
    @SerialName("duration") val rawDuration: String? = null,
    override val id: String,
    override val title: String? = null,
    override val publishingDate: String,
    override val description: String? = null,
    override val searchParam: String? = null,
    override val categories: List<String> = emptyList(),
    override val priority: Int? = null,
    override val images: List<AdaptiveImage> = emptyList(),
    override val authenticationRequired: Boolean = false,
    override val promotionLevel: String? = null,
    override val sponsor: NewsModelSponsor? = null,
    override val imageUrl: String? = null,
    override val backgroundColor: String? = null,
    override val contrast: String = "0"
) : ItemModel.NewsModel() {
    /**
     * Yields null when the raw value fails isValidDurationToDisplay, so the feed never shows a
     * duration that cannot be displayed. The check reruns on every read, since nothing is cached.
     */
    val duration: String?
        get() = rawDuration?.takeIf { it.isValidDurationToDisplay() }
    /**
     * Excluded from serialization: the serial name already marks this subtype, so type always
     * equals TYPE_NAME and is never read from input.
     */
    @Transient
    override val type: String = TYPE_NAME

    /**
     * The article is always typed VIDEO and carries the filtered duration, not rawDuration.
     */
    override fun toHomeFeedArticle() = HomeFeedArticleNewsModel(
        id = id,
        specialEventImageUrl = imageUrl,
        title = title,
        images = images,
        description = description,
        sponsor = sponsor,
        null,
        publishingDate = publishingDate,
        live = live,
        categories = categories,
        type = HomeFeedArticleType.VIDEO,
        axisId = axisId,
        duration = duration,
        contentType = itemContentType
    )

    companion object {
        // Used both as the serial name and as the type value, so changing it changes which input
        // maps to this class.
        internal const val TYPE_NAME = "Video"
        // Builds a placeholder item whose id is the index, with empty axis id and publishing date.
        fun mock(index: Int) = VideoNewsModel(
            axisId = "",
            id = index.toString(),
            title = TYPE_NAME,
            publishingDate = "",
            categories = listOf(TYPE_NAME)
        )
    }
}
