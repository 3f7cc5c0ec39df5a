package com.evtara.media.sdk.model.dapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Polymorphic decoding picks this class when the discriminator equals "Feed Widget".
 */
@Serializable
@SerialName("Feed Widget")
data class FeedWidgetNewsModel(
    override val numberOfItems: Int,
    override val items: List<ItemModel.NewsModel>,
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
    override val contrast: String = "0",
) :
    FeedWidgetModel() {
    @Transient
    override val type: String = TYPE_NAME

    companion object {
        const val TYPE_NAME = "Feed Widget"
    }

    /**
     * This always throws, so callers must not turn a Feed Widget into a home feed article.
     */
    override fun toHomeFeedArticle(): HomeFeedArticleNewsModel {
        throw UnsupportedOperationException("Cannot convert Feed Widget to HomeFeedArticle")
    }
}
