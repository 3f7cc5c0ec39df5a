package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.IconRotatorWatchHubWidget
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Builds the icon rotator widget shown on a watch hub tab.
 */
interface IconRotatorWidgetUseCase {
    fun getIconRotatorViewData(
        iconRotatorWidget: IconRotatorWatchHubWidget,
        index: Int,
        tabName: String
    ): Flow<DataState<WatchHubWidgetViewData, Throwable>>
}
