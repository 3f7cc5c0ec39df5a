package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.viewmodel.common.GPListHeaderViewModel
import com.zenvazo.grandpool.viewmodel.performers.GPPerformersTableConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HotSectionHeaderFlow(
    private val flow: Flow<Int>,
    private val coroutineScope: CoroutineScope,
    private val viewModel: GPHomeTabViewModelImpl
) : Flow<GPListHeaderViewModel> {
    override suspend fun collect(collector: FlowCollector<GPListHeaderViewModel>) {
        // A new header model is built for every score the upstream emits, including repeated ones.
        flow.collect { score ->
            val model = GPPerformersTableConfiguration.buildColumns(coroutineScope, viewModel.i18n, score)
            collector.emit(model)
        }
    }
}
