package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListNavigationData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
internal class VideoThumbnailProviderUseCaseImpl(
    videoThumbnailUseCase: VideoThumbnailUseCase,
    recommendationsListUseCase: VideoRecommendationListUseCase,
) : VideoThumbnailProviderUseCase {

    private val thumbnailUseCase: VideoThumbnailUseCase = videoThumbnailUseCase
    private val recommendationListUseCase: VideoRecommendationListUseCase = recommendationsListUseCase

    override fun getVideoThumbnailItemViewDataList(
        data: VideoThumbnailListNavigationData,
        themeProvider: ThemeProvider
    ): Flow<DataState<List<VideoThumbnailItemViewData>, Throwable>> {

        // A non-null recommendation payload takes priority: the collection fields are then ignored
        // and the recommendation list is loaded instead.
        return if (data.recommendationNavigationData == null) {
            thumbnailUseCase.getVideoThumbnailListViewData(
                data.collectionUrl,
                data.collectionId,
                data.apiSource,
                data.showRecommendations,
                themeProvider = themeProvider
            )
        } else {
            // Copied to a local so the smart cast to non-null holds inside this branch.
            val navData = data.recommendationNavigationData
            // The first argument is passed as null, and refreshCache keeps its default of false on
            // the collection path, so neither branch forces a cache refresh.
            recommendationListUseCase.getRecommendationListViewData(
                null,
                navData.videoViewData,
                themeProvider,
                recommendationWidgetUrl = navData.url
            )
        }
    }
}
