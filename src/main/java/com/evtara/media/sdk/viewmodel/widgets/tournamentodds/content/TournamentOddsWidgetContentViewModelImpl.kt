package com.evtara.media.sdk.viewmodel.widgets.tournamentodds.content

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.widgets.TournamentOddsConfiguration
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.tournamentodds.TournamentOddsViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.tournamentodds.TournamentOddsWidgetViewData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/**
 * The first state is built synchronously from the flows' current values, so the widget has content
 * before any collection starts.
 */
class TournamentOddsWidgetContentViewModelImpl(
    configuration: TournamentOddsConfiguration,
    viewData: StateFlow<TournamentOddsWidgetViewData>,
    selectedBetIds: StateFlow<Set<BetData>>,
    widgetId: String,
    listener: WidgetsInternalListener,
    widgetsListener: WidgetsListener?,
    factory: TournamentOddsViewModelFactory,
    viewModelFactory: VMDViewModelFactory,
    maxPlayersPerPage: Int,
    coroutineScope: CoroutineScope
) : BaseTournamentOddsWidgetContentViewModelImpl(
    createStateViewModel(
        configuration = configuration,
        viewData = viewData.value,
        selectedBetIds = selectedBetIds.value,
        widgetId = widgetId,
        listener = listener,
        widgetsListener = widgetsListener,
        factory = factory,
        viewModelFactory = viewModelFactory,
        maxPlayersPerPage = maxPlayersPerPage,
        coroutineScope = coroutineScope,
    ), coroutineScope
) {
    override val type: WidgetViewModelType = WidgetViewModelType.TOURNAMENT_ODDS

    /**
     * Each later change to either the view data or the selected bets rebuilds the whole state view
     * model; combine waits until both flows have a value, which StateFlows always have.
     */
    init {
        // The same arguments as the constructor call are passed here, so a new parameter must be
        // added in both places or the first state and later states will differ.
        bindStateViewModel(
            viewData.combine(selectedBetIds) { viewData, selectedBetIds ->
                createStateViewModel(
                    configuration = configuration,
                    viewData = viewData,
                    selectedBetIds = selectedBetIds,
                    widgetId = widgetId,
                    listener = listener,
                    widgetsListener = widgetsListener,
                    factory = factory,
                    viewModelFactory = viewModelFactory,
                    maxPlayersPerPage = maxPlayersPerPage,
                    coroutineScope = coroutineScope,
                )
            }
        )
    }
}
