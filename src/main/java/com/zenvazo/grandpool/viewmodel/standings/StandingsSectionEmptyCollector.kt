package com.zenvazo.grandpool.viewmodel.standings

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits true for an empty list, false otherwise.
 */
class StandingsSectionEmptyCollector(
    private val collector: FlowCollector<Boolean>
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Unchecked cast; a null or non-List value throws, element types are never checked.
        val list = value as List<Any?>
        collector.emit(list.isEmpty())
    }
}
