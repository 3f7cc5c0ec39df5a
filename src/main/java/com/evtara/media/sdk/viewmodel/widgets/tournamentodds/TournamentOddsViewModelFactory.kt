package com.evtara.media.sdk.viewmodel.widgets.tournamentodds

import com.evtara.media.sdk.model.configuration.sports.widgets.TournamentOddsConfiguration
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.tournamentodds.content.TournamentOddsWidgetContentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Builds the tournament odds widget view models.
 */
interface TournamentOddsViewModelFactory {

    /**
     * Content model driven by flows. It follows view data and selected bets as they change.
     */
    fun createTournamentOddsWidgetContentViewModel(
        configuration: TournamentOddsConfiguration,
        viewData: StateFlow<TournamentOddsWidgetViewData>,
        selectedBetIds: StateFlow<Set<BetData>>,
        widgetId: String,
        internalListener: WidgetsInternalListener,
        widgetsListener: WidgetsListener?,
        coroutineScope: CoroutineScope,
    ): TournamentOddsWidgetContentViewModel

    /**
     * Success state built from a single snapshot of view data and selected bets, taken when it is
     * called.
     */
    fun createTournamentOddsWidgetSuccessViewModel(
        configuration: TournamentOddsConfiguration,
        viewData: TournamentOddsWidgetViewData,
        selectedBetIds: Set<BetData>,
        widgetId: String,
        listener: WidgetsInternalListener,
        widgetsListener: WidgetsListener?,
        coroutineScope: CoroutineScope,
    ): TournamentOddsWidgetContentViewModel.SuccessStateViewModel
}
