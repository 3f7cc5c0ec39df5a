package com.evtara.media.sdk.usecase

sealed interface BettingFuturesResults {
    data object Loading : BettingFuturesResults

    data class Error(val throwable: Throwable?) : BettingFuturesResults

    /**
     * isLoading marks a refresh in progress while earlier results are still shown.
     */
    data class Results(val viewData: BettingFuturesViewData, val isLoading: Boolean = false) : BettingFuturesResults
}
