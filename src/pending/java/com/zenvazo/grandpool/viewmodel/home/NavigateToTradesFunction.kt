package com.zenvazo.grandpool.viewmodel.home

internal class NavigateToTradesFunction(private val viewModel: GPHomeTabViewModelImpl) : () -> Unit {
    /**
     * Each call delegates straight to navigateToTrades, with no guard against repeated calls.
     */
    override fun invoke() {
        viewModel.navigateToTrades()
    }
}
