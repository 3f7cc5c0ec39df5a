package com.zenvazo.grandpool.viewmodel.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream value to a loading flag; the upstream must emit DataState values or
 * collection throws a ClassCastException.
 */
class LoadingPendingFlow(private val upstream: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            LoadingPendingCollector(
                collector
            )
        )
    }
}
