package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.leftRotate
import com.evtara.media.sdk.extensions.mapErrorAndData
import com.evtara.media.sdk.model.domain.ApiSource
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import org.koin.core.annotation.Single

@Single
class VideoRecommendationListUseCaseImpl(
    private val videoThumbnailUseCase: VideoThumbnailUseCase,
    private val brand: Brand
) : VideoRecommendationListUseCase {

    override fun getRecommendationListViewData(
        limit: Int?,
        videoViewData: VideoViewData,
        themeProvider: ThemeProvider,
        refreshCache: Boolean,
        recommendationWidgetUrl: String?
    ): Flow<DataState<List<VideoThumbnailItemViewData>, Throwable>> {
        // With PAPI recommendations on, the video's own id is used as the collection id and PAPI
        // as the source.
        val collectionId: String = if (brand.papiRecommandedArticleEnabled) {
            videoViewData.id.value.toString()
        } else {
            videoViewData.collectionId.orEmpty()
        }

        val source = if(brand.papiRecommandedArticleEnabled) {
            ApiSource.PAPI
        } else {
            videoViewData.source
        }

        // An explicit widget URL takes precedence over the video's collection URL.
        val collectionUrl: String? = recommendationWidgetUrl ?: videoViewData.collectionUrl

        // flatMapConcat handles states in order, so a fallback fetch must complete before the next
        // upstream state is processed.
        return fetchThumbnailList(collectionUrl, collectionId, refreshCache, source, themeProvider)
            .flatMapConcat { dataState ->
                resolveRecommendations(videoViewData, refreshCache, dataState, themeProvider)
            }
            .mapErrorAndData(
                { toErrorState(it)},
                { processRecommendations(videoViewData, limit, this) }
            )
    }

    private fun resolveRecommendations(
        videoViewData: VideoViewData,
        refreshCache: Boolean,
        dataState: DataState<List<VideoThumbnailItemViewData>, Throwable>,
        themeProvider: ThemeProvider
    ): Flow<DataState<List<VideoThumbnailItemViewData>, Throwable>> {
        // Pending states pass through unchanged, so the fallback to the video's own collection
        // starts only after the PAPI fetch ends in an error or with no data.
        return if (brand.papiRecommandedArticleEnabled &&
            !dataState.isPending() &&
            (dataState.isError() || !dataState.hasData())
        ) {
            fetchThumbnailList(
                videoViewData.collectionUrl,
                videoViewData.collectionId.orEmpty(),
                refreshCache,
                videoViewData.source,
                themeProvider
            )
        } else {
            flowOf(dataState)
        }
    }

    private fun toErrorState(state: DataState<List<VideoThumbnailItemViewData>, Throwable>): DataState<List<VideoThumbnailItemViewData>, Throwable> =
        DataState.error(Throwable())

    private fun processRecommendations(
        videoViewData: VideoViewData,
        limit: Int?,
        recommendations: List<VideoThumbnailItemViewData>
    ): List<VideoThumbnailItemViewData> {
        val matchingRecommendations: List<VideoThumbnailItemViewData> = filterByVideoType(recommendations, videoViewData)

        return takeOtherVideos(
            recommendations = matchingRecommendations,
            currentVideoId = videoViewData.id,
            limit = limit ?: Int.MAX_VALUE
        )
    }

    /**
     * Keeps only items of the same kind as the current video: live with live, episodes with
     * episodes, and other videos with other videos.
     */
    private fun filterByVideoType(
        recommendations: List<VideoThumbnailItemViewData>,
        videoViewData: VideoViewData
    ): List<VideoThumbnailItemViewData> {
        if (recommendations.isEmpty()) {
            return recommendations
        }
        return when {
            videoViewData.isLive -> recommendations.filter { it.videoViewData.isLive }
            videoViewData.episode != null -> recommendations.filter { it.videoViewData.episode != null }
            else -> recommendations.filter { !it.videoViewData.isLive && it.videoViewData.episode == null }
        }
    }

    private fun fetchThumbnailList(
        collectionUrl: String?,
        collectionId: String,
        refreshCache: Boolean,
        source: ApiSource,
        themeProvider: ThemeProvider
    ) = videoThumbnailUseCase.getVideoThumbnailListViewData(
        collectionUrl.orEmpty(),
        collectionId,
        source,
        true,
        refreshCache,
        themeProvider
    )

    private fun takeOtherVideos(
        recommendations: List<VideoThumbnailItemViewData>,
        currentVideoId: AxisContentId,
        limit: Int
    ): List<VideoThumbnailItemViewData> {
        // indexOfFirst gives -1 when the current video is absent, so the rotation amount becomes
        // 0. With [A, B, C, D], current B and limit 2, rotating gives [C, D, A, B] and the result
        // is [C, D].
        val currentIndex = recommendations.indexOfFirst { it.videoViewData.id == currentVideoId }
        // Rotate so the list starts right after the current video, then leave the current video out
        return recommendations
            .leftRotate(currentIndex + 1)
            .take(limit)
            .filterNot { it.videoViewData.id == currentVideoId }
    }
}
