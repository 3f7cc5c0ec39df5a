package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.extensions.mapErrorAndData
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.multiplex.MultiplexContentUseCase
import com.evtara.media.sdk.usecase.multiplex.MultiplexContentViewData
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationData
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationDataType
import com.evtara.media.sdk.viewmodel.watchhub.CapiCollectionVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
class VideoPlayerPageNavigationDataUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val multiplexContentUseCase: MultiplexContentUseCase
) : VideoPlayerPageNavigationDataUseCase {

    /**
     * Loads the multiplex collections for the collection id and builds navigation data from the
     * first entry's video.
     */
    override fun convertToDefaultVideoPlayerPageNavigationData(
        navigationData: CapiCollectionVideoPlayerPageNavigationData
    ): Flow<DataState<DefaultVideoPlayerPageNavigationData?, Throwable>> {
        return multiplexContentUseCase.getCollections(
            configurationUseCase.getMultiplexCollectionUrls(
                MultiplexNavigationData(
                    MultiplexNavigationDataType.CollectionMultiplexNavigationData(
                        navigationData.collectionId
                    )
                )
            )
        ).mapErrorAndData(
            { toErrorState(it) },
            { toNavigationData(navigationData, this) }
        )
    }

    /**
     * Every error is reported as a new Throwable; the upstream error value is not passed on.
     */
    private fun toErrorState(state: DataState<List<MultiplexContentViewData>, Throwable>): DataState<DefaultVideoPlayerPageNavigationData?, Throwable> =
        DataState.error(Throwable())

    /**
     * An empty collection list yields null instead of navigation data.
     */
    private fun toNavigationData(
        navigationData: CapiCollectionVideoPlayerPageNavigationData,
        multiplexContentViewDataList: List<MultiplexContentViewData>
    ): DefaultVideoPlayerPageNavigationData? = multiplexContentViewDataList.firstOrNull()?.let {
        createNavigationData(
            multiplexContentViewData = it,
            navigationData = navigationData
        )
    }

    /**
     * The video comes from the loaded content; recommendations flag and analytics data are copied
     * from the incoming navigation data.
     */
    private fun createNavigationData(
        multiplexContentViewData: MultiplexContentViewData,
        navigationData: CapiCollectionVideoPlayerPageNavigationData
    ): DefaultVideoPlayerPageNavigationData = DefaultVideoPlayerPageNavigationData(
        multiplexContentViewData.videoViewData,
        navigationData.showRecommendations,
        navigationData.videoWidgetAnalyticsData,
        navigationData.videoAnalyticsData
    )
}
