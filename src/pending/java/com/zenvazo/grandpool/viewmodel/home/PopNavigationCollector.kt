package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationRouteName
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTab
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationOptions
import kotlinx.coroutines.flow.FlowCollector

class PopNavigationCollector(private val viewModel: GPHomeTabViewModelImpl) : FlowCollector<Pair<GPPoolHubTab, GPPoolHubTab>> {
    override suspend fun emit(value: Pair<GPPoolHubTab, GPPoolHubTab>) { onResult(value) }

    // Leaves search mode and pops the navigation stack back to the root route
    private suspend fun onResult(pair: Pair<GPPoolHubTab, GPPoolHubTab>) {
        // Search mode is cleared before the pop, so the root screen never shows with search still
        // expanded.
        viewModel.searchActive.value = false
        // Pops every route above the root route in one step, not just the top one.
        viewModel.navigationController.pop(options = VMDNavigationOptions(popUpTo = GPRootNavigationRouteName.ROOT))
    }
}
