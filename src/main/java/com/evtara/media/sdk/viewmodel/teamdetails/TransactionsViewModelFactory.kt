package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel

interface TransactionsViewModelFactory : SectionsViewModelFactory {
    /**
     * rawDate is shown as given if it cannot be parsed or formatted.
     */
    fun createSectionHeaderViewModel(rawDate: String): LabelListItemViewModel

    /**
     * Produces one item per transaction, in input order.
     */
    fun createTransactionItemViewModels(
        playerTransactions: List<TransactionsResponse.PlayerTransaction>,
        leagueDatacrunchId: String,
        teamDetailsListener: TeamDetailsListener
    ): List<TeamPlayerItemViewModel>
}
