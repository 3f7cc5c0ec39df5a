package com.evtara.media.sdk.viewmodel.leagueseasondetails

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.model.configuration.sports.PagesWithDefaultPage
import com.evtara.media.sdk.model.nextgensports.EventStatus
import com.evtara.media.sdk.repository.mapper.sports.SportEventsRepositoryMapper
import com.evtara.media.sdk.streams.ClockPublisher
import com.evtara.media.sdk.streams.PublisherWatcher
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImmersiveARHeaderUseCase
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.gamestatus.GameStatusPagesUseCase
import com.evtara.media.sdk.usecase.gamestatus.GameStatusUseCases
import com.evtara.media.sdk.usecase.widgets.ScheduleLeagueSeasonEventUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.common.ToolbarListener
import com.evtara.media.sdk.viewmodel.eventdetails.PagesWithDefaultPageForStatus
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationData
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationDataType
import com.evtara.media.sdk.viewmodel.player.ar.ARPlayerNavigationData
import com.evtara.media.sdk.viewmodel.player.ar.ImmersiveARFeatureListener
import com.evtara.media.sdk.viewmodel.player.videoplayer.MultiplexFeatureListener
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationStatePublisher
import kotlinx.coroutines.reactive.asPublisher
import org.reactivestreams.Publisher

