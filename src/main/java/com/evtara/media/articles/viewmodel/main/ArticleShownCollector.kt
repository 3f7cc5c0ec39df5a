package com.evtara.media.articles.viewmodel.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

internal class ArticleShownCollector(
    private val flow: Flow<Boolean>,
    private val viewModel: AcArticleDataStateViewModelImpl
) {
    /**
     * Notifies once per false-to-true change: repeated true values are dropped, and false values
     * never reach the collector.
     */
    suspend operator fun invoke() {
        flow
            .distinctUntilChanged()
            .filter { it }
            .collectLatest { LatestValueCollector(viewModel).invokeWithFlag(it) }
    }
}
