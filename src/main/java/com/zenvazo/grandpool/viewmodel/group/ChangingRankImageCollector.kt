package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import kotlinx.coroutines.flow.FlowCollector

class ChangingRankImageCollector<T>(private val collector: FlowCollector<VMDImageDescriptor.Local>) : FlowCollector<T> {
    override suspend fun emit(state: T) {
        // The upstream must carry DataState<GPGroupViewData>. value() may give null when the state
        // holds no data.
        val groupViewData = (state as DataState<GPGroupViewData, *>).value()

        // A null view data, changingRank or arrow falls back to VMDImageResource.none, so an image
        // descriptor is still emitted.
        val imageResource = groupViewData?.changingRank?.arrow ?: VMDImageResource.none
        collector.emit(VMDImageDescriptor.Local(imageResource))
    }
}
