package com.evtara.media.articles.viewmodel.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow extension that filters invalid (-1) index values.
 */
class FilterValidIndexFlow(private val source: Flow<Int>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect call wraps a new collector around one collection of the source, so the
        // filter holds no state and the flow stays cold.
        source.collect(FilterValidIndexCollector(collector))
    }

}
