package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.LiveScheduleWatchHubWidget
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Builds the live schedule widget for a watch hub page; index sets the widget id.
 */
interface LiveScheduleWidgetUseCase {
    fun getLiveScheduleWidgetViewData(
        liveScheduleWatchHubWidget: LiveScheduleWatchHubWidget,
        index: Int
    ): Flow<DataState<WatchHubWidgetViewData, Throwable>>
}
