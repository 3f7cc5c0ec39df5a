package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.extensions.dataStateValue
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.LiveScheduleWatchHubWidget
import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData.LiveScheduleWidgetViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.core.annotation.Single

@Single
internal class LiveScheduleWidgetUseCaseImpl : LiveScheduleWidgetUseCase {
    /**
     * Emits a single value and completes, with no repository call, so it never reports loading or
     * error. A missing title becomes an empty string; subtitle and deep link pass through as
     * given.
     */
    override fun getLiveScheduleWidgetViewData(
        liveScheduleWatchHubWidget: LiveScheduleWatchHubWidget,
        index: Int
    ): Flow<DataState<WatchHubWidgetViewData, Throwable>> =
        flowOf(
            LiveScheduleWidgetViewData(
                id = LiveScheduleWidgetViewData.createId(index),
                title = liveScheduleWatchHubWidget.title ?: "",
                subtitle = liveScheduleWatchHubWidget.subtitle,
                deepLink = liveScheduleWatchHubWidget.deepLink
            ).dataStateValue
        )
}
