package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.extensions.mapErrorAndData
import com.evtara.media.sdk.helper.accessibility.AccessibilityLabelBuilderHelper
import com.evtara.media.sdk.model.capi.video.ImageData
import com.evtara.media.sdk.model.capi.video.VideosResponseData
import com.evtara.media.sdk.repository.impl.WatchHubWidgetsRepository
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.usecase.viewdata.getTagLabel
import com.evtara.media.sdk.usecase.viewdata.VideoViewDataMapper
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
class PosterListUseCaseImpl(
    private val i18n: I18N,
    private val watchHubWidgetsRepository: WatchHubWidgetsRepository,
    private val videoViewDataMapper: VideoViewDataMapper
) : PosterListUseCase {

    private fun VideoViewData.buildAccessibilityLabel(): String {
        // A null name or null branded text is dropped, so the label has no stray comma, e.g.
        // "Title, text" or just "Title".
        return listOfNotNull(
            name,
            AccessibilityLabelBuilderHelper.getBrandedVodAccessibilityText(
                i18n,
                getTagLabel(i18n)
            )
        ).joinToString(", ")
    }

    private fun VideosResponseData.toPosterItemList(
        showRecommendations: Boolean,
        videoViewDataMapper: VideoViewDataMapper
    ): List<PosterItemViewData> {
        // Items are deduplicated by id before indexing, so a repeated id keeps only its first
        // occurrence and the analytics position counts only the kept items, e.g. ids A, A, B give
        // positions 0 and 1.
        return this.items
            .distinctBy { it.id }
            .mapIndexed { index, videoItemData ->
                val posterImage = videoItemData.images?.firstOrNull {
                    ImageData.Type.POSTER == it.type
                }
                val videoViewData = videoViewDataMapper.mapFromCapiVideo(videoItemData)

                PosterItemViewData(
                    posterUrl = posterImage?.url.orEmpty(),
                    isTsnPlus = videoItemData.authentication?.isTsnPlus ?: false,
                    videoViewData = videoViewData,
                    showRecommendations = showRecommendations,
                    videoAnalyticsData = VideoPlayerPageNavigationData.VideoAnalyticsData(
                        videoPosition = index,
                        contentCategory = videoItemData.media?.type.orEmpty(),
                        name = videoViewData.name,
                        mediaId = videoViewData.mediaId,
                        contentId = videoViewData.contentId
                    ),
                    accessibilityLabel = videoViewData.buildAccessibilityLabel()
                )
            }
    }

    /**
     * Both the repository's error and its payload are discarded here, so callers always receive an
     * error holding a new, message-less Throwable.
     */
    private fun DataState<VideosResponseData, Throwable>.toErrorState(): DataState<List<PosterItemViewData>, Throwable> =
        DataState.error(Throwable())

    override fun getPosterListViewData(
        collectionUrl: String,
        collectionId: String,
        showRecommendations: Boolean,
        refreshCache: Boolean
    ): Flow<DataState<List<PosterItemViewData>, Throwable>> {
        // Data is mapped to poster items and any error becomes a generic error state; refreshCache
        // is passed through unchanged to the repository.
        return watchHubWidgetsRepository.fetchCapiMediaCollection(
            collectionUrl,
            collectionId,
            refreshCache
        )
            .mapErrorAndData(
                { it.toErrorState() },
                { toPosterItemList(showRecommendations, videoViewDataMapper) }
            )
    }
}
