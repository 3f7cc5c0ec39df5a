package com.zenvazo.grandpool.viewmodel.standings

/**
 * Function object forwarding to retryAction, holding only the view model reference.
 */
internal class RetryActionRef(private val viewModel: GPStandingsTabViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.retryAction()
    }
}
