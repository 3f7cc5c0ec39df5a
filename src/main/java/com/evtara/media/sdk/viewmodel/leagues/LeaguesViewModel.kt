package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.sdk.usecase.viewdata.AdInsertionConfiguration
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface LeaguesViewModel : ViewModel {
    val swipeUpIndicator: SwipeUpViewModel

    val groupDetails: LeaguesGroupDetailsViewModel

    /**
     * Builds the league grid for the given column count, with ads placed as the configuration
     * says.
     */
    fun grid(
        spanCount: Int,
        adInsertionConfiguration: AdInsertionConfiguration,
    ): ListViewModel<ListItemViewModel>

    /**
     * Clears any search state held by the leagues screen.
     */
    fun resetSearch()
}
