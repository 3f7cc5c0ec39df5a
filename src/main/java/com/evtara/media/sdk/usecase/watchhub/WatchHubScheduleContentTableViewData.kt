package com.evtara.media.sdk.usecase.watchhub

/**
 * A table is either empty or has items, so callers handle both cases.
 */
sealed interface WatchHubScheduleContentTableViewData
