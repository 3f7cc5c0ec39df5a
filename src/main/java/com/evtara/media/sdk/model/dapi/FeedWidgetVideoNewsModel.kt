package com.evtara.media.sdk.model.dapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * SerialName makes TYPE_NAME the polymorphic discriminator that kotlinx.serialization reads to
 * pick this subclass, so changing its text breaks decoding of existing payloads.
 */
@Serializable
@SerialName(FeedWidgetVideoNewsModel.TYPE_NAME)
public data class FeedWidgetVideoNewsModel(
    override val numberOfItems: Int,
    override val items: List<ItemModel.NewsModel>,
    override val id: String,
    override val title: String? = null,
    override val publishingDate: String,
    override val description: String? = null,
    override val searchParam: String? = null,
    override val categories: List<String> = listOf(),
    override val priority: Int? = null,
    override val images: List<AdaptiveImage> = listOf(),
    override val authenticationRequired: Boolean = false,
    override val promotionLevel: String? = null,
    override val sponsor: NewsModelSponsor? = null,
    override val imageUrl: String? = null,
    override val backgroundColor: String? = null,
    override val contrast: String = "0",
) : FeedWidgetModel() {
    // Fixed discriminator value; not part of the serialized form.
    @Transient
    override val type: String = TYPE_NAME

    public companion object {
        /**
         * Must stay a compile-time constant because the SerialName annotation above references it.
         */
        public const val TYPE_NAME: String = "Feed Widget - Video"
    }

    /**
     * Always throws, so a caller holding a FeedWidgetModel must check for this subtype before
     * calling toHomeFeedArticle.
     */
    override fun toHomeFeedArticle(): HomeFeedArticleNewsModel {
        throw UnsupportedOperationException(
            "Cannot convert $TYPE_NAME to HomeFeedArticle",
        )
    }
}
