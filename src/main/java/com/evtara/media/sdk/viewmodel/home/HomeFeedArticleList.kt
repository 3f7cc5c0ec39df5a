package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.sdk.model.dapi.aem.ArticleStyleProperty

/**
 * Articles are referenced by id through articleIds rather than held directly.
 */
data class HomeFeedArticleList(
    override val number: Int,
    val range: IntRange,
    val styleProperty: ArticleStyleProperty,
    val articlesWidth: Width,
    val hasExtraPadding: Boolean,
    override val bottomOf: String? = null,
) : HomeFeedItem() {
    companion object {
        const val TYPE = "articleList"
        fun id(number: Int) = createId(TYPE, number)
    }

    /**
     * One id per value in range, in order; an empty range gives no ids.
     */
    val articleIds = range.map { HomeFeedArticle.id(it) }

    override val id = id(number)

    fun toHomeFeedArticle(): HomeFeedArticle {
        // Always number 1 with default layout, whatever this list's number or range.
        return HomeFeedArticle(number = 1, styleProperty = styleProperty)
    }
}
