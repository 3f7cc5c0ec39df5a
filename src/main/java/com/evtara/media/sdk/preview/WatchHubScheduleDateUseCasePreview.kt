package com.evtara.media.sdk.preview

import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleDateUseCase
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleDateViewData
import korlibs.time.DateTimeTz

/**
 * This class is used for previews only and should not be used in production code.
 */
class WatchHubScheduleDateUseCasePreview : WatchHubScheduleDateUseCase {
    /**
     * Returns an empty list whatever the date or day counts, so any date picker renders with no
     * entries.
     */
    override fun getScheduleDates(
        now: DateTimeTz,
        daysInPast: Int,
        daysInFuture: Int
    ) = listOf<WatchHubScheduleDateViewData>()
}
