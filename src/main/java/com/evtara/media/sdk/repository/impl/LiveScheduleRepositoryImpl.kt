package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.datasource.ScheduleDataSource
import com.evtara.media.sdk.datasource.VideosDataSource
import com.evtara.media.sdk.datasource.mapToValue
import com.evtara.media.sdk.http.ContentApi
import com.evtara.media.sdk.model.capi.video.ScheduleResponseData
import com.evtara.media.sdk.model.capi.video.VideosResponseData
import com.evtara.media.sdk.repository.LiveScheduleRepository
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import korlibs.time.Date
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

/**
 * Real implementation Livestreams Schedule Repository
 */

@Single
class LiveScheduleRepositoryImpl(
    private val contentApi: ContentApi,
    private val videosDataSource: VideosDataSource,
    private val scheduleDataSource: ScheduleDataSource
) : LiveScheduleRepository {

    override fun fetchMediaCollection(
        mediaCollectionUrl: String,
        refreshCache: Boolean
    ): Flow<DataState<VideosResponseData, Throwable>> {
        return videoDataSourceRequest(mediaCollectionUrl, refreshCache).let {
            videosDataSource.read(
                it
            )
        }.mapToValue()
    }

    /**
     * Fetch videos , Cached for 30 minutes
     */
    private fun videoDataSourceRequest(
        mediaCollectionUrl: String,
        refreshCache: Boolean
    ): ExpiringExecutableFlowDataSourceRequest<VideosResponseData> {
        // The cache key is the collection URL alone, so every call for the same URL shares one
        // entry. refreshCache picks REFRESH_CACHE over USE_CACHE. The API call in the flow lambda
        // runs only when the data source executes the request.
        return ExpiringExecutableFlowDataSourceRequest(
            cacheableId = mediaCollectionUrl,
            expiredInMilliseconds = CACHE_DURATION,
            requestType = if (refreshCache) FlowDataSourceRequest.Type.REFRESH_CACHE else FlowDataSourceRequest.Type.USE_CACHE,
            block = {
                contentApi.fetchMediaCollection(
                    url = mediaCollectionUrl,
                    collectionId = null
                )
            }
        )
    }

    /**
     * Fetch Schedule , Cached for 30 minutes
     */
    override fun fetchSchedule(
        tvScheduleUrl: String,
        from: Date?,
        to: Date?,
        refreshCache: Boolean
    ): Flow<DataState<ScheduleResponseData, Throwable>> {
        // The result is typed as ScheduleResponseData, the value mapToValue is given from the
        // read.
        return scheduleDataSourceRequest(
            tvScheduleUrl = tvScheduleUrl,
            from = from,
            to = to,
            refreshCache = refreshCache
        ).let {
            scheduleDataSource.read(
                it
            )
        }.mapToValue()
    }

    /**
     * Fetch Schedule , Cached for 30 minutes
     */
    private fun scheduleDataSourceRequest(
        tvScheduleUrl: String,
        from: Date?,
        to: Date?,
        refreshCache: Boolean
    ): ExpiringExecutableFlowDataSourceRequest<ScheduleResponseData> {
        // Null dates appear as "null" in the key, so an undated request gets its own cache entry.
        // Each distinct from/to pair is cached separately, with the dates rendered by their
        // toString.
        val key = "$tvScheduleUrl-$from-$to"
        return ExpiringExecutableFlowDataSourceRequest(
            cacheableId = key,
            expiredInMilliseconds = CACHE_DURATION,
            requestType = if (refreshCache) FlowDataSourceRequest.Type.REFRESH_CACHE else FlowDataSourceRequest.Type.USE_CACHE,
            block = {
                contentApi.fetchSchedule(
                    tvScheduleUrl = tvScheduleUrl,
                    startTime = from,
                    endTime = to
                )
            }
        )
    }

    /**
     * 30 min × 60 s × 1000 ms = 1_800_000 ms.
     */
    companion object {
        // 30 minutes in milliseconds
        private const val CACHE_DURATION: Long = 1_800_000L
    }
}
