package com.evtara.media.sdk.viewmodel.search

import kotlinx.coroutines.flow.FlowCollector

/**
 * Drops false values; an all-false source completes without emitting anything.
 */
internal class TrueOnlyCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) collector.emit(value)
    }
}
