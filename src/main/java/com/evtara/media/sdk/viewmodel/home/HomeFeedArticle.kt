package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.sdk.model.dapi.aem.ArticleStyleProperty

/**
 * Default layout takes the full width with the image at half of it, left aligned; the id is
 * derived from number alone, so two articles with the same number share an id.
 */
data class HomeFeedArticle(
    override val number: Int,
    val styleProperty: ArticleStyleProperty,
    override val width: Width = percent(100),
    override val maxWidth: Width? = null,
    override val imageWidth: Width = percent(50),
    override val bottomOf: String? = null,
    override val rightOf: String? = null,
    override val alignment: Alignment = Alignment.LEFT,
) : HomeFeedItem() {
    companion object {
        const val TYPE = "article"
        fun id(number: Int) = createId(TYPE, number)
    }

    /**
     * Built from the companion id(), so a list can compute article ids without creating articles.
     */
    override val id = id(number)
}
