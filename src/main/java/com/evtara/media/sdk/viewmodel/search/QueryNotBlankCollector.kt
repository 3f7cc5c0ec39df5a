package com.evtara.media.sdk.viewmodel.search

import kotlinx.coroutines.flow.FlowCollector

internal class QueryNotBlankCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<String> {

    /**
     * Emits true only when the string has a non-whitespace character, so "  " maps to false.
     */
    override suspend fun emit(value: String) {
        collector.emit(value.trim().isNotEmpty())
    }
}
