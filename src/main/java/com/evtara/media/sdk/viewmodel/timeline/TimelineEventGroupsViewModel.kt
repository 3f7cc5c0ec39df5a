package com.evtara.media.sdk.viewmodel.timeline

import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * A group of events at one normalized point, drawn on a single side.
 */
interface TimelineEventGroupsViewModel : ListItemViewModel {
    enum class TeamSide { LEFT, RIGHT }

    val timelineNormalizedPosition: Float
    val sideToDraw: TeamSide
    val events: List<TimelineEventViewModel>
}
