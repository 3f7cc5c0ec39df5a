package com.evtara.media.sdk.model.dapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The "form1" serial name selects this class when decoding polymorphic ItemModel JSON; it must
 * stay equal to TYPE_NAME so type and discriminator agree.
 */
@SerialName("form1")
@Serializable
data class ArNewsModel(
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
    override val promotionLevel: String? = null,
    override val sponsor: NewsModelSponsor? = null,

    override val imageUrl: String? = null,
    override val backgroundColor: String? = null,
    override val contrast: String = "0",
) : ItemModel.NewsModel() {

    /**
     * Transient, so type is never read from or written to JSON; it is always TYPE_NAME.
     */
    @Transient
    override val type: String = TYPE_NAME

    /**
     * Always throws, so callers must not convert this model to a home feed article.
     */
    override fun toHomeFeedArticle(): HomeFeedArticleNewsModel {
        throw UnsupportedOperationException("Cannot convert form1 to HomeFeedArticle")
    }

    companion object {
        const val TYPE_NAME = "form1"
    }
}
