package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase

internal class TransactionsViewModelControllerImpl(
    navigationData: TeamSectionsNavigationData,
    analyticsUseCase: AnalyticsUseCase,
    viewModelFactory: ViewModelFactory
) : TransactionsViewModelController(analyticsUseCase), TeamDetailsListener {
    /**
     * Passes itself as the listener, so row taps come back to navigateToPlayerDetails here.
     */
    override val viewModel: SectionsViewModel = viewModelFactory.createTransactionsViewModel(navigationData, this)

    /**
     * The cast is nullable, so a tap before a delegate is attached is silently dropped instead of
     * crashing.
     */
    override fun navigateToPlayerDetails(playerIdentifier: PlayerIdentifier) {
        (navigationDelegate as TransactionsNavigationDelegate?)?.navigateToPlayerDetails(playerIdentifier)
    }
}
