package com.evtara.media.sdk.viewmodel.timeline

import com.evtara.media.sdk.viewmodel.components.list
import com.evtara.media.sdk.viewmodel.timeline.data.TimelineData
import com.evtara.media.sdk.viewmodel.widgets.HighlightAuthenticationListener
import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewData
import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewModel
import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewModelFactory
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

internal class TimelineContentViewModelImpl(
    factory: NotablePlayViewModelFactory,
    listener: HighlightAuthenticationListener,
    timelineData: Publisher<TimelineData>,
    private val notablePlaysData: Publisher<List<NotablePlayViewData>>,
    deviceWidth: Publisher<Int>,
    onUserLocationPermissionRequested: Publisher<Boolean>,
    private val cancellableManager: CancellableManager
) : MutableViewModel(), TimelineContentViewModel {

    /**
     * Empty lists are dropped so elements, selection and first-play lookups never see an empty
     * list.
     */
    private val filteredNotablePlays = notablePlaysData.filter { it.isNotEmpty() }

    override val notablePlays: ListViewModel<NotablePlayViewModel> = list {
        // Uses the unfiltered data so an empty list still hides the view.
        hidden = notablePlaysData
            .map { it.isEmpty() }
        elements = filteredNotablePlays
            .safeCombine(deviceWidth)
            .map {
                val (notablePlays, deviceWidth) = it
                notablePlays.map { notablePlay ->
                    factory.createNotablePlayViewModel(
                        notablePlay,
                        listener,
                        onUserLocationPermissionRequested,
                        deviceWidth,
                        cancellableManager
                    )
                }
            }
    }

    /**
     * Holds a play id, not an index; starts at 0 before any play is picked.
     */
    private val selectedPlayId = Publishers.behaviorSubject(0)

    /**
     * Yields -1 when the selected id is not in the current list, for example the initial 0.
     */
    override val selectedNotablePlayIndex: Publisher<Int> = filteredNotablePlays
        .safeCombine(selectedPlayId)
        .map { (notablePlays, selectedPlayId) ->
            notablePlays.indexOfFirst { it.playId == selectedPlayId }
        }
        .distinctUntilChanged()
        .shared()

    /**
     * Timeline taps write play ids straight into the same subject the list reads.
     */
    override val timeline: TimelineViewModel = TimelineViewModelImpl(
        timelineData,
        selectedPlayId,
        ::onPlayIdSelected
    )

    override fun onReady() {
        // Selects the first play once the first non-empty list arrives.
        filteredNotablePlays.first().subscribe(cancellableManager) { nplays ->
            nplays.firstOrNull()?.let {
                selectedPlayId.value = it.playId
            }
        }
    }

    override fun setSelectedNotablePlayIndex(index: Int) {
        // Waits for the first non-empty list; an index out of range is ignored.
        filteredNotablePlays.first().subscribe(cancellableManager) { nplays ->
            nplays.getOrNull(index)?.let {
                selectedPlayId.value = it.playId
            }
        }
    }

    private fun onPlayIdSelected(playId: Int) {
        selectedPlayId.value = playId
    }
}
