package com.evtara.media.sdk.model.dapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Fallback news model for unrecognized news types.
 */
@SerialName("Unknown")
@Serializable
data class UnknownNewsModel(
    override val id: String = "",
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

    @Transient
    override val type: String = TYPE_NAME

    /**
     * Unknown types cannot be converted to home feed articles; always throws.
     */
    override fun toHomeFeedArticle(): HomeFeedArticleNewsModel {
        // Callers that build home feed articles must filter out Unknown items first, since this
        // always throws.
        throw UnsupportedOperationException("Cannot convert Unknown to HomeFeedArticle")
    }

    companion object {
        const val TYPE_NAME = "Unknown"
    }
}
