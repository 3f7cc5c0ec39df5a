package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.usecase.viewdata.PerformerViewData
import com.zenvazo.grandpool.usecase.viewdata.PerformersViewData
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerItemViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each PerformersViewData emission into a fresh list of item view models, one per entry
 * chosen by transform, resolved through Koin.
 */
class PerformerElementsFlow(
    private val upstream: Flow<Any?>,
    private val transform: (PerformersViewData) -> Iterable<PerformerViewData>,
    private val impl: GPHomeTabViewModelImpl
) : Flow<List<GPPerformerItemViewModel>> {
    /**
     * Each collection builds a new collector, so every subscriber gets its own item view models.
     */
    override suspend fun collect(collector: FlowCollector<List<GPPerformerItemViewModel>>) {
        upstream.collect(
            PerformerElementsCollector(
                collector,
                transform,
                impl
            )
        )
    }
}
