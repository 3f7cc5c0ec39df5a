package com.zenvazo.grandpool.viewmodel.home

/**
 * Adapts the view model's retry to a plain callback, so handlers need not reference the view
 * model.
 */
class RetryAction(private val viewModel: GPHomeTabViewModelImpl) : () -> Unit {
    override fun invoke() = callRetryAction()

    private fun callRetryAction() {
        viewModel.retryAction()
    }
}
