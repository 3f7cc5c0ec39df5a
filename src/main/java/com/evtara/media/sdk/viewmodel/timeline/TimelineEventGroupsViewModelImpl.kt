package com.evtara.media.sdk.viewmodel.timeline

import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel

/**
 * Plain holder; values are fixed at construction.
 */
internal class TimelineEventGroupsViewModelImpl(
    override val timelineNormalizedPosition: Float,
    override val sideToDraw: TimelineEventGroupsViewModel.TeamSide,
    override val events: List<TimelineEventViewModel>
) : MutableListItemViewModel(), TimelineEventGroupsViewModel
