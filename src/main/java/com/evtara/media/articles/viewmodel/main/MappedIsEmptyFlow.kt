package com.evtara.media.articles.viewmodel.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits true for each empty list and false otherwise; upstream emissions are mapped one to one,
 * with no deduplication.
 */
internal class MappedIsEmptyFlow(private val source: Flow<List<*>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(MappedIsEmptyCollector(collector))
    }
}
