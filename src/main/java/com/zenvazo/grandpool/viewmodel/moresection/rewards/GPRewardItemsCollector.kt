package com.zenvazo.grandpool.viewmodel.moresection.rewards

import com.zenvazo.grandpool.configuration.GPRewardItemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.get

internal class GPRewardItemsCollector(
    private val collector: FlowCollector<List<GPRewardItemViewModel>>,
    private val viewModel: GPRewardsViewModelImpl,
    private val scope: CoroutineScope
) : kotlinx.coroutines.flow.FlowCollector<List<GPRewardItemData>> {

    /**
     * Each emission resolves a new item view model per entry through Koin, so earlier instances
     * are not reused. An empty list emits an empty list of rows.
     */
    override suspend fun emit(value: List<GPRewardItemData>) {
        val itemViewModels = value.map {
            // A null qualifier selects the default GPRewardItemViewModel binding. All items share
            // the given scope, so they live as long as it does rather than per emission.
            viewModel.get<GPRewardItemViewModel>(
                null,
                GPRewardsViewModelImpl.ItemParams(
                    it,
                    viewModel.navigationController,
                    scope
                )
            )
        }

        collector.emit(itemViewModels)
    }

}
