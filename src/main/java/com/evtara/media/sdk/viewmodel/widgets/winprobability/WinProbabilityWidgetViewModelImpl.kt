package com.evtara.media.sdk.viewmodel.widgets.winprobability

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.WinProbabilityWidget
import com.evtara.media.sdk.model.datacrunch.response.WinProbabilityResponse
import com.evtara.media.sdk.usecase.widgets.WinProbabilityGraphData
import com.evtara.media.sdk.viewmodel.components.RawValueListViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusNavigationData
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import org.reactivestreams.Publisher

/**
 * Graph and notable plays share selectedPlay, cursorPosition and isDraggingCursor, so picking in
 * one view moves the other.
 */
@Suppress("LongParameterList")
class WinProbabilityWidgetViewModelImpl(
    private val params: WidgetParams<WinProbabilityResponse, WinProbabilityWidget>,
    winProbabilityViewModelFactory: WinProbabilityViewModelFactory,
    onUserLocationPermissionRequested: Publisher<Boolean>,
    cancellableManager: CancellableManager,
    private val selectedPlay: MutablePublisher<WinProbabilityGraphData.Point>,
    private val cursorPosition: MutablePublisher<Float> = Publishers.behaviorSubject(),
    private val isDraggingCursor: MutablePublisher<Boolean> = Publishers.behaviorSubject(),
    gameStatusNavigationData: GameStatusNavigationData,
) : WidgetViewModelImpl<WinProbabilityResponse, WinProbabilityWidget>(
    params,
),
    WinProbabilityWidgetViewModel {

    override val type: WidgetViewModelType = WidgetViewModelType.WIN_PROBABILITY

    /**
     * Built during construction from the data state and shouldHideContent the base class holds at
     * that moment.
     */
    override val graph: WinProbabilityGraphViewModel = winProbabilityViewModelFactory.createGraphViewModel(
        winProbabilityResponseDataState = dataState,
        shouldHideContent = shouldHideContent,
        leagueDataCrunchId = gameStatusNavigationData.leagueDatacrunchId,
        selectedPlay = selectedPlay,
        cursorPosition = cursorPosition,
        isDraggingCursor = isDraggingCursor,
        logoType = params.logoType,
    )

    override val notablePlays: ListViewModel<WinProbabilityNotablePlayViewModel> =
        winProbabilityViewModelFactory.createNotablePlaysListViewModel(
            winProbabilityResponseDataState = dataState,
            shouldHideContent = shouldHideContent,
            widgetsListener = widgetsListener,
            onUserLocationPermissionRequested = onUserLocationPermissionRequested,
            cancellableManager = cancellableManager,
            gameStatusNavigationData = gameStatusNavigationData,
            deviceWidth = params.deviceWidth,
            logoType = params.logoType,
        )

    // Index of the notable play matching the selected graph point; points without a notable play are skipped
    override val selectedNotablePlayIndex: Publisher<Int> = selectedPlay
        .map { point ->
            (notablePlays as RawValueListViewModel<WinProbabilityNotablePlayViewModel>).rawElements
                .indexOfFirst { it.playId == point.playId }
        }
        .filter { index -> index >= 0 }
        .distinctUntilChanged()
        .shared()

    /**
     * An index outside the list is ignored. The graph must contain a point with the same playId,
     * because first throws when there is none.
     */
    override fun setSelectedNotablePlayIndex(index: Int) {
        (notablePlays as RawValueListViewModel<WinProbabilityNotablePlayViewModel>).rawElements.getOrNull(index)?.let {
            graph.graphData.points.first { point -> point.playId == it.playId }.apply {
                selectedPlay.value = this
                // While the user is dragging the cursor, only the selection changes; the cursor
                // stays where the drag puts it.
                if (isDraggingCursor.value != true) {
                    cursorPosition.value = this.x
                    // Team details read this cursor position as a field, so it is set here as well
                    // as through the publisher.
                    graph.winProbabilityTeamDetails.setCursorPosition(this.x)
                }
            }
        }
    }

    /**
     * Two widgets match only when they share the logo type and hold the same data, as checked by
     * haveTheSameData.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is WinProbabilityWidgetViewModelImpl) return false
        if (params.logoType != other.params.logoType) return false

        return dataState haveTheSameData other.dataState
    }
}
