package com.evtara.media.articles.viewmodel.main

import com.evtara.media.articles.model.AcRelatedArticle
import com.evtara.media.articles.factories.AcVMDViewModelFactory
import com.evtara.media.articles.usecase.ArticleViewData
import com.evtara.media.articles.viewmodel.upNext.AcUpNextItemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class UpNextItemsCollector(
    private val collector: FlowCollector<List<AcUpNextItemViewModel>>,
    private val factory: AcVMDViewModelFactory,
    private val scope: CoroutineScope,
    private val cardItemList: List<AcRelatedArticle>,
    private val impl: AcArticleDataStateViewModelImpl,
    private val listener: AcMainNavigationListener,
) :
    FlowCollector<List<ArticleViewData.UpNextArticle>> {

    override suspend fun emit(value: List<ArticleViewData.UpNextArticle>) {

        // Deduplicate by articleId, keep first occurrence
        val seen = mutableSetOf<String>()
        // Set.add returns false on a repeat. For ids [a, b, a, c] this keeps [a, b, c] in their
        // first order. The set is new on each emission, so dedup never spans lists.
        val emittedValue = value.filter { seen.add(it.articleId) }

        // An empty input emits an empty list rather than being skipped.
        collector.emit(emittedValue.map {
            factory.createUpNextItemViewModel(
                coroutineScope = scope,
                upNextArticle = it,
                relatedArticles = cardItemList,
                analyticsContext = impl.analyticsContext(),
                urlAction = listener::navigateToArticleDetail
            )
        }
        )
    }
}
