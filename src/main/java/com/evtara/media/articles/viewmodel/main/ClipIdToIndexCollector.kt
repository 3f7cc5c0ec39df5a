package com.evtara.media.articles.viewmodel.main

import kotlinx.coroutines.flow.FlowCollector

class ClipIdToIndexCollector(
    private val collector: FlowCollector<Int>,
    private val impl: AcArticleDataStateViewModelImpl,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {

        // The first matching clip wins when a clipId repeats. An unknown clipId gives -1, which is
        // still emitted and left for FilterValidIndexCollector to drop.
        val index =
            impl.articleViewData.videos.indexOfFirst {
                it.clipId == value
            }
        collector.emit(index)
    }
}
