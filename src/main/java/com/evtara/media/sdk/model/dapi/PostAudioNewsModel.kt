package com.evtara.media.sdk.model.dapi

import com.evtara.media.sdk.viewmodel.home.article.HomeFeedArticleType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Serialized polymorphically under the discriminator "Post Audio", so TYPE_NAME must stay equal to
 * the value the feed sends or these items fail to decode as this subclass.
 */
@Serializable
@SerialName(PostAudioNewsModel.TYPE_NAME)
data class PostAudioNewsModel(
    val postId: String,
    val url: String,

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

    companion object {
        internal const val TYPE_NAME = "Post Audio"
    }

    /**
     * Transient keeps type out of the encoded fields, since the class discriminator already
     * carries it; it always reports TYPE_NAME whatever the payload holds.
     */
    @Transient
    override val type: String = TYPE_NAME

    /**
     * Two positional arguments are passed as null and false; keep their order in step with
     * HomeFeedArticleNewsModel's parameter list when it changes.
     */
    override fun toHomeFeedArticle(): HomeFeedArticleNewsModel {
        return HomeFeedArticleNewsModel(
            id = this.id,
            specialEventImageUrl = this.imageUrl,
            title = this.title,
            images = this.images,
            description = this.description,
            sponsor = this.sponsor,
            null,
            publishingDate = this.publishingDate,
            false,
            categories = this.categories,
            type = HomeFeedArticleType.POST_AUDIO,
            url = this.url,
            contentType = this.itemContentType,
        )
    }
}
