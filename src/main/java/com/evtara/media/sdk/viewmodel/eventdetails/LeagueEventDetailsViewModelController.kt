package com.evtara.media.sdk.viewmodel.eventdetails

import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.model.configuration.sports.PagesWithDefaultPage
import com.evtara.media.sdk.model.nextgensports.EventStatus
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayViewModelController
import org.reactivestreams.Publisher

/**
 * Subclasses supply pages and highlights visibility. Authentication and analytics pass to the
 * autoplay base with showKey "event".
 */
abstract class LeagueEventDetailsViewModelController(
    playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    analyticsUseCase: AnalyticsUseCase
) : AutoPlayViewModelController<LeagueEventDetailsNavigationDelegate, LeagueEventDetailsViewModel>(
    playbackAuthenticationUseCase = playbackAuthenticationUseCase,
    analyticsUseCase = analyticsUseCase,
    pageSection = "event",
) {
    /**
     * The map is keyed by event status and empty by default, so callers may pass pages alone.
     */
    abstract fun setPages(pages: List<Page>, defaultPageForStatus: Map<EventStatus, String> = hashMapOf())
    abstract val pagesWithDefaultPage: Publisher<PagesWithDefaultPage>

    abstract fun isHighlightsTabVisible(): Publisher<Boolean>
    abstract fun onMultiplexTapped()
}
