package com.evtara.media.sdk.repository.impl

import com.evtara.media.capi.models.Location
import com.evtara.media.sdk.datasource.BlackoutDataSource
import com.evtara.media.sdk.datasource.VideoItemDataSource
import com.evtara.media.sdk.datasource.mapToValue
import com.evtara.media.sdk.extensions.getEncryptedLocation
import com.evtara.media.sdk.http.ContentApi
import com.evtara.media.sdk.model.capi.video.VideoItemData
import com.evtara.media.sdk.repository.VideoPlaybackRepository
import com.evtara.media.um.http.ExecutableDataSourceRequest
import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.streams.reactive.map
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class VideoPlaybackRepositoryImpl(
    private val contentApi: ContentApi,
    private val blackoutDataSourceType: BlackoutDataSource,
    private val videoItemDataSource: VideoItemDataSource
) : VideoPlaybackRepository {

    /**
     * Cached per content and package id only; destination and location are not in the key, so a
     * cached answer is reused for a different location or destination.
     */
    override fun getBlackoutAvailability(
        contentId: Int,
        contentPackageId: Int,
        destination: ContentApi.ContentDestination,
        userLocation: Location?
    ): Publisher<DataState<Boolean, Throwable>> =
        blackoutDataSourceType
            .read(
                ExecutableDataSourceRequest("contentId:$contentId,contentPackageId:$contentPackageId", DataSourceRequest.Type.USE_CACHE) {
                    fetchBlackoutAvailability(
                        contentId = contentId,
                        contentPackageId = contentPackageId,
                        destination = destination,
                        location = userLocation
                    )
                }
            )

    override fun getContent(contentId: String): Flow<DataState<VideoItemData, Throwable>> =
        videoItemDataSource.read(ExpiringExecutableFlowDataSourceRequest(contentId, 30000L) { contentApi.fetchContent(contentId) })
            .mapToValue()

    private fun fetchBlackoutAvailability(
        contentId: Int,
        contentPackageId: Int,
        destination: ContentApi.ContentDestination,
        location: Location?
    ): Publisher<Boolean> =
        contentApi.getBlackoutAvailability(
            contentId,
            contentPackageId,
            destination,
            location?.getEncryptedLocation()
        ).map { it.isAllowed }

    companion object
}
