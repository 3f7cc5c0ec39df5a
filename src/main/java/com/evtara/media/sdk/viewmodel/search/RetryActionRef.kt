package com.evtara.media.sdk.viewmodel.search

/**
 * Holds the view model so retry runs against its current state.
 */
internal class RetryActionRef(private val viewModel: SearchViewModelImpl) : Function0<Unit> {
    override fun invoke() { viewModel.refreshResults() }
}
