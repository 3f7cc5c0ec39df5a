package com.evtara.media.sdk.usecase.watchhub

import korlibs.time.Date

/**
 * Labels for a single schedule day, already formatted for the brand's locale.
 */
data class WatchHubScheduleDateViewData(
    val date: Date,
    val dayOfWeek: String,
    val dateShort: String
)
