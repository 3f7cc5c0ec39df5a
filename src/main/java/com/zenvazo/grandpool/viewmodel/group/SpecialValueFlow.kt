package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unwraps each DataState to its value, so consumers see null while no value is held.
 */
class SpecialValueFlow(
    private val flow: Flow<DataState<GPGroupViewData, *>>
): Flow<GPGroupViewData?> {
    override suspend fun collect(collector: FlowCollector<GPGroupViewData?>) {
        flow.collect(SpecialValueCollector(collector))
    }
}
