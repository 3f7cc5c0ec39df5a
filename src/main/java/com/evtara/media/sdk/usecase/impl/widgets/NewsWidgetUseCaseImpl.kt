package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.model.configuration.navigation.page.widget.StatsTableWidget
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.dapi.ArticleNewsModel
import com.evtara.media.sdk.model.dapi.FeedResponse
import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle
import com.evtara.media.sdk.viewmodel.widgets.NewsWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.articles.ArticleViewModelFactory
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.koin.core.annotation.Single

@Single
class NewsWidgetUseCaseImpl(
    private val articleViewModelFactory: ArticleViewModelFactory
) : NewsWidgetUseCase() {

    override fun createDataItems(
        data: FeedResponse?,
        leagueDatacrunchId: String,
        widget: StatsTableWidget,
        listener: WidgetsListener,
        eventId: String,
        logoType: LogoType
    ): List<ListItemViewModel> {
        // A null response or null models yields no items.
        val models = data?.models ?: return emptyList()

        // Only ArticleNewsModel entries become related articles. Every created article view model
        // receives this whole list.
        val articlesModels = models.filterIsInstance<ArticleNewsModel>()

        val relatedArticles = articlesModels.map {
            RelatedArticle(it.id, it.imageUrl, it.title, it.type)
        }

        // Rows come from any model whose type is in ARTICLE_TYPES, so a model can become a row
        // without being counted among the related articles.
        return models.filter {
            ItemModel.NewsModel.ARTICLE_TYPES.contains(it.type)
        }.map {
            articleViewModelFactory.createArticle(it.id, it, listener, relatedArticles, logoType)
        }
    }
}
