package com.zenvazo.grandpool.repository

import com.zenvazo.grandpool.model.GPPoolerDraft
import kotlinx.coroutines.flow.FlowCollector

internal class PoolerDraftMappingCollector(
    private val collector: FlowCollector<GPPoolerDraft?>,
    private val repository: GPDraftRepositoryImpl
) : FlowCollector<String?> {
    /**
     * Emits null for a missing or undecodable value, so downstream never sees an exception from
     * parsing.
     */
    override suspend fun emit(value: String?) {
        collector.emit(repository.decodeDraft(value))
    }
}
