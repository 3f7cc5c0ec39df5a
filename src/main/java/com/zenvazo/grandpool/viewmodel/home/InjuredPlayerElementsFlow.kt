package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.usecase.GPInjuryViewData
import com.zenvazo.grandpool.viewmodel.injuredplayers.GPInjuredPlayerItemViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.get

class InjuredPlayerElementsFlow(
    private val flow: Flow<List<GPInjuryViewData>>,
    private val viewModel: GPHomeTabViewModelImpl
) : Flow<List<GPInjuredPlayerItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<GPInjuredPlayerItemViewModel>>) {
        // Each upstream list is mapped in full, so an empty list emits an empty list.
        flow.collect { injuredPlayers ->
            collector.emit(injuredPlayers.map { data ->
                val factory = InjuryParametersFactory(data, viewModel)
                // Koin resolves a new item per injury on every emission. No item view models are
                // reused between lists.
                viewModel.get<GPInjuredPlayerItemViewModel>(parameters = factory)
            })
        }
    }
}
