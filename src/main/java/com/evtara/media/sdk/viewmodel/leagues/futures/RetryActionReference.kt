package com.evtara.media.sdk.viewmodel.leagues.futures

internal class RetryActionReference(private val receiver: BettingFuturesViewModelImpl) : () -> Unit {
    /**
     * Delegates to the view model's retryAction each time it is invoked.
     */
    fun retry() = receiver.refreshFutures()

    override fun invoke() = retry()
}
