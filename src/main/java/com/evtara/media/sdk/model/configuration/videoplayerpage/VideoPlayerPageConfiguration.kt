package com.evtara.media.sdk.model.configuration.videoplayerpage

import com.evtara.media.sdk.model.configuration.navigation.page.WatchHubPage
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.WatchHubWidget
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubNavigationData
import kotlinx.serialization.Serializable

/**
 * Decodes to an empty widget list when the field is absent, so a page configuration without
 * widgets still deserializes.
 */
@Serializable
data class VideoPlayerPageConfiguration(
    val widgets: List<WatchHubWidget> = listOf(),
) {
    /**
     * Wraps the widgets in a WatchHubPage to reuse watch hub navigation for the video player page.
     */
    fun toWatchHubNavigationData(): WatchHubNavigationData {
        val page = WatchHubPage(widgets = widgets)
        return WatchHubNavigationData(page)
    }
}
