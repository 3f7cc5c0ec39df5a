package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.viewmodel.common.GPListHeaderViewModel
import com.zenvazo.grandpool.viewmodel.performers.GPPerformersTableConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ColdSectionHeaderCollector(
    private val collector: FlowCollector<GPListHeaderViewModel>,
    private val scope: CoroutineScope,
    private val viewModel: GPHomeTabViewModelImpl
) : FlowCollector<Number> {

    /**
     * The number is truncated by toInt, so 3.9 builds columns for 3; values beyond Int range do
     * not map faithfully.
     */
    override suspend fun emit(value: Number) =
        collector.emit(GPPerformersTableConfiguration.buildColumns(scope, viewModel.i18n, value.toInt()))
}
