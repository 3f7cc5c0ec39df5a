package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

/**
 * When autoScrollItemIdentifier is null, no automatic scroll is requested.
 */
data class WatchHubScheduleContentTableWithItemsViewData(
    val items: List<TableItem>,
    val autoScrollItemIdentifier: String? = null
) : WatchHubScheduleContentTableViewData {

    /**
     * Identifiers identify rows and are what autoScrollItemIdentifier refers to, so they should be
     * unique within items.
     */
    sealed class TableItem(open val identifier: String, open val isLoading: Boolean)
    data class TableHeaderItem(
        val title: String,
        override val identifier: String,
        override val isLoading: Boolean
    ) : TableItem(identifier, isLoading)

    /**
     * Icons are hidden by default when their resource is none, and the action is enabled by
     * default.
     */
    data class TableRowItem(
        val title: String,
        val startTime: String,
        val liveIcon: VMDImageResource,
        val lockIcon: VMDImageResource,
        val accessibility: AccessibilityViewData,
        override val identifier: String,
        override val isLoading: Boolean,
        val videoViewData: VideoViewData? = null,
        val channelLogoUrl: String? = null,
        val showLiveDecoration: Boolean = false,
        val isActionEnabled: Boolean = true,
        val hideIconsIfNone: Boolean = true,
        val broadcastChannel: String? = null
    ) : TableItem(identifier, isLoading)

}
