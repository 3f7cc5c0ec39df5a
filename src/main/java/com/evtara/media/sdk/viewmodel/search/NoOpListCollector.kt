package com.evtara.media.sdk.viewmodel.search

import kotlinx.coroutines.flow.FlowCollector

/**
 * Discards every list, used where collection matters but values do not.
 */
internal object NoOpListCollector : FlowCollector<List<Any>> {
    override suspend fun emit(value: List<Any>) {}
}
