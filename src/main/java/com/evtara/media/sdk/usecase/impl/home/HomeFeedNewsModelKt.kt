@file:JvmName("HomeFeedNewsModelKt")

package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.model.dapi.ArticleNewsModel
import com.evtara.media.sdk.model.dapi.FeedWidgetModel
import com.evtara.media.sdk.model.dapi.flattenNewsItems
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle

/**
 * Only articles become related articles, including those nested inside feed widgets.
 */
fun List<HomeFeedNewsModel>.findRelatedArticles() = flattenNewsModels().filterIsInstance<ArticleNewsModel>().map {
    RelatedArticle(
        id = it.id,
        imageUrl = it.images.firstOrNull()?.url,
        title = it.title,
        type = it.type
    )
}

private fun List<HomeFeedNewsModel>.flattenNewsModels() = buildList {
    this@flattenNewsModels.forEach { homeNewsModel ->
        val newsModel = homeNewsModel.newsModel
        // Widgets are expanded into their items rather than kept as one entry.
        if (newsModel is FeedWidgetModel) {
            addAll(newsModel.items.flattenNewsItems())
        } else {
            add(newsModel)
        }
    }
}
