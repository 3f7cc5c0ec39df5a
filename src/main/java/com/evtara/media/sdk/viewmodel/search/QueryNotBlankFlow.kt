package com.evtara.media.sdk.viewmodel.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom Flow that looks up if the query String is not an empty String ('' or '    ').
 */
internal class QueryNotBlankFlow(private val flow: Flow<String>) : Flow<Boolean> {

    /**
     * Maps every upstream string to a blank check; it does not filter or deduplicate emissions.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        flow.collect(QueryNotBlankCollector(collector))
}
