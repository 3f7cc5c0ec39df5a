package com.evtara.media.sdk.usecase.gamestatus

import com.evtara.media.sdk.model.configuration.sports.PagesWithDefaultPage
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.response.NextGenTournamentStatus
import com.evtara.media.sdk.viewmodel.eventdetails.PagesWithDefaultPageForStatus
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Picks which pages to show, and which one opens first, for the current event or tournament
 * status.
 */
interface GameStatusPagesUseCase {
    fun getPagesWithDefaultPage(
        gameStatusEvent: Publisher<out DataState<out SealedGameEventStatus, Throwable>>,
        pagesWithDefaultPageForStatus: Publisher<PagesWithDefaultPageForStatus>
    ): Publisher<PagesWithDefaultPage>

    fun getPagesWithDefaultPageForTournament(
        tournamentStatus: Publisher<DataState<NextGenTournamentStatus, Throwable>>,
        pagesWithDefaultPageForStatus: Publisher<PagesWithDefaultPageForStatus>,
    ): Publisher<PagesWithDefaultPage>
}
