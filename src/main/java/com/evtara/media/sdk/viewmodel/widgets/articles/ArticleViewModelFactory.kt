package com.evtara.media.sdk.viewmodel.widgets.articles

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle
import com.evtara.media.sdk.viewmodel.widgets.ArticleViewModel
import com.evtara.media.sdk.viewmodel.widgets.ArticleViewModelListener

/**
 * Builds one article view model from a news item, the related articles shown with it and the logo
 * style to use.
 */
interface ArticleViewModelFactory {

    fun createArticle(
        id: String,
        newsModel: ItemModel.NewsModel,
        listener: ArticleViewModelListener,
        relatedArticles: List<RelatedArticle>,
        logoType: LogoType,
    ): ArticleViewModel
}
