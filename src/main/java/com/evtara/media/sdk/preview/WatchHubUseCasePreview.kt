package com.evtara.media.sdk.preview

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.navigation.page.WatchHubPage
import com.evtara.media.sdk.model.domain.ApiSource
import com.evtara.media.sdk.usecase.WatchHubUseCase
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * This class is used for Previews only and should not be used in production code.
 */
class WatchHubUseCasePreview(private val state: UIState = UIState.CONTENT) : WatchHubUseCase {
    /**
     * The constructor's state picks the one value emitted, so each screen state can be previewed;
     * the other arguments are ignored.
     */
    override fun getWidgetsContent(
        themeProvider: ThemeProvider,
        watchHubPage: WatchHubPage,
        refreshCache: Boolean,
        videoViewData: Flow<VideoViewData>?,
        showRecommendations: Flow<Boolean>
    ): Flow<DataState<List<WatchHubWidgetViewData>, Throwable>> = flowOf(
        when (state) {
            // Loading emits only a pending state, never followed by data.
            UIState.LOADING -> DataState.pending()
            // A bare Throwable with no message is enough to reach the error state.
            UIState.ERROR -> DataState.error(Throwable())
            // Data with an empty list, unlike pending or error, is the empty-content case.
            UIState.EMPTY -> DataState.data(emptyList())
            UIState.CONTENT -> DataState.data(createWidgets())
        }
    )

    /**
     * A single icon rotator with six items named NHL and ids 1 to 6; ids are unique, so no two
     * items clash.
     */
    private fun createWidgets(): List<WatchHubWidgetViewData> {
        return listOf(
            WatchHubWidgetViewData.IconRotatorWatchHubWidgetViewData(
                "IconRotatorWatchHubWidgetViewData",
                listOf(
                    createLeagueItem("", "NHL", "1"),
                    createLeagueItem("", "NHL", "2"),
                    createLeagueItem("", "NHL", "3"),
                    createLeagueItem("", "NHL", "4"),
                    createLeagueItem("", "NHL", "5"),
                    createLeagueItem("", "NHL", "6")
                )
            )
        )
    }

    /**
     * Empty logo, collection url and collection id mean the items point nowhere; the preview
     * analytics value keeps preview taps apart from real ones.
     */
    private fun createLeagueItem(imageUrl: String, name: String, id: String) =
        WatchHubWidgetViewData.IconRotatorWatchHubWidgetViewData.Item.LeagueItem(
            imageUrl = imageUrl,
            name = name,
            id = id,
            videoCollectionUrl = "",
            videoCollectionId = "",
            apiSource = ApiSource.CAPI,
            showRecommendations = true,
            videoWidgetAnalyticsData = VideoPlayerPageNavigationData.VideoWidgetAnalyticsData.PREVIEW,
            accessibilityLabel = ""
        )
}
