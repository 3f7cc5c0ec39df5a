package com.zenvazo.grandpool.viewmodel.standings

/**
 * Forwards the group index to onNavigateToGroup unchanged.
 */
internal class NavigateToGroupRef(private val viewModel: GPStandingsTabViewModelImpl) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        viewModel.onNavigateToGroup(p1)
    }
}
