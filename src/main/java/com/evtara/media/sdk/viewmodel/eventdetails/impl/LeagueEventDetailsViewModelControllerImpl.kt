package com.evtara.media.sdk.viewmodel.eventdetails.impl

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.mapDataStateValue
import com.evtara.media.sdk.extensions.withPreviousDataStateValue
import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.model.configuration.navigation.page.HighlightsPage
import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.model.configuration.sports.PagesWithDefaultPage
import com.evtara.media.sdk.model.configuration.sports.TeamIdentifier
import com.evtara.media.sdk.model.nextgensports.EventStatus
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.streams.ClockPublisher
import com.evtara.media.sdk.streams.PublisherWatcher
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.ImmersiveARHeaderUseCase
import com.evtara.media.sdk.usecase.LeagueEventDetailsVisibilityUseCase
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.gamestatus.GameStatusHeaderUseCase
import com.evtara.media.sdk.usecase.gamestatus.GameStatusPagesUseCase
import com.evtara.media.sdk.usecase.gamestatus.GameStatusUseCases
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.common.ToolbarListener
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModelFactory
import com.evtara.media.sdk.viewmodel.eventdetails.EventDetailsViewModelFactory
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsNavigationData
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsViewModelController
import com.evtara.media.sdk.viewmodel.eventdetails.PagesWithDefaultPageForStatus
import com.evtara.media.sdk.viewmodel.gamestatus.GameStatusListener
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModelFactory
import com.evtara.media.sdk.viewmodel.leagues.LeagueEventDetailsListener
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationData
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationDataType
import com.evtara.media.sdk.viewmodel.player.ar.ARPlayerNavigationData
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationStatePublisher
import org.reactivestreams.Publisher

