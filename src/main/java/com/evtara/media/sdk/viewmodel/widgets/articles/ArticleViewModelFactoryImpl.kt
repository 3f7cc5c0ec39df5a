package com.evtara.media.sdk.viewmodel.widgets.articles

import com.evtara.media.sdk.date.DateParserFactory
import com.evtara.media.sdk.date.DateProvider
import com.evtara.media.sdk.helper.formatter.TimeFormatter
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle
import com.evtara.media.sdk.viewmodel.widgets.ArticleViewModel
import com.evtara.media.sdk.viewmodel.widgets.ArticleViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.ArticleViewModelListener
import com.evtara.media.um.usecase.UmAuthenticationUseCase
import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single

/**
 * Koin single, so every caller shares the injected formatters, date helpers and authentication use
 * case. Each createArticle call still returns a new view model.
 */
@Single
class ArticleViewModelFactoryImpl(
    private val i18N: I18N,
    private val timeFormatter: TimeFormatter,
    private val dateProvider: DateProvider,
    private val authenticationUseCase: UmAuthenticationUseCase,
    private val dateParserFactory: DateParserFactory,
) : ArticleViewModelFactory {

    /**
     * The news item is converted with toHomeFeedArticle before use, so the view model only sees
     * the home feed article form. Arguments pass through unchanged.
     */
    override fun createArticle(
        id: String,
        newsModel: ItemModel.NewsModel,
        listener: ArticleViewModelListener,
        relatedArticles: List<RelatedArticle>,
        logoType: LogoType,
    ): ArticleViewModel =
        ArticleViewModelImpl(
            id = id,
            article = newsModel.toHomeFeedArticle(),
            listener = listener,
            i18N = i18N,
            timeFormatter = timeFormatter,
            dateProvider = dateProvider,
            authenticationUseCase = authenticationUseCase,
            dateParserFactory = dateParserFactory,
            logoType = logoType,
            relatedArticles = relatedArticles
        )
}
