package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.Pooler
import com.zenvazo.grandpool.usecase.viewdata.GPPoolerAggregation
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface GPPoolerAggregatorUseCase {
    /**
     * Turns a pooler stream into a stream of roster aggregations, keeping the pooler stream's
     * pending and error states.
     */
    fun aggregateRoster(
        poolerFlow: Flow<DataState<Pooler, Throwable>>,
    ): Flow<DataState<GPPoolerAggregation, Throwable>>
}
