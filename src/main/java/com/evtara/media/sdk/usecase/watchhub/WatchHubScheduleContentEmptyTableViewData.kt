package com.evtara.media.sdk.usecase.watchhub

/**
 * Shown when the schedule has no rows to display, as distinct from a table that is still loading.
 */
data object WatchHubScheduleContentEmptyTableViewData : WatchHubScheduleContentTableViewData