class LeagueSeasonDetailsViewModelControllerImpl(
    private val navigationData: LeagueSeasonDetailsNavigationData,
    viewModelFactory: ViewModelFactory,
    playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    analyticsUseCase: AnalyticsUseCase,
    configurationUseCase: ConfigurationUseCase,
    sportEventsRepositoryMapper: SportEventsRepositoryMapper,
    gameStatusPagesUseCase: GameStatusPagesUseCase,
    scheduleLeagueSeasonEventUseCase: ScheduleLeagueSeasonEventUseCase,
    immersiveARHeaderUseCase: ImmersiveARHeaderUseCase,
    autoPlayActionFactory: AutoPlayActionFactory,
    gameStatusUseCases: GameStatusUseCases,
    brand: Brand,
    private val publisherWatcher: PublisherWatcher,
    applicationStatePublisher: ApplicationStatePublisher,
) : LeagueSeasonDetailsViewModelController(playbackAuthenticationUseCase, analyticsUseCase), ToolbarListener, OnLeagueSeasonEventTappedListener, MultiplexFeatureListener, ImmersiveARFeatureListener {
    private val eventsPublisher = RetryablePublisher {
        // A missing scoreboardQuery is passed on as an empty string. The shared publisher lets the
        // item list, selection, active event and view model reuse one request.
        scheduleLeagueSeasonEventUseCase.getEvents(navigationData.sportType, navigationData.leagueDatacrunchId, navigationData.scoreboardQuery ?: "", this).asPublisher().shared()
    }
    /**
     * Each item gets its own selection flag derived from selectedIndex, so a tap re-renders
     * selection without rebuilding the items.
     */
    private val itemViewModelsPublisher = RetryablePublisher {
        eventsPublisher.mapData { list ->
            list.mapIndexed { index, eventData ->
                viewModelFactory.createLeagueSeasonDetailsItemViewModel(eventData, index, selectedIndex.map { it == index }, this)
            }
        }
    }
    /**
     * Starts at -1, so no item reports itself selected and selectedEvent emits nothing until
     * onReady or a tap sets a real index; getOrNull turns an out-of-range index into null, which
     * is filtered out.
     */
    private val selectedIndex = Publishers.behaviorSubject(-1)

    /**
     * Emits only when the event at the selected index actually changes, so reloading the same list
     * does not restart the tick and status chains built on it.
     */
    private val selectedEvent: Publisher<LeagueSeasonEventData> = eventsPublisher.safeCombine(selectedIndex).map { (eventsState, index) ->
        eventsState.value()?.getOrNull(index)
    }.filterNotNull().distinctUntilChanged()

    /**
     * The first event flagged active is used; when none is, nothing is emitted and the previous
     * active event stays in effect.
     */
    private val activeEvent: Publisher<LeagueSeasonEventData> = eventsPublisher.filterValue().map { it.find(LeagueSeasonEventData::isActive) }.filterNotNull().distinctUntilChanged()

    private val selectedEventId: Publisher<String> = selectedEvent.map { it.id }

    private val activeEventId: Publisher<String> = activeEvent.map { it.id }

    private val pagesSubject = Publishers.behaviorSubject<PagesWithDefaultPageForStatus>()

    // Re-emits the event id on every refresh tick while the screen is visible and the app is in the foreground
    private val eventRefreshTicks: Publisher<String> = selectedEventId.distinctUntilChanged().switchMap { eventId ->
        configurationUseCase.gameStatusEventHeaderRefreshIntervalMs.safeCombine(isVisible, applicationStatePublisher).switchMap { (refreshIntervalMs, visible, applicationState) ->
            ClockPublisher(refreshIntervalMs.toLong()).filter { visible && applicationState == ApplicationState.FOREGROUND }.startWith(0L).map { eventId }
        }
    }.shared()

    /**
     * Same refresh cadence as eventRefreshTicks, but follows whichever event in the list is
     * flagged active instead of the user's selection, so both headers can refresh independently.
     */
    private val activeEventRefreshTicks: Publisher<String> = activeEventId.distinctUntilChanged().switchMap { eventId ->
        configurationUseCase.gameStatusEventHeaderRefreshIntervalMs.safeCombine(isVisible, applicationStatePublisher).switchMap { (refreshIntervalMs, visible, applicationState) ->
            ClockPublisher(refreshIntervalMs.toLong()).filter { visible && applicationState == ApplicationState.FOREGROUND }.startWith(0L).map { eventId }
        }
    }.shared()

    /**
     * startWith(pending) gives the pages and view model a loading state before the first status
     * arrives and again after a retry; results are delivered on the UI thread.
     */
    private val selectedTournamentStatus = RetryablePublisher {
        eventRefreshTicks.switchMap { eventId ->
            sportEventsRepositoryMapper.getTournamentStatus(navigationData.leagueDatacrunchId, eventId).asPublisher()
        }.observeOn(UIThreadDispatchQueue()).startWith(DataState.pending())
    }

    private val activeTournament = RetryablePublisher {
        activeEventRefreshTicks.switchMap { eventId ->
            sportEventsRepositoryMapper.getTournament(navigationData.leagueDatacrunchId, eventId)
        }.observeOn(UIThreadDispatchQueue()).startWith(DataState.pending())
    }

    /**
     * Read once at construction from the current configuration; null when there is no
     * configuration or the league has no multiplex collection.
     */
    private val multiplexCollectionId: String? = configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(navigationData.leagueDatacrunchId)?.multiplexCollectionId

    override val pagesWithDefaultPage: Publisher<PagesWithDefaultPage> =
        gameStatusPagesUseCase.getPagesWithDefaultPageForTournament(selectedTournamentStatus, pagesSubject)

    /**
     * This controller is passed as several listeners; userLocationRequestResult and
     * analyticsContextPublisher come from the base controller.
     */
    override val viewModel: LeagueSeasonDetailsViewModel = viewModelFactory.createLeagueSeasonDetailsViewModel(
        this,
        this,
        cancellableManager,
        userLocationRequestResult,
        eventsPublisher,
        itemViewModelsPublisher,
        selectedIndex,
        navigationData,
        selectedEvent.map { it.flagIconUrl.orEmpty() },
        selectedTournamentStatus,
        activeTournament,
        this,
        analyticsContextPublisher,
        immersiveARHeaderUseCase,
        autoPlayActionFactory,
        gameStatusUseCases,
        brand,
        this,
    )

    /**
     * Setting the index drives both the item highlight and the selected event's status refresh.
     */
    override fun onEventTapped(index: Int) {
        selectedIndex.setValue(index)
        navigationDelegate?.vibrate()
    }

    override fun launchARPlayer(navigationData: ARPlayerNavigationData) {
        navigationDelegate?.launchARPlayer(navigationData)
    }

    override fun navigateBack() {
        navigationDelegate?.navigateBack()
    }

    override fun onMultiplexTapped() {
        // Each tap launches multiplex once, with the first metadata value. A collection id, when
        // configured, takes precedence over the playing video's id.
        viewModel.header.inlinePlayer.videoMetadata.first().subscribe(cancellableManager) {
            navigationDelegate?.launchMultiplex(
                MultiplexNavigationData(
                    multiplexCollectionId?.let(MultiplexNavigationDataType::CollectionMultiplexNavigationData) ?: MultiplexNavigationDataType.DefaultMultiplexNavigationData(it.videoId)
                )
            )
        }
    }

    override fun launchMultiplex(multiplexNavigationData: MultiplexNavigationData) {
        navigationDelegate?.launchMultiplex(multiplexNavigationData)
    }

    override fun onVisible(cancellableManager: CancellableManager) {
        super.onVisible(cancellableManager)
        // The location is requested again each time the screen becomes visible, after the base
        // class has set up visibility.
        navigationDelegate?.getLatestUserLocation()
    }

    override fun onReady() {
        viewModel.onReady()

        // When the selection moves to another event, the watcher entry for the previous event is
        // cleared; the first emission has no previous event and clears nothing.
        selectedEvent.distinctUntilChanged().withPreviousValue().subscribe(cancellableManager) { (previousEvent, _) ->
            previousEvent?.let {
                publisherWatcher.clearPublisher(it)
            }
        }
        // Each refresh tick for the selected event is reported to the watcher under that event's
        // id.
        eventRefreshTicks.subscribe(cancellableManager) {
            publisherWatcher.notifyValueChanged(it)
        }
        // Initial selection: requested event, else the current one, else the last past one, else the first future one
        eventsPublisher.filterIsData().map { it.value }.first().subscribe(cancellableManager) { eventsList ->
            val index = navigationData.initialEventId?.let { initialEventId ->
                eventsList?.indexOfFirst { it.id == initialEventId }?.takeIf { it != -1 }
            } ?: eventsList?.indexOfFirst { it.classification == LeagueSeasonEventData.Classification.CURRENT }?.takeIf { it != -1 }
            ?: eventsList?.indexOfLast { it.classification == LeagueSeasonEventData.Classification.PAST }?.takeIf { it != -1 }
            ?: eventsList?.indexOfFirst { it.classification == LeagueSeasonEventData.Classification.FUTURE }?.takeIf { it != -1 }
            index?.let {
                selectedIndex.setValue(it)
            }
        }
    }

    /**
     * Pushing new pages re-evaluates pagesWithDefaultPage together with the latest tournament
     * status.
     */
    override fun setPages(pages: List<Page>, defaultPageForStatus: Map<EventStatus, String>) {
        pagesSubject.setValue(PagesWithDefaultPageForStatus(pages, defaultPageForStatus))
    }

    companion object
}
