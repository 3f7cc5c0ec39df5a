package com.evtara.media.sdk.model.dapi

import com.evtara.media.sdk.viewmodel.home.article.HomeFeedArticleType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The serial name doubles as the polymorphic discriminator, so payloads whose type value is
 * "Article" decode into this class; renaming TYPE_NAME changes which payloads match.
 */
@Serializable @SerialName(ArticleNewsModel.Companion.TYPE_NAME)
data class ArticleNewsModel(
    val author: String,
    val headline: String,
    val expert: NewsModelAuthor? = null,
    @SerialName("id") private val idInternal: String,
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
     * Transient keeps type out of the encoded fields, since the discriminator already carries it.
     */
    @Transient
    override val type: String = TYPE_NAME

    // Only the first two dot-separated segments of the internal id
    @Transient
    override val id: String = idInternal.split(".").take(2).joinToString(".")

    /**
     * The two unnamed arguments are positional and must stay in this order between publishingDate
     * and type.
     */
    override fun toHomeFeedArticle(): HomeFeedArticleNewsModel {
        return HomeFeedArticleNewsModel(
            id = id,
            specialEventImageUrl = imageUrl,
            title = title,
            images = images,
            description = description,
            sponsor = sponsor,
            author = expert,
            publishingDate = publishingDate,
            false,
            categories,
            type = HomeFeedArticleType.ARTICLE,
            contentType = itemContentType
        )
    }

    companion object {
        const val TYPE_NAME = "Article"

        /**
         * Sample instance whose id equals the index, since an id without dots passes through
         * unchanged.
         */
        fun mock(index: Int) = ArticleNewsModel(
            author = "",
            headline = "",
            idInternal = index.toString(),
            title = "Article",
            publishingDate = "",
            categories = listOf("Article"),
        )
    }
}
