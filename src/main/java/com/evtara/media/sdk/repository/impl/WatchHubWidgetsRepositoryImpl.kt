package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.datasource.CapiNestedVideoDataSource
import com.evtara.media.sdk.datasource.DapiNestedVideoDataSource
import com.evtara.media.sdk.datasource.FeedDataSource
import com.evtara.media.sdk.datasource.ScheduleDataSource
import com.evtara.media.sdk.datasource.VideosDataSource
import com.evtara.media.sdk.datasource.mapToValue
import com.evtara.media.sdk.http.ContentApi
import com.evtara.media.sdk.http.DataApi
import com.evtara.media.sdk.model.capi.CapiNestedCollectionResponse
import com.evtara.media.sdk.model.capi.video.ScheduleResponseData
import com.evtara.media.sdk.model.capi.video.VideosResponseData
import com.evtara.media.sdk.model.dapi.DapiNestedCollectionResponse
import com.evtara.media.sdk.model.dapi.FeedResponse
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

/**
 * Koin keeps one instance, so every widget shares the same data sources and their caches.
 */
@Single
class WatchHubWidgetsRepositoryImpl internal constructor(
    private val contentApi: ContentApi,
    private val dataApi: DataApi,
    private val posterCarouselWidgetDataSource: VideosDataSource,
    private val feedDataSource: FeedDataSource,
    private val videoThumbnailCarouselWidgetDataSource: ScheduleDataSource,
    private val capiNestedVideoDataSource: CapiNestedVideoDataSource,
    private val dapiNestedVideoDataSource: DapiNestedVideoDataSource
) : WatchHubWidgetsRepository {

    @Suppress("MagicNumber")
    companion object
    private fun loadCapiMediaCollection(
        url: String,
        collectionId: String,
        refreshCache: Boolean
    ): Flow<DataState<VideosResponseData, Throwable>> {
        // The cache key is the plain concatenation of url and collectionId, so any two pairs that
        // join to the same string share one cached entry.
        val flowExpiringExecutableFlowDataSourceRequest = ExpiringExecutableFlowDataSourceRequest(
            cacheableId = url + collectionId,
            expiredInMilliseconds = 30_000,
            requestType = if (refreshCache) FlowDataSourceRequest.Type.REFRESH_CACHE else FlowDataSourceRequest.Type.USE_CACHE,
            block = {
                contentApi.fetchMediaCollection(
                    url,
                    collectionId
                )
            }
        )

        // mapToValue turns the data source's state into a DataState of the response, so pending
        // and error states reach the caller.
        return posterCarouselWidgetDataSource.read(flowExpiringExecutableFlowDataSourceRequest).mapToValue()
    }

    private fun loadDapiMediaCollection(
        url: String,
        collectionId: String?,
        refreshCache: Boolean
    ): Flow<DataState<FeedResponse, Throwable>> {
        // A null collectionId is appended as the text "null", so the id becomes url + "null" and
        // shares a cache entry with a literal "null" collection id.
        val flowExpiringExecutableFlowDataSourceRequest = ExpiringExecutableFlowDataSourceRequest(
            cacheableId = url + collectionId,
            expiredInMilliseconds = 30_000,
            requestType = if (refreshCache) FlowDataSourceRequest.Type.REFRESH_CACHE else FlowDataSourceRequest.Type.USE_CACHE,
            block = {
                dataApi.fetchMediaCollection(
                    url,
                    collectionId
                )
            }
        )

        return feedDataSource.read(flowExpiringExecutableFlowDataSourceRequest).mapToValue()
    }

    override fun fetchSchedule(tvScheduleUrl: String, refreshCache: Boolean): Flow<DataState<ScheduleResponseData, Throwable>> {
        // The id is the schedule URL alone, so every caller asking for the same URL shares one
        // cached result.
        val flowExpiringExecutableFlowDataSourceRequest = ExpiringExecutableFlowDataSourceRequest(
            cacheableId = tvScheduleUrl,
            expiredInMilliseconds = 30_000,
            requestType = if (refreshCache) FlowDataSourceRequest.Type.REFRESH_CACHE else FlowDataSourceRequest.Type.USE_CACHE,
            block = { contentApi.fetchSchedule(tvScheduleUrl) }
        )

        return videoThumbnailCarouselWidgetDataSource.read(flowExpiringExecutableFlowDataSourceRequest).mapToValue()
    }

    /**
     * This is a thin wrapper around loadCapiMediaCollection, so cache id and expiry rules live
     * there.
     */
    override fun fetchCapiMediaCollection(
        url: String,
        collectionId: String,
        refreshCache: Boolean
    ) = loadCapiMediaCollection(url, collectionId, refreshCache)

    override fun fetchCapiNestedMediaCollection(
        nestedCollectionUrl: String,
        collectionId: String,
        refreshCache: Boolean
    ): Flow<DataState<CapiNestedCollectionResponse, Throwable>> {
        // Both the nested URL and the collection id go into the key, so different collections
        // under one URL are cached apart.
        val flowExpiringExecutableFlowDataSourceRequest = ExpiringExecutableFlowDataSourceRequest(
            cacheableId = nestedCollectionUrl + collectionId,
            expiredInMilliseconds = 30_000,
            requestType = if (refreshCache) FlowDataSourceRequest.Type.REFRESH_CACHE else FlowDataSourceRequest.Type.USE_CACHE,
            block = {
                contentApi.fetchNestedCollections(
                    nestedCollectionUrl,
                    collectionId
                )
            }
        )

        return capiNestedVideoDataSource.read(flowExpiringExecutableFlowDataSourceRequest).mapToValue()
    }

    /**
     * This forwards to loadDapiMediaCollection, and a null collectionId is passed through
     * unchanged.
     */
    override fun fetchDapiMediaCollection(
        url: String,
        collectionId: String?,
        refreshCache: Boolean
    ) = loadDapiMediaCollection(url, collectionId, refreshCache)

    override fun fetchDapiNestedMediaCollection(
        nestedCollectionUrl: String,
        refreshCache: Boolean
    ): Flow<DataState<DapiNestedCollectionResponse, Throwable>> {
        // The id is the URL alone because this call takes no collection id, so each nested URL
        // gets a single cache entry.
        val flowExpiringExecutableFlowDataSourceRequest = ExpiringExecutableFlowDataSourceRequest(
            cacheableId = nestedCollectionUrl,
            expiredInMilliseconds = 30_000,
            requestType = if (refreshCache) FlowDataSourceRequest.Type.REFRESH_CACHE else FlowDataSourceRequest.Type.USE_CACHE,
            block = {
                dataApi.fetchDapiNestedCollection(
                    nestedCollectionUrl
                )
            }
        )

        return dapiNestedVideoDataSource.read(flowExpiringExecutableFlowDataSourceRequest).mapToValue()
    }
}
