package com.evtara.media.articles.viewmodel.main

import kotlinx.coroutines.flow.FlowCollector

class FilterValidIndexCollector(private val collector: FlowCollector<Int>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // -1 is what indexOfFirst returns on no match. Dropping it here keeps IndexToItemCollector
        // from indexing the list with -1.
        if (value != -1) {
            collector.emit(value)
        }
    }
}
