package com.evtara.media.sdk.viewmodel.leagueseasondetails

import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.components.LoadingViewModel
import com.evtara.media.sdk.viewmodel.components.RetryableErrorViewModel
import com.evtara.media.sdk.viewmodel.components.list
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLoadingViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableRetryableErrorViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.EventDetailsViewModelFactory
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsInlinePlayerViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * View model for a league season screen. The event list, loading indicator and retryable error all
 * read the same events publisher, so they always reflect one shared state.
 */
internal class LeagueSeasonEventViewModelImpl(
    playbackAuthenticationListener: PlaybackAuthenticationListener,
    eventsViewModels: RetryablePublisher<DataState<List<LeagueScheduleEventViewModel>, Throwable>>,
    activeGameStatusEvent: RetryablePublisher<DataState<SealedGameEventStatus.SealedPlayerEventStatus, Throwable>>,
    i18N: I18N,
    errorUseCase: ErrorUseCase,
    analyticsUseCase: AnalyticsUseCase,
    eventDetailsViewModelFactory: EventDetailsViewModelFactory,
    cancellableManager: CancellableManager,
    userLocationRequestResult: Publisher<UserLocationRequestResult>,
    override val selectedEventIndex: Publisher<Int>
) : MutableViewModel(), LeagueSeasonEventViewModel {

    /**
     * Built once at construction. onReady forwards to this player, so it must exist before onReady
     * runs.
     */
    override val inlinePlayer: LeagueEventDetailsInlinePlayerViewModel = eventDetailsViewModelFactory.createInlinePlayer(
        playbackAuthenticationListener,
        activeGameStatusEvent,
        cancellableManager,
        userLocationRequestResult
    )

    /**
     * The list builder hands the mutable list to configureItems, which wires both its elements and
     * its visibility to the events stream.
     */
    override val items: ListViewModel<LeagueScheduleEventViewModel> = list { configureItems(this, eventsViewModels) }

    override val loadingViewModel: LoadingViewModel = MutableLoadingViewModel().also {
        // Hidden whenever the state is not pending, so the indicator shows only while a load is in
        // progress.
        it.hidden = eventsViewModels.map { state -> !state.isPending(false) }
    }

    /**
     * Gets the same events publisher as the list, so its error and retry follow the same state the
     * list shows. The label string is passed to the error view model along with the analytics use
     * case.
     */
    override val retryableError: RetryableErrorViewModel = MutableRetryableErrorViewModel(
        just(i18N),
        errorUseCase,
        eventsViewModels,
        just(ViewModelAction.none),
        analyticsUseCase,
        "league season"
    )

    // Assignments to hidden are ignored; the inherited value is always exposed.
    override var hidden: Publisher<Boolean>
        get() = super.hidden
        set(value) {}

    /**
     * Only the inline player is told it is ready. The list, loading and error views are driven
     * purely by publishers.
     */
    override fun onReady() {
        inlinePlayer.onReady()
    }

    private fun configureItems(viewModel: MutableListViewModel<LeagueScheduleEventViewModel>, eventsViewModels: RetryablePublisher<DataState<List<LeagueScheduleEventViewModel>, Throwable>>) {
        // A state with no value, such as pending or error, maps to an empty list rather than null.
        viewModel.elements = eventsViewModels.map {
            it.toElements()
        }

        // Hidden when the value is null or an empty list. A failed load with no data and a season
        // with zero events both hide the list.
        viewModel.hidden = eventsViewModels.map {
            it.isEmptyState()
        }
    }

    private fun DataState<List<LeagueScheduleEventViewModel>, Throwable>.toElements(): List<LeagueScheduleEventViewModel> {
        return value() ?: listOf()
    }

    private fun DataState<List<LeagueScheduleEventViewModel>, Throwable>.isEmptyState(): Boolean {
        return value().isNullOrEmpty()
    }
}
