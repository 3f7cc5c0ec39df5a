package com.evtara.media.sdk.viewmodel.gamestatus

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.mapDataStateValue
import com.evtara.media.sdk.extensions.withPreviousDataStateValue
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.SealedTeamEventStatus
import com.evtara.media.sdk.streams.ClockPublisher
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.gamestatus.GameStatusHeaderUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericGameStatusUseCase
import com.evtara.media.sdk.viewmodel.eventdetails.FeedGameStatusViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusNavigationData
import com.evtara.media.sdk.viewmodel.eventdetails.impl.GameStatusViewModelImpl
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationStatePublisher
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import kotlin.Pair
import kotlin.Triple

import org.reactivestreams.Publisher

class FeedGameStatusViewModelControllerImpl(
    navigationData: GameStatusNavigationData,
    i18N: I18N,
    gameStatusHeaderUseCase: GameStatusHeaderUseCase,
    teamGameViewModelFactory: TeamGameViewModelFactory,
    genericGameStatusUseCase: GenericGameStatusUseCase,
    configurationUseCase: ConfigurationUseCase,
    imageProviderUseCase: ImageProviderUseCase,
    brand: Brand,
    applicationStatePublisher: ApplicationStatePublisher
) : FeedGameStatusViewModelController() {

    override fun refresh() {
        // Refreshes only the team game view model; the shared clock-driven publisher keeps its own
        // schedule.
        gameStatusViewModel.teamGame.refresh()
    }

    private val gameStatusUseCase: GenericGameStatusUseCase = genericGameStatusUseCase

    private val navigateAction = just(ViewModelAction {
        // Uses the event and league ids captured at construction; does nothing when no navigation
        // delegate is set.
        navigateToEventDetails(navigationData, it)
    })

    private fun navigateToEventDetails(navigationData: GameStatusNavigationData, any: Any?) {
        navigationDelegate?.navigateToEventDetails(
            navigationData.eventId,
            navigationData.leagueDatacrunchId
        )
    }

    /**
     * A single shared source: the game status view model, the contrast flag and the background
     * image all read from this one publisher.
     */
    private val refreshPublisher = RetryablePublisher {
        createRefreshPublisher(
            configurationUseCase,
            applicationStatePublisher,
            navigationData
        )
    }

    private val gameStatusViewModel =
        GameStatusViewModelImpl(
            navigationData,
            i18N,
            teamGameViewModelFactory,
            true,
            refreshPublisher,
            false,
            null,
            themeProvider = this
        )

    private val lightContrastPublisher: Publisher<Boolean> =
        refreshPublisher.filterValue().map { isLightContrast(navigationData, brand, it) }
            .startWith(false)

    private val loadingAndErrorHidden: Publisher<Boolean> =
        gameStatusViewModel.loading.hidden.safeCombine(gameStatusViewModel.errorLabel.hidden)
            .map {
                // True only when both loading and error are hidden, meaning content is on screen.
                bothTrue(it)
            }

    private val notLivePublisher: Publisher<Boolean> = gameStatusViewModel.teamGame.isLive.reverse()

    private val feedViewModel: FeedGameStatusViewModel = FeedGameStatusViewModelImpl(
        header = FeedGameStatusHeaderViewModelImpl(
            i18N,
            navigationData.leagueDatacrunchId,
            gameStatusHeaderUseCase,
            imageProviderUseCase,
            notLivePublisher,
            navigateAction,
            lightContrastPublisher,
            themeProvider = this@FeedGameStatusViewModelControllerImpl
        ).apply {
            // The header stays hidden until the first combined value arrives, then shows only once
            // both loading and error are hidden.
            hidden = loadingAndErrorHidden.reverse().startWith(true)
        },
        gameStatus = gameStatusViewModel,
        backgroundImage = teamGameViewModelFactory.createBackgroundImageViewModel(
            refreshPublisher,
            loadingAndErrorHidden,
            lightContrastPublisher,
        )
    ).apply {
        // The whole card and its header use the same navigation action.
        action = navigateAction
    }

    override val viewModel: FeedGameStatusViewModel
        get() = feedViewModel

    private fun bothTrue(pair: Pair<Boolean, Boolean>) =
        pair.first && pair.second

    private fun isLightContrast(
        navigationData: GameStatusNavigationData,
        brand: Brand,
        it: SealedTeamEventStatus
    ) =
        gameStatusUseCase.isLightContrast(
            navigationData.lightContrast,
            it,
            brand
        )

    /**
     * Any change of interval, visibility or application state restarts the clock through
     * switchMap, which also fetches once immediately via startWith.
     */
    private fun createRefreshPublisher(
        configurationUseCase: ConfigurationUseCase,
        applicationStatePublisher: ApplicationStatePublisher,
        navigationData: GameStatusNavigationData
    ) = configurationUseCase.gameStatusEventHeaderRefreshIntervalMs.safeCombine(
        isVisible,
        applicationStatePublisher
    ).switchMap { refreshOnClock(it, navigationData) }

    // Emits once right away, then on every clock tick while visible and in foreground
    private fun refreshOnClock(
        triple: Triple<Long, Boolean, ApplicationState>,
        navigationData: GameStatusNavigationData
    ) = ClockPublisher(triple.first).filter {
        // Ticks are filtered out, not paused: the clock keeps running while hidden or in
        // background, and no fetch happens until visibility and foreground both hold.
        isForegroundVisible(triple.second, triple.third)
    }.startWith(0L).switchMap {

        // Each tick replaces the previous fetch through switchMap, so a slow response from an
        // earlier tick is dropped rather than emitted late.
        fetchGameStatus(navigationData, it)

    }

    private fun isForegroundVisible(
        visible: Boolean,
        applicationState: ApplicationState
    ) =
        visible && applicationState == ApplicationState.FOREGROUND

    private fun fetchGameStatus(
        navigationData: GameStatusNavigationData,
        it: Any
    ) =
        gameStatusUseCase.getGameStatus(
            navigationData.leagueDatacrunchId,
            navigationData.eventId
        )
            .withPreviousDataStateValue()
            .filter {
                // Keeps loading and error states, which carry no value, and drops statuses that
                // are not team events, so the cast below always holds.
                it.value() == null || it.value() is SealedTeamEventStatus
            }.mapDataStateValue {
                it as SealedTeamEventStatus
            }

}