internal class LeagueEventDetailsViewModelControllerImpl(
    private val navigationData: LeagueEventDetailsNavigationData,
    gameStatusUseCases: GameStatusUseCases,
    private val brand: Brand,
    i18N: I18N,
    teamGameViewModelFactory: TeamGameViewModelFactory,
    errorUseCase: ErrorUseCase,
    analyticsUseCase: AnalyticsUseCase,
    configurationUseCase: ConfigurationUseCase,
    playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    autoPlayActionFactory: AutoPlayActionFactory,
    private val publisherWatcher: PublisherWatcher,
    gameStatusHeaderUseCase: GameStatusHeaderUseCase,
    gameStatusPagesUseCase: GameStatusPagesUseCase,
    navigationBarViewModelFactory: NavigationBarViewModelFactory,
    eventDetailsViewModelFactory: EventDetailsViewModelFactory,
    viewModelFactory: ViewModelFactory,
    immersiveARHeaderUseCase: ImmersiveARHeaderUseCase,
    private val leagueEventDetailsVisibilityUseCase: LeagueEventDetailsVisibilityUseCase,
    applicationStatePublisher: ApplicationStatePublisher
) : LeagueEventDetailsViewModelController(
    playbackAuthenticationUseCase,
    analyticsUseCase
), LeagueEventDetailsListener, GameStatusListener, ToolbarListener {

    override val pagesWithDefaultPage: Publisher<PagesWithDefaultPage>

    private val isHighlightsTabVisible: Publisher<Boolean>

    override fun isHighlightsTabVisible(): Publisher<Boolean> = isHighlightsTabVisible

    override val viewModel: LeagueEventDetailsViewModel

    // Ticks at the configured interval only while visible and in foreground, starting with an immediate tick
    private val refreshTicks = configurationUseCase.gameStatusEventHeaderRefreshIntervalMs
        .safeCombine(applicationStatePublisher, isVisible)
        .switchMap {
            val (refreshInterval, applicationState, visible) = it
            // A new clock is built whenever the interval, app state or visibility changes, so a
            // changed interval takes effect at once.
            ClockPublisher(refreshInterval)
                .filter { visible && applicationState == ApplicationState.FOREGROUND }
                .startWith(0L)
        }
        .distinctUntilChanged()
        .shared()

    /**
     * Wrapped so the whole chain, including the tick subscription, can be rebuilt on retry;
     * consumers share this one publisher.
     */
    private val retryableGameStatus = RetryablePublisher {
        refreshTicks
            .switchMap {
                // switchMap drops any fetch still running when the next tick arrives, so only the
                // newest request reaches the view.
                gameStatusUseCases
                    .genericTeamGameStatusUseCase
                    .getGameStatus(navigationData.leagueDatacrunchId, navigationData.eventId)
                    .withPreviousDataStateValue()
                    .filter { it.value() == null || it.value() is SealedGameEventStatus.SealedTeamEventStatus }
                    .mapDataStateValue { it as SealedGameEventStatus.SealedTeamEventStatus }
            }
            .observeOn(UIThreadDispatchQueue())
    }

    /**
     * Holds the latest pages from setPages; it has no initial value.
     */
    private val pagesSubject = Publishers.behaviorSubject<PagesWithDefaultPageForStatus>()

    init {
        pagesWithDefaultPage = gameStatusPagesUseCase.getPagesWithDefaultPage(retryableGameStatus, pagesSubject)
        // The tab shows only when a HighlightsPage is configured, it is visible for the current
        // status, and this brand has at least one highlight.
        isHighlightsTabVisible = retryableGameStatus
            .filterValue()
            .safeCombine(pagesSubject)
            .distinctUntilChanged()
            .map {
                val (gameStatus, pagesWithDefaultPageForStatus) = it

                val highlightsPage = pagesWithDefaultPageForStatus
                    .pages
                    .find { page -> page is HighlightsPage }
                highlightsPage?.isVisibleForGameStatus(gameStatus.status) == true &&
                    gameStatus.highlights[brand]!!.isNotEmpty()
            }
        // Must come after isHighlightsTabVisible is assigned, since the view model is given that
        // publisher; this controller is passed as several listeners.
        viewModel = viewModelFactory.createLeagueEventDetailsViewModel(
            navigationData = navigationData,
            playbackAuthenticationListener = this,
            cancellableManager = cancellableManager,
            gameStatusUseCases = gameStatusUseCases,
            brand = brand,
            i18N = i18N,
            teamGameViewModelFactory = teamGameViewModelFactory,
            gameStatusEvent = retryableGameStatus,
            errorUseCase = errorUseCase,
            analyticsUseCase = analyticsUseCase,
            configurationUseCase = configurationUseCase,
            gameStatusListener = this,
            autoPlayActionFactory = autoPlayActionFactory,
            isHighlightsTabVisible = isHighlightsTabVisible,
            userLocationRequestResult = userLocationRequestResult,
            toolbarListener = this,
            gameStatusHeaderUseCase = gameStatusHeaderUseCase,
            listener = this,
            analyticsContext = analyticsContextPublisher,
            navigationBarViewModelFactory = navigationBarViewModelFactory,
            eventDetailsViewModelFactory = eventDetailsViewModelFactory,
            immersiveARHeaderUseCase = immersiveARHeaderUseCase,
            themeProvider = this
        )
    }

    /**
     * Replaces the whole page set, which recomputes both the default page and highlights
     * visibility.
     */
    override fun setPages(pages: List<Page>, defaultPageForStatus: Map<EventStatus, String>) {
        pagesSubject.value = PagesWithDefaultPageForStatus(
            pages = pages,
            defaultPageForStatus = defaultPageForStatus
        )
    }

    override fun launchARPlayer(navigationData: ARPlayerNavigationData) {
        navigationDelegate?.launchARPlayer(navigationData)
    }

    override fun launchMultiplex(multiplexNavigationData: MultiplexNavigationData) {
        navigationDelegate?.launchMultiplex(multiplexNavigationData)
    }

    override fun navigateBack() {
        navigationDelegate?.navigateBack()
    }

    override fun navigateToHighlightsPage() {
        navigationDelegate?.navigateToHighlightsPage()
    }

    override fun navigateToTeamDetails(teamIdentifier: TeamIdentifier) {
        navigationDelegate?.navigateToTeamDetails(teamIdentifier)
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the watcher entry for this event so it does not outlive the screen.
        publisherWatcher.clearPublisher(navigationData.eventId)
    }

    override fun onHidden() {
        super.onHidden()
        // Paired with setVisibility(true) in onVisible.
        leagueEventDetailsVisibilityUseCase.setVisibility(false)
    }

    override fun onMultiplexTapped() {
        // first() makes each tap launch multiplex at most once, with the video current at tap
        // time.
        viewModel.inlinePlayer.videoMetadata
            .first()
            .subscribe(cancellableManager) {
                navigationDelegate?.launchMultiplex(
                    multiplexNavigationData = MultiplexNavigationData(
                        type = MultiplexNavigationDataType.DefaultMultiplexNavigationData(
                            defaultAxisContentId = it.videoId
                        )
                    )
                )
            }
    }

    override fun onReady() {
        // The view model is readied before ticks start being reported.
        viewModel.onReady()

        // Every refresh tick, including the immediate one, tells the watcher that this event's
        // data may have changed.
        refreshTicks.subscribe(cancellableManager) {
            publisherWatcher.notifyValueChanged(navigationData.eventId)
        }
    }

    override fun onVisible(cancellableManager: CancellableManager) {
        super.onVisible(cancellableManager)
        // The user location is requested again each time the screen becomes visible.
        navigationDelegate?.getLatestUserLocation()
        leagueEventDetailsVisibilityUseCase.setVisibility(true)
    }
}
