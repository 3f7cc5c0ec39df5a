package com.evtara.media.sdk.model.dapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Serialized type discriminator; must match TYPE_NAME exactly.
 */
@SerialName(FeedWidgetStatsWidgetNewsModel.TYPE_NAME)
@Serializable
data class FeedWidgetStatsWidgetNewsModel(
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
) : FeedWidgetModel() {

    val gameStatusEvent: GameStatusEventNewsModel?
        get() = items.lastOrNull() as? GameStatusEventNewsModel

    /**
     * Excluded from serialization; the polymorphic discriminator comes from the SerialName value
     * instead.
     */
    @Transient
    override val type: String = TYPE_NAME

    override fun toHomeFeedArticle(): HomeFeedArticleNewsModel {
        // Always throws, so callers converting feed widgets to home feed articles must not pass
        // this type.
        throw UnsupportedOperationException("Cannot convert $TYPE_NAME to HomeFeedArticle")
    }

    companion object {
        const val TYPE_NAME = "Feed Widget - Stats Widget"
    }
}
