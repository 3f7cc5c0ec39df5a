package com.evtara.media.articles.viewmodel.main

import com.evtara.media.articles.factories.AcVMDViewModelFactory
import com.evtara.media.articles.viewmodel.video.AcSelectedVideoItemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class IndexToItemCollector(
    private val collector: FlowCollector<AcSelectedVideoItemViewModel>,
    private val factory: AcVMDViewModelFactory,
    private val scope: CoroutineScope,
    private val impl: AcArticleDataStateViewModelImpl,
    private val listener: AcMainNavigationListener,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // This throws IndexOutOfBoundsException if value is outside the current videos list, for
        // example when the list shrank after the index was computed.
        val video= impl.articleViewData.videos[value]
        // A new view model is built on every emission, even when the same index repeats. videoList
        // holds every clipId in list order, not only those after the selected one.
        val viewModel =
            factory.createSelectedVideoItemViewModel(
                coroutineScope = scope,
                selectedVideo = video,
                playListClipIds = impl.articleViewData.videos.map { it.clipId },
                navigationListener = listener,
                analyticsContext = impl.analyticsContext(),
            )

        collector.emit(
            viewModel
        )
    }
}
