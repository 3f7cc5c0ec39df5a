package com.evtara.media.sdk.viewmodel.timeline.data

import com.evtara.media.sdk.model.datacrunch.response.EventTimelineResponse
import com.evtara.media.sdk.viewmodel.timeline.TimelineEventGroupsViewModel
import com.evtara.media.sdk.viewmodel.timeline.TimelineMarkerViewModel

/**
 * Timeline state for one item; currentPosition may be null, and markers and event groups carry
 * positions normalized against endPosition.
 */
data class TimelineData(
    val currentPosition: Int?,
    val endPosition: Int,
    val markers: List<Marker>,
    val eventGroups: List<EventMarkingGroup>,
) {
    data class Marker(
        val normalizedPosition: Float,
        val label: String?,
        val style: TimelineMarkerViewModel.LabelStyle,
    )

    data class EventMarkingGroup(
        val normalizedPosition: Float,
        val sideToDraw: TimelineEventGroupsViewModel.TeamSide,
        val events: List<EventMarking>,
    ) {
        /**
         * Events of one type within a group; ids lists the source events for that type.
         */
        data class EventMarking(
            val type: EventTimelineResponse.EventMarking.EventType,
            val count: Int,
            val ids: List<Int>,
        )
    }

    /**
     * Singleton error, so every failure shares one instance and can be compared by identity.
     */
    object TimelineDataError : Throwable()

    companion object {
        /**
         * Sentinel with -1 positions and no markers; compare against it instead of reading the
         * positions.
         */
        val INVALID = TimelineData(
            currentPosition = -1,
            endPosition = -1,
            markers = emptyList(),
            eventGroups = emptyList(),
        )
    }
}
