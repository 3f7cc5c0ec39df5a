package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV2Page
import com.dralanor.trikot.datasources.DataState
import korlibs.time.DateTimeTz
import kotlinx.coroutines.flow.Flow

interface WatchHubScheduleContentTableUseCase {

    /**
     * Placeholder table to show before the first result arrives.
     */
    val pendingViewData : WatchHubScheduleContentTableWithItemsViewData

    /**
     * The result updates whenever the selected channels, sport or search text emit. The time range
     * is fixed for the whole flow.
     */
    fun getViewData(
        liveSchedulePage: LiveScheduleV2Page,
        selectedChannels: Flow<List<LiveScheduleV2Page.ChannelConfiguration>>,
        selectedSportKey: Flow<String>,
        timeRange: ClosedRange<DateTimeTz>,
        searchText: Flow<String>,
        now: DateTimeTz = DateTimeTz.nowLocal()
    ) : Flow<DataState<WatchHubScheduleContentTableViewData, Throwable>>
}
