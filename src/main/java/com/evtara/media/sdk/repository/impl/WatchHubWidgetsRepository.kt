package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.model.capi.CapiNestedCollectionResponse
import com.evtara.media.sdk.model.capi.video.ScheduleResponseData
import com.evtara.media.sdk.model.capi.video.VideosResponseData
import com.evtara.media.sdk.model.dapi.DapiNestedCollectionResponse
import com.evtara.media.sdk.model.dapi.FeedResponse
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Every fetch reports loading, data and errors through DataState; refreshCache true asks for fresh
 * data instead of a cached copy.
 */
interface WatchHubWidgetsRepository {
    fun fetchCapiMediaCollection(
        url: String,
        collectionId: String,
        refreshCache: Boolean = false
    ): Flow<DataState<VideosResponseData, Throwable>>

    fun fetchCapiNestedMediaCollection(
        nestedCollectionUrl: String,
        collectionId: String,
        refreshCache: Boolean = false
    ): Flow<DataState<CapiNestedCollectionResponse, Throwable>>

    /**
     * collectionId is nullable here, unlike the other fetches.
     */
    fun fetchDapiMediaCollection(
        url: String,
        collectionId: String?,
        refreshCache: Boolean = false
    ): Flow<DataState<FeedResponse, Throwable>>

    fun fetchDapiNestedMediaCollection(
        nestedCollectionUrl: String,
        refreshCache: Boolean = false
    ): Flow<DataState<DapiNestedCollectionResponse, Throwable>>

    /**
     * refreshCache has no default here, so callers must choose it explicitly.
     */
    fun fetchSchedule(
        tvScheduleUrl: String,
        refreshCache: Boolean
    ): Flow<DataState<ScheduleResponseData, Throwable>>

    companion object {
        // The {collectionId} placeholder is filled with a collection id to form a collection
        // contents path.
        const val CAPI_COLLECTION_URL_TEMPLATE = "/collections/{collectionId}/contents"
    }
}
