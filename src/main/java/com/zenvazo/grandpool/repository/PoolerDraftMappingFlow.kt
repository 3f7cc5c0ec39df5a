package com.zenvazo.grandpool.repository

import com.zenvazo.grandpool.model.GPPoolerDraft
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect subscribes to the settings source again.
 */
internal class PoolerDraftMappingFlow(private val source: Flow<String?>, private val repository: GPDraftRepositoryImpl) : Flow<GPPoolerDraft?> {
    override suspend fun collect(collector: FlowCollector<GPPoolerDraft?>) {
        // Each collection gets its own mapping collector.
        source.collect(PoolerDraftMappingCollector(collector, repository))
    }
}
