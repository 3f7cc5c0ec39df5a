package com.evtara.media.articles.viewmodel.main

import com.evtara.media.articles.model.AcRelatedArticle
import com.evtara.media.articles.factories.AcVMDViewModelFactory
import com.evtara.media.articles.usecase.ArticleViewData
import com.evtara.media.articles.viewmodel.upNext.AcUpNextItemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow extension that creates the list of [AcUpNextItemViewModel] from up-next articles.
 */
class UpNextItemsFlow(
    private val source: Flow<List<ArticleViewData.UpNextArticle>>,
    private val factory: AcVMDViewModelFactory,
    private val scope: CoroutineScope,
    private val cardItemList: List<AcRelatedArticle>,
    private val impl: AcArticleDataStateViewModelImpl,
    private val listener: AcMainNavigationListener,
) : Flow<List<AcUpNextItemViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<AcUpNextItemViewModel>>) {
        // cardItemList is captured once at construction and passed unchanged to every item built,
        // for every emission.
        source.collect(UpNextItemsCollector(collector, factory, scope, cardItemList, impl,listener))
    }

}
