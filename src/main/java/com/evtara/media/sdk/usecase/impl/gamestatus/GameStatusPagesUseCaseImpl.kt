package com.evtara.media.sdk.usecase.impl.gamestatus

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.filterVisibleWithinDate
import com.evtara.media.sdk.model.configuration.navigation.page.HighlightsPage
import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.model.configuration.sports.PagesWithDefaultPage
import com.evtara.media.sdk.model.nextgensports.EventStatus
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.response.NextGenTournamentStatus
import com.evtara.media.sdk.usecase.gamestatus.GameStatusPagesUseCase
import com.evtara.media.sdk.viewmodel.eventdetails.PagesWithDefaultPageForStatus
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import kotlinx.datetime.Clock
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class GameStatusPagesUseCaseImpl(private val brand: Brand) : GameStatusPagesUseCase {
    // Index of the page whose title matches the status' default page, or -1 when there is none
    private fun defaultPageIndex(
        defaultPageForStatus: Map<EventStatus, String>,
        status: EventStatus,
        pages: List<Page>,
    ): Int {
        // A status with no configured default page gives -1 rather than failing.
        val defaultPageName = defaultPageForStatus[status] ?: return -1
        val index: Int? =
            pages
                .indexOfFirst { it.title.equals(defaultPageName, ignoreCase = true) }
                .takeIf { it != -1 }
        // indexOfFirst already returns -1 on no match, so the result is -1 whenever no title
        // matches, compared ignoring case.
        return index ?: -1
    }

    private fun pagesWithDefaultForEvent(statusAndPages: Pair<*, *>): PagesWithDefaultPage {
        // Casts assume the pair comes from combining the event status with the pages stream in
        // getPagesWithDefaultPage.
        val status = statusAndPages.first as SealedGameEventStatus
        val pagesForStatus = statusAndPages.second as PagesWithDefaultPageForStatus
        val defaultPageForStatus = pagesForStatus.defaultPageForStatus
        val pages = pagesForStatus.pages

        val filteredPages =
            pages
                .filter { page ->
                    page.isVisibleForGameStatus(status.status) && !(page is HighlightsPage && status.highlights[brand].isEmpty())
                }.filterVisibleWithinDate(Clock.System.now())

        // The index refers to the filtered list, so it stays valid after hidden pages are removed.
        val correctPageIndex = defaultPageIndex(defaultPageForStatus, status.status, filteredPages)

        return PagesWithDefaultPage(filteredPages, correctPageIndex, status.eventId)
    }

    private fun tournamentStatusOf(state: DataState<out NextGenTournamentStatus, *>): NextGenTournamentStatus? = state.value()

    private fun pagesWithDefaultForTournament(statusAndPages: Pair<*, *>): PagesWithDefaultPage {
        // Casts assume the pair comes from combining the tournament status with the pages stream.
        val status = statusAndPages.first as NextGenTournamentStatus
        val pagesForStatus = statusAndPages.second as PagesWithDefaultPageForStatus
        val defaultPageForStatus = pagesForStatus.defaultPageForStatus
        val pages = pagesForStatus.pages

        val filteredPages =
            pages
                .filter { page -> page.isVisibleForGameStatus(status.eventStatus()) }
                .filterVisibleWithinDate(Clock.System.now())

        val correctPageIndex = defaultPageIndex(defaultPageForStatus, status.eventStatus(), filteredPages)

        return PagesWithDefaultPage(filteredPages, correctPageIndex, status.eventId)
    }

    override fun getPagesWithDefaultPage(
        gameStatusEvent: Publisher<out DataState<out SealedGameEventStatus, Throwable>>,
        pagesWithDefaultPageForStatus: Publisher<PagesWithDefaultPageForStatus>,
    ): Publisher<PagesWithDefaultPage> =
        gameStatusEvent
            .filterNotNull { it.value() }
            .safeCombine(pagesWithDefaultPageForStatus)
            .distinctUntilChanged()
            .map { pagesWithDefaultForEvent(it) }

    override fun getPagesWithDefaultPageForTournament(
        tournamentStatus: Publisher<DataState<NextGenTournamentStatus, Throwable>>,
        pagesWithDefaultPageForStatus: Publisher<PagesWithDefaultPageForStatus>,
    ): Publisher<PagesWithDefaultPage> =
        tournamentStatus
            .filterNotNull(::tournamentStatusOf)
            .safeCombine(pagesWithDefaultPageForStatus)
            .map { pagesWithDefaultForTournament(it) }
}
