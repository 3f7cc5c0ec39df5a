package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.viewmodel.common.GPListHeaderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ColdSectionHeaderFlow(
    private val flow: Flow<Number>,
    private val scope: CoroutineScope,
    private val viewModel: GPHomeTabViewModelImpl
) : Flow<GPListHeaderViewModel> {

    /**
     * Every emission from the number flow builds a fresh header, so header columns follow the
     * latest count.
     */
    override suspend fun collect(collector: FlowCollector<GPListHeaderViewModel>) =
        flow.collect(
            ColdSectionHeaderCollector(
                collector = collector,
                scope = scope,
                viewModel = viewModel
            )
        )
}
