package com.evtara.media.sdk.viewmodel.widgets.schedule

import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Marker type for one game row in the schedule widget list, shared by the main and other game
 * rows.
 */
sealed interface ScheduleGameViewModel : ListItemViewModel
