package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV1Page
import com.dralanor.trikot.datasources.DataState
import korlibs.time.Date
import korlibs.time.DateTimeTz
import kotlinx.coroutines.flow.Flow

interface WatchHubScheduleLiveGridUseCase {
    /**
     * Emits schedule state for each channel on the date; currentTime is passed separately from
     * date.
     */
    fun getLiveScheduleForDate(
        liveCollectionUrl: String,
        channels: List<LiveScheduleV1Page.ChannelConfiguration>,
        date: Date,
        currentTime: DateTimeTz
    ): Flow<DataState<List<ScheduleLiveChannel>, Throwable>>

    /**
     * Returns time labels for the given date as display strings.
     */
    fun getTimes(date: Date): List<String>
}
