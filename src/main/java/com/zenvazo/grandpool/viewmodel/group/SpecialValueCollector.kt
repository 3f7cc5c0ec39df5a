package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import kotlinx.coroutines.flow.FlowCollector

class SpecialValueCollector(
    private val collector: FlowCollector<GPGroupViewData?>
): FlowCollector<DataState<GPGroupViewData, *>> {
    override suspend fun emit(value: DataState<GPGroupViewData, *>) {
        // Null is emitted rather than skipped, so downstream must handle states without data.
        collector.emit(value.value())
    }
}
