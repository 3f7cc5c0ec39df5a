package com.zenvazo.grandpool.viewmodel.moresection.rewards

import com.zenvazo.grandpool.configuration.GPRewardItemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each list of reward data to freshly built item view models. Collection is cold: nothing
 * runs until the list binds and collects it.
 */
internal class GPRewardItemsFlow(
    private val source: Flow<List<GPRewardItemData>>,
    private val viewModel: GPRewardsViewModelImpl,
    private val scope: CoroutineScope
) : Flow<List<GPRewardItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<GPRewardItemViewModel>>) {
        source.collect(GPRewardItemsCollector(collector, viewModel, scope))
    }
}
