package com.evtara.media.sdk.model.dapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The serialized type name must stay equal to TYPE_NAME, since type reports the same constant.
 */
@SerialName(FeedWidgetEventStatusNewsModel.TYPE_NAME)
@Serializable
data class FeedWidgetEventStatusNewsModel(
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
    override val contrast: String = "0"
) : FeedWidgetModel() {

    @Transient
    override val type: String = TYPE_NAME

    override fun toHomeFeedArticle(): HomeFeedArticleNewsModel {
        // This widget only wraps other items, so conversion always throws; callers must not map it
        // to a home feed article.
        throw UnsupportedOperationException("Cannot convert $TYPE_NAME to HomeFeedArticle")
    }

    companion object {
        const val TYPE_NAME = "Feed Widget - Event Status"

        /**
         * numberOfItems matches the two listed items.
         */
        val INSERTED_MOCK_GAME = FeedWidgetEventStatusNewsModel(
            numberOfItems = 2,
            items = listOf(
                GameStatusEventNewsModel.INSERTED_GAME_STATUS,
                ArticleNewsModel.mock(0)
            ),
            id = "inserted mock",
            publishingDate = "",
            categories = listOf("nhl"),
            promotionLevel = "8"
        )
    }
}
