package com.evtara.media.articles.viewmodel.main

import com.evtara.media.articles.factories.AcVMDViewModelFactory
import com.evtara.media.articles.usecase.ArticleViewData
import com.evtara.media.articles.viewmodel.content.AcBodyContentViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Rebuilds every body item view model whenever a new content list arrives; earlier items are not
 * reused.
 */
internal class BodyContentFlow(
    private val bodyContentFlow: Flow<List<ArticleViewData.BodyContent>>,
    private val vmdViewModelFactory: AcVMDViewModelFactory,
    private val scope: CoroutineScope,
    private val isDark: Flow<Boolean>,
    private val mainNavigationListener: AcMainNavigationListener,
    private val viewModel: AcArticleDataStateViewModelImpl
) : Flow<List<AcBodyContentViewModel>> {
    /**
     * Each item gets its list position as index, so item 0 is the first body content; an empty
     * list emits an empty list.
     */
    override suspend fun collect(collector: FlowCollector<List<AcBodyContentViewModel>>) {
        bodyContentFlow.collect { bodyContents ->
            val contentData = bodyContents.mapIndexed { index, bodyContent ->
                vmdViewModelFactory.createBodyContentItemViewModel(
                    scope,
                    bodyContent,
                    isDark,
                    index,
                    mainNavigationListener,
                    viewModel.analyticsContext()
                )
            }
            // Emits one mapped list per upstream list, in the same order.
            collector.emit(contentData)
        }
    }
}
