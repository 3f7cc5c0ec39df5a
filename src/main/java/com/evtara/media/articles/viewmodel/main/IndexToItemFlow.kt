package com.evtara.media.articles.viewmodel.main

import com.evtara.media.articles.factories.AcVMDViewModelFactory
import com.evtara.media.articles.viewmodel.video.AcSelectedVideoItemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow extension that creates the full [AcSelectedVideoItemViewModel] from a valid index.
 */
class IndexToItemFlow(
    private val source: Flow<Int>,
    private val factory: AcVMDViewModelFactory,
    private val scope: CoroutineScope,
    private val impl: AcArticleDataStateViewModelImpl,
    private val listener :AcMainNavigationListener,
) : Flow<AcSelectedVideoItemViewModel> {

    override suspend fun collect(collector: FlowCollector<AcSelectedVideoItemViewModel>) {
        // The source must never emit -1 or an out-of-range index, because the collector indexes
        // the videos list directly. Put FilterValidIndexFlow upstream to guarantee this.
        source.collect(IndexToItemCollector(collector,factory, scope, impl,listener))
    }

}
