package com.evtara.media.sdk.viewmodel.timeline

import com.evtara.media.sdk.model.datacrunch.response.EventTimelineResponse
import com.evtara.media.sdk.resource.ZenvaZoColorResource
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.timeline.data.TimelineData
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

internal class TimelineViewModelImpl(
    timelineData: Publisher<TimelineData>,
    selectedPlayId: Publisher<Int>,
    onEventSelected: (Int) -> Unit
) : MutableViewModel(), TimelineViewModel {

    /**
     * The past line runs from 0 to the current position; with no current position it collapses to
     * zero length.
     */
    override val pastLine: LineViewModel = LineViewModelImpl(
        timelineData.map { this.createPastLineData(it) }
    )
    /**
     * The future line starts where the past line ends, so the two together always span 0 to
     * endPosition. Example: current 30, end 90 gives 0–30 past and 30–90 future.
     */
    override val futureLine: LineViewModel = LineViewModelImpl(
        timelineData.map { this.createFutureLineData(it) }
    )

    /**
     * Each emission of timelineData rebuilds the indicator, lines, markers and groups
     * independently from the same value.
     */
    override val progressIndicator = timelineData.map { this.createProgressIndicatorData(it) }
    override val markers: ListViewModel<TimelineMarkerViewModel> =
        MutableListViewModel<TimelineMarkerViewModel>().apply {
            elements = timelineData.map { it.createMarkers() }
        }

    /**
     * Every new TimelineData replaces the whole group list; selection state comes from
     * selectedPlayId, not from these view models.
     */
    override val eventGroups: ListViewModel<TimelineEventGroupsViewModel> = MutableListViewModel<TimelineEventGroupsViewModel>().apply {
        elements = timelineData.map { it.createEventGroups(this@TimelineViewModelImpl, selectedPlayId, onEventSelected) }
    }

    /**
     * Falls back to 0 when no current position is known, so the future line then covers the whole
     * timeline.
     */
    private fun createFutureLineData(timelineData: TimelineData) =
        createLineData(
            lineColorResource = ZenvaZoColorResource.TIMELINE_FUTURE_LINE,
            thickness = 1,
            startPosition = timelineData.currentPosition ?: 0,
            endPosition = timelineData.endPosition,
            normalizationFactor = timelineData.endPosition
        )

    /**
     * Drawn thicker than the future line (2 px vs 1 px) to set the elapsed part apart.
     */
    private fun createPastLineData(timelineData: TimelineData) =
        createLineData(
            lineColorResource = ZenvaZoColorResource.TIMELINE_PAST_LINE,
            thickness = 2,
            startPosition = 0,
            endPosition = timelineData.currentPosition ?: 0,
            normalizationFactor = timelineData.endPosition
        )

    // The indicator is only shown once a current position is known
    private fun createProgressIndicatorData(timelineData: TimelineData) =
        ProgressIndicatorData(
            timelineData.currentPosition ?: 0,
            timelineData.currentPosition != null,
            ZenvaZoColorResource.TIMELINE_PROGRESS_INDICATOR
        )

    override val heightPixelUnits: Publisher<Int> =
        timelineData.map { this.createHeightPixelUnits(it) }

    /**
     * Height equals endPosition, so the view is as tall as the full timeline in pixel units.
     */
    private fun createHeightPixelUnits(timelineData: TimelineData) =
        timelineData.endPosition

    /**
     * A missing label becomes an empty string so the marker text is never null.
     */
    private fun TimelineData.createMarkers(): MutableList<TimelineMarkerViewModel> {
        return markers.map {
            TimelineMarkerViewModelImpl(
                timelineNormalizedPosition = it.normalizedPosition,
                style = it.style,
                text = it.label ?: ""
            )
        }.toMutableList()
    }

    /**
     * The view model is passed in explicitly because toImageResource is a member of
     * TimelineViewModelImpl and this extension's receiver is TimelineData.
     */
    private fun TimelineData.createEventGroups(
        timelineViewModel: TimelineViewModelImpl,
        selectedPlayId: Publisher<Int>,
        onEventSelected: (Int) -> Unit
    ): MutableList<TimelineEventGroupsViewModel> {

        // Each marking keeps its count and all its play ids; selecting one reports through
        // onEventSelected.
        return eventGroups.map {
            TimelineEventGroupsViewModelImpl(
                timelineNormalizedPosition = it.normalizedPosition,
                sideToDraw = it.sideToDraw,
                events = it.events.map { marking ->
                    TimelineEventViewModelImpl(
                        imageResource = timelineViewModel.run { toImageResource(marking.type) },
                        eventCount = marking.count,
                        playIds = marking.ids,
                        selectedPlayId = selectedPlayId,
                        onEventSelected = onEventSelected
                    )
                }.toMutableList()
            )
        }.toMutableList()
    }

    /**
     * The when is exhaustive over EventType, so adding a type without a mapping fails compilation;
     * UNKNOWN maps to a plain white background.
     */
    private fun toImageResource(eventType: EventTimelineResponse.EventMarking.EventType): ZenvaZoImageResources {
        return when (eventType) {
            EventTimelineResponse.EventMarking.EventType.GOAL -> ZenvaZoImageResources.SHOTS_CHART_SOCCER_GOAL

            EventTimelineResponse.EventMarking.EventType.SUBSTITUTION -> ZenvaZoImageResources.SUBSTITUTION_ARROWS

            EventTimelineResponse.EventMarking.EventType.YELLOW_CARD -> ZenvaZoImageResources.YELLOW_CARD

            EventTimelineResponse.EventMarking.EventType.RED_CARD -> ZenvaZoImageResources.RED_CARD

            EventTimelineResponse.EventMarking.EventType.UNKNOWN -> ZenvaZoImageResources.WHITE_BACKGROUND
        }
    }
}
