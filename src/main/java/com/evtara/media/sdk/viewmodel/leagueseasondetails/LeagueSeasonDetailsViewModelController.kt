package com.evtara.media.sdk.viewmodel.leagueseasondetails

import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.model.configuration.sports.PagesWithDefaultPage
import com.evtara.media.sdk.model.nextgensports.EventStatus
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayViewModelController
import org.reactivestreams.Publisher

/**
 * Binds autoplay to this screen's delegate and view model, with the player named "league season".
 */
abstract class LeagueSeasonDetailsViewModelController(
    playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    analyticsUseCase: AnalyticsUseCase,
) : AutoPlayViewModelController<LeagueSeasonDetailsNavigationDelegate, LeagueSeasonDetailsViewModel>(
    playbackAuthenticationUseCase = playbackAuthenticationUseCase,
    analyticsUseCase = analyticsUseCase,
    pageSection = "league season",
) {
    abstract fun onMultiplexTapped()

    /**
     * defaultPageForStatus defaults to an empty map, so callers may pass only the pages.
     */
    abstract fun setPages(pages: List<Page>, defaultPageForStatus: Map<EventStatus, String> = emptyMap())

    /**
     * Emitted values are nullable, so subscribers must handle null.
     */
    abstract val pagesWithDefaultPage: Publisher<PagesWithDefaultPage>
}
