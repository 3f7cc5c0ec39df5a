package com.evtara.media.sdk.viewmodel.widgets.tournamentodds.content

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.widgets.TournamentOddsConfiguration
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.tournamentodds.TournamentOddsViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.tournamentodds.TournamentOddsWidgetViewData
import com.evtara.media.sdk.viewmodel.widgets.tournamentodds.content.TournamentOddsWidgetContentViewModel.SuccessStateViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Chooses the error state only when viewData equals the invalid marker built for this page size
 * with false; any other data, even empty, goes to success.
 */
internal fun createStateViewModel(
    configuration: TournamentOddsConfiguration,
    viewData: TournamentOddsWidgetViewData,
    selectedBetIds: Set<BetData>,
    widgetId: String,
    listener: WidgetsInternalListener,
    widgetsListener: WidgetsListener?,
    factory: TournamentOddsViewModelFactory,
    viewModelFactory: VMDViewModelFactory,
    maxPlayersPerPage: Int,
    coroutineScope: CoroutineScope,
) = if (viewData == TournamentOddsWidgetViewData.invalidViewData(maxPlayersPerPage, false)) {
    // Error state: no success view model is supplied, only the generic error view model.
    VMDStateViewModelImpl<SuccessStateViewModel, SuccessStateViewModel, GenericErrorViewModel>(
        errorModel = viewModelFactory.createGenericErrorViewModel(
            coroutineScope = coroutineScope,
            retryButtonAction = { onRetry() }
        ),
        coroutineScope = coroutineScope,
    )
} else {
    // Success state: selectedBetIds is passed through so chosen bets show as selected after each
    // rebuild.
    VMDStateViewModelImpl<SuccessStateViewModel, SuccessStateViewModel, GenericErrorViewModel>(
        successModel = factory.createTournamentOddsWidgetSuccessViewModel(
            configuration = configuration,
            viewData = viewData,
            selectedBetIds = selectedBetIds,
            widgetId = widgetId,
            listener = listener,
            widgetsListener = widgetsListener,
            coroutineScope = coroutineScope
        ),
        coroutineScope = coroutineScope,
    )
}

/**
 * Retry is a no-op, so the error view's retry action changes nothing; recovery comes only from new
 * view data.
 */
private fun onRetry() {
    // Do nothing on retry for tournament odds widget
}
