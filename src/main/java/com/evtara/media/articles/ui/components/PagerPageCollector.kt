package com.evtara.media.articles.ui.components

import kotlinx.coroutines.flow.FlowCollector

internal class PagerPageCollector(
    private val scope: PauseableScope,
) : FlowCollector<Int> {
    /**
     * The page number is ignored; any page change pauses everything.
     */
    override suspend fun emit(value: Int) {
        scope.pauseAll()
    }
}
