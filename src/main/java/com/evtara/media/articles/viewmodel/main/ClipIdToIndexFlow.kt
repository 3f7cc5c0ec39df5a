package com.evtara.media.articles.viewmodel.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow extension that maps a clipId to its position in the videos list.
 */
class ClipIdToIndexFlow(
    private val source: Flow<String>,
    private val impl: AcArticleDataStateViewModelImpl,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // The list is looked up on every emission, so a clipId maps to its index in the videos
        // list current at that moment.
        source.collect(ClipIdToIndexCollector(collector, impl))
    }

}
