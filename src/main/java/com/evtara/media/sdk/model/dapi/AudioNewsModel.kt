package com.evtara.media.sdk.model.dapi

import com.evtara.media.sdk.viewmodel.home.article.HomeFeedArticleType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * An audio item of the feed, shown as an article row.
 */
@Serializable
@SerialName(AudioNewsModel.TYPE_NAME)
data class AudioNewsModel(
    val url: String? = null,
    override val id: String,
    override val title: String? = null,
    override val publishingDate: String = "",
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
     * Transient, since the "type" discriminator already picks this class; a serialized type
     * property would clash with it.
     */
    @Transient
    override val type: String = TYPE_NAME

    /**
     * author is always null and live always false for audio. specialEventImageUrl takes imageUrl,
     * and contentType passes on the decoded itemContentType.
     */
    override fun toHomeFeedArticle(): HomeFeedArticleNewsModel = HomeFeedArticleNewsModel(
        id = id,
        specialEventImageUrl = imageUrl,
        title = title,
        images = images,
        description = description,
        sponsor = sponsor,
        author = null,
        publishingDate = publishingDate,
        live = false,
        categories = categories,
        type = HomeFeedArticleType.AUDIO,
        url = url,
        contentType = itemContentType,
    )

    companion object {
        // Listed in NewsModel.ARTICLE_TYPES, so audio items show as article rows.
        internal const val TYPE_NAME = "Audio"
    }
}
