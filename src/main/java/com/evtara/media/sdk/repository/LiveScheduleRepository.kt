package com.evtara.media.sdk.repository

import com.evtara.media.sdk.model.capi.video.ScheduleResponseData
import com.evtara.media.sdk.model.capi.video.VideosResponseData
import com.dralanor.trikot.datasources.DataState
import korlibs.time.Date
import kotlinx.coroutines.flow.Flow

/**
 * Contract for live video collections and the TV schedule.
 */
interface LiveScheduleRepository {
    fun fetchMediaCollection(
        url: String,
        refreshCache: Boolean = false
    ): Flow<DataState<VideosResponseData, Throwable>>

    /**
     * Either time bound may be null to leave that side of the range open.
     */
    fun fetchSchedule(
        tvScheduleUrl: String,
        startTime: Date?,
        endTime: Date?,
        refreshCache: Boolean = false
    ): Flow<DataState<ScheduleResponseData, Throwable>>
}
