package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.viewmodel.watchhub.CapiCollectionVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Turns navigation data that names only a collection into data that carries a resolved video.
 */
interface VideoPlayerPageNavigationDataUseCase {
    fun convertToDefaultVideoPlayerPageNavigationData(navigationData: CapiCollectionVideoPlayerPageNavigationData): Flow<DataState<DefaultVideoPlayerPageNavigationData?, Throwable>>
}
