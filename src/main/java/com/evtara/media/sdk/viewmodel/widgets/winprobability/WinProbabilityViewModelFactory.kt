package com.evtara.media.sdk.viewmodel.widgets.winprobability

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.response.WinProbabilityResponse
import com.evtara.media.sdk.usecase.widgets.WinProbabilityGraphData
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusNavigationData
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.viewmodels.ListViewModel
import org.reactivestreams.Publisher

/**
 * Builds the separate view models of the win probability widget, each from the same response data
 * state.
 */
interface WinProbabilityViewModelFactory {
    /**
     * The mutable publishers are shared with the caller, so the selected play, cursor position and
     * dragging state can be observed and driven from outside the graph.
     */
    fun createGraphViewModel(
        winProbabilityResponseDataState: DataState<WinProbabilityResponse, Throwable>,
        shouldHideContent: Boolean,
        leagueDataCrunchId: String,
        selectedPlay: MutablePublisher<WinProbabilityGraphData.Point>,
        cursorPosition: MutablePublisher<Float>,
        isDraggingCursor: MutablePublisher<Boolean>,
        logoType: LogoType
    ): WinProbabilityGraphViewModel

    /**
     * deviceWidth and logoType are passed through for sizing and choosing logos in each notable
     * play row.
     */
    fun createNotablePlaysListViewModel(
        winProbabilityResponseDataState: DataState<WinProbabilityResponse, Throwable>,
        shouldHideContent: Boolean,
        widgetsListener: WidgetsListener,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        cancellableManager: CancellableManager,
        gameStatusNavigationData: GameStatusNavigationData,
        deviceWidth: Int,
        logoType: LogoType
    ): ListViewModel<WinProbabilityNotablePlayViewModel>

    /**
     * The league id decides team ordering and clock or period formatting in the details view
     * model.
     */
    fun createTeamDetailsViewModel(
        winProbabilityResponseDataState: DataState<WinProbabilityResponse, Throwable>,
        leagueDataCrunchId: String
    ): WinProbabilityTeamDetailsViewModel
}
