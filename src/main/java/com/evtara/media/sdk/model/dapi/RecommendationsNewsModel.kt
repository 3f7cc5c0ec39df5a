package com.evtara.media.sdk.model.dapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@SerialName(RecommendationsNewsModel.TYPE_NAME)
@Serializable
data class RecommendationsNewsModel(
    override val id: String,
    override val title: String? = null,
    @Transient
    override val publishingDate: String = "",
    override val description: String? = null,
    override val searchParam: String? = null,
    override val categories: List<String> = emptyList(),
    override val priority: Int? = null,
    override val images: List<AdaptiveImage> = emptyList(),
    override val authenticationRequired: Boolean = false,
    override val promotionLevel: String? = "0",
    override val sponsor: NewsModelSponsor? = null,
    override val imageUrl: String? = null,
    override val backgroundColor: String? = null,
    override val contrast: String = "0",
) : ItemModel.NewsModel() {
    /**
     * Not serialized; always TYPE_NAME, since the polymorphic discriminator already carries the
     * type.
     */
    @Transient
    override val type: String = TYPE_NAME

    /**
     * Callers must not convert this subtype; the call always throws.
     */
    override fun toHomeFeedArticle(): HomeFeedArticleNewsModel {
        throw UnsupportedOperationException("Cannot convert Recommendations to HomeFeedArticle")
    }

    companion object {
        const val TYPE_NAME = "Recommendations"
    }
}
