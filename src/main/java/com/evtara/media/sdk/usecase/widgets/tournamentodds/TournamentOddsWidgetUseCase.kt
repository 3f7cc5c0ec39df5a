package com.evtara.media.sdk.usecase.widgets.tournamentodds

import com.evtara.media.sdk.model.configuration.sports.widgets.TournamentOddsConfiguration
import com.evtara.media.sdk.model.nextgensports.response.NextGenBettingTournamentOddsResponse
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.tournamentodds.TournamentOddsWidgetViewData
import com.dralanor.trikot.datasources.DataState

interface TournamentOddsWidgetUseCase {

    /**
     * Turns the odds response state into one widget state; selected bets are highlighted, and the
     * bet slip button appears only when requested.
     */
    fun createTournamentOddsWidgetViewData(
        tournamentOddsConfiguration: TournamentOddsConfiguration,
        tournamentsOddsResponse: DataState<NextGenBettingTournamentOddsResponse, Throwable>,
        selectedPageIndex: Int,
        selectedBetIds: Set<BetData>,
        showBetSlipButton: Boolean
    ): TournamentOddsWidgetViewData

    /**
     * In TournamentOddsWidgetUseCaseImpl, a null response and an empty player list are both
     * invalid.
     */
    fun isContentValid(tournamentsOddsResponse: NextGenBettingTournamentOddsResponse?): Boolean
}
