package com.evtara.media.sdk.usecase.watchhub

import korlibs.time.DateTimeTz

interface WatchHubScheduleDateUseCase {

    /**
     * Returns dates around now, spanning the given number of days back and ahead.
     */
    fun getScheduleDates(
        now: DateTimeTz,
        daysInPast: Int,
        daysInFuture: Int
    ) : List<WatchHubScheduleDateViewData>
}
