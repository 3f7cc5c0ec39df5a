package com.evtara.media.sdk.viewmodel.widgets.tournamentodds

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.TournamentOddsWidget
import com.evtara.media.sdk.model.configuration.sports.widgets.TournamentOddsConfiguration
import com.evtara.media.sdk.model.nextgensports.response.NextGenBettingTournamentOddsResponse
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.widgets.tournamentodds.TournamentOddsWidgetUseCase
import com.evtara.media.sdk.viewmodel.common.MainScope
import com.evtara.media.sdk.viewmodel.common.createMainScope
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.tournamentodds.content.TournamentOddsWidgetContentViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.ListItemViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class TournamentOddsWidgetViewModelImpl(
    params: WidgetParams<NextGenBettingTournamentOddsResponse, TournamentOddsWidget>,
    selectedPageIndex: Int,
    private val selectedBetIds: StateFlow<Set<BetData>>,
    tournamentOddsWidgetUseCase: TournamentOddsWidgetUseCase,
    tournamentOddsViewModelFactory: TournamentOddsViewModelFactory,
    internalListener: WidgetsInternalListener,
    configurationUseCase: ConfigurationUseCase,
    cancellableManager: CancellableManager
) : WidgetViewModelImpl<NextGenBettingTournamentOddsResponse, TournamentOddsWidget>(
    params = params,
    isContentValid = isDataUsable(tournamentOddsWidgetUseCase, params.dataState)
),
    TournamentOddsWidgetViewModel {
    override val type = WidgetViewModelType.TOURNAMENT_ODDS

    private val configuration: TournamentOddsConfiguration =
        configurationUseCase.tournamentOddsWidgetConfiguration

    /**
     * The scope is tied to cancellableManager, so the view data flow stops when that manager is
     * cancelled.
     */
    private val mainScope: MainScope = cancellableManager.createMainScope()

    /**
     * Rebuilds the view data each time the selected bets change, using the same data state and
     * page index captured at construction.
     */
    private val viewDataFlow = selectedBetIds
        .map { selectedBetIds ->
            tournamentOddsWidgetUseCase.createTournamentOddsWidgetViewData(
                tournamentOddsConfiguration = configuration,
                tournamentsOddsResponse = params.dataState,
                selectedPageIndex = selectedPageIndex,
                selectedBetIds = selectedBetIds,
                showBetSlipButton = true
            )
        }
        .stateIn(
            scope = mainScope,
            started = SharingStarted.Lazily,
            initialValue = tournamentOddsWidgetUseCase.createTournamentOddsWidgetViewData(
                tournamentOddsConfiguration = configuration,
                tournamentsOddsResponse = params.dataState,
                selectedPageIndex = selectedPageIndex,
                selectedBetIds = selectedBetIds.value,
                showBetSlipButton = true
            )
        )

    override val content: TournamentOddsWidgetContentViewModel =
        tournamentOddsViewModelFactory.createTournamentOddsWidgetContentViewModel(
            configuration = configurationUseCase.tournamentOddsWidgetConfiguration,
            viewData = viewDataFlow,
            selectedBetIds = selectedBetIds,
            widgetId = widgetId,
            internalListener = internalListener,
            widgetsListener = widgetsListener,
            coroutineScope = mainScope
        )

    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        // Equal content requires the same selected bets and the same data state; the page index is
        // not compared, so items differing only in page count as equal.
        return if (this === other) true else if (other !is TournamentOddsWidgetViewModelImpl) false else other.selectedBetIds.value == selectedBetIds.value && haveTheSameData(
            dataState,
            other.dataState
        )
    }

    override val isInvalid: Boolean
        get() = super.isInvalid || state == WidgetViewModelImpl.State.ERROR

    companion object {
        private fun isDataUsable(
            tournamentOddsWidgetUseCase: TournamentOddsWidgetUseCase,
            dataState: DataState<NextGenBettingTournamentOddsResponse, Throwable>
        ): Boolean {
            // Missing data counts as usable so the widget can still show its loading or empty
            // state; otherwise the use case must accept the current value.
            return noDataAvailable(dataState) || tournamentOddsWidgetUseCase.isContentValid(
                dataState.value()
            )
        }
    }
}
