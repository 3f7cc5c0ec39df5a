package com.evtara.media.sdk.model.dapi

import com.evtara.media.sdk.viewmodel.home.article.HomeFeedArticleType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Serialized polymorphically under TYPE_NAME as its discriminator, so a payload tagged "Link"
 * decodes to this class; changing the name breaks decoding of existing data.
 */
@Serializable
@SerialName(LinkNewsModel.TYPE_NAME)
data class LinkNewsModel(
    val link: String,
    val deepLink: String? = null,
    val headline: String,
    val author: String,
    val expert: NewsModelAuthor? = null,
    val live: Boolean? = false,
    val duration: String? = null,
    val axisId: String? = null,

    override val id: String,
    override val title: String? = null,
    override val publishingDate: String,
    override val description: String? = null,
    override val searchParam: String? = null,
    override val categories: List<String> =  emptyList(),
    override val priority: Int? = null,
    override val images: List<AdaptiveImage> = emptyList(),
    override val authenticationRequired: Boolean = false,
    override val promotionLevel: String? = null,
    override val sponsor: NewsModelSponsor? = null,
    override val imageUrl: String? = null,
    override val backgroundColor: String? = null,
    override val contrast: String = "0"
) : ItemModel.NewsModel() {
    // Fixed type name; not part of the serialized form
    @Transient
    override val type: String = TYPE_NAME

    companion object {
        /**
         * Shared by the SerialName annotation and the transient type property, keeping the
         * discriminator and the runtime type equal.
         */
        const val TYPE_NAME: String = "Link"
    }
    /**
     * Maps to a feed item always typed LINK; a null live becomes false, and headline and author
     * are not carried over.
     */
    override fun toHomeFeedArticle(): HomeFeedArticleNewsModel {
        return HomeFeedArticleNewsModel(
            id = this.id,
            specialEventImageUrl = this.imageUrl,
            title = this.title,
            images = this.images,
            description = this.description,
            sponsor = this.sponsor,
            author = this.expert,
            publishingDate = this.publishingDate,
            live = this.live ?: false,
            categories = this.categories,
            type = HomeFeedArticleType.LINK,
            axisId = this.axisId,
            duration = this.duration,
            deepLink = this.deepLink,
            url = this.link,
            contentType = this.itemContentType
        )
    }
}
