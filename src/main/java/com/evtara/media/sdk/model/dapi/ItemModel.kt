package com.evtara.media.sdk.model.dapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An entry of a news feed: a news item from the content API, or an ad slot the app inserts.
 */
sealed class ItemModel {

    /**
     * A news item; the concrete class is picked by the "type" discriminator (see
     * NewsItemsSerializerConfiguration).
     */
    @Serializable
    abstract class NewsModel : ItemModel() {
        abstract val type: String
        abstract val id: String
        abstract val title: String?
        abstract val publishingDate: String
        abstract val description: String?
        abstract val searchParam: String?
        abstract val categories: List<String>
        abstract val priority: Int?
        abstract val images: List<AdaptiveImage>
        abstract val authenticationRequired: Boolean
        abstract val promotionLevel: String?
        abstract val sponsor: NewsModelSponsor?
        abstract val imageUrl: String?
        abstract val backgroundColor: String?
        abstract val contrast: String

        /**
         * Decoded from "contentType"; when absent it is UNKNOWN. internal keeps it out of the
         * public API.
         */
        @SerialName("contentType")
        internal val itemContentType: ItemContentType = ItemContentType.UNKNOWN

        /**
         * Each news type builds its own row model from its fields.
         */
        internal abstract fun toHomeFeedArticle(): HomeFeedArticleNewsModel

        companion object {
            // The types shown as article rows in feeds.
            val ARTICLE_TYPES = setOf(ArticleNewsModel.TYPE_NAME, VideoNewsModel.TYPE_NAME, LinkNewsModel.TYPE_NAME, PostAudioNewsModel.TYPE_NAME, AudioNewsModel.TYPE_NAME)
        }
    }

    /**
     * An ad slot placed at firstIndex and then every repeatFrequency items.
     */
    data class AdListModel(
        val slotName: String,
        val firstIndex: Int = 0,
        val repeatFrequency: Int? = null,
        val tagOverride: String? = null,
    ) : ItemModel()
}

/** The items with every feed widget replaced by its own items, depth first. */
internal fun List<ItemModel.NewsModel>.flattenNewsItems(): List<ItemModel.NewsModel> = flatMap {
    // Recurses into nested feed widgets, so a widget inside a widget is flattened too. The widget
    // entry itself is replaced by its items.
    if (it is FeedWidgetModel) it.items.flattenNewsItems() else listOf(it)
}

/** The items without those of a type this app does not know (decoded as UnknownNewsModel). */
internal fun List<ItemModel.NewsModel>.filterUnsupportedNewsModel(): List<ItemModel.NewsModel> =
    filterNot { it is UnknownNewsModel }
