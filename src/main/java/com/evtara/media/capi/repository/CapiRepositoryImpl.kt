package com.evtara.media.capi.repository

import com.evtara.media.capi.datasources.CapiCollectionDataSource
import com.evtara.media.capi.http.CapiApi
import com.evtara.media.capi.models.CapiVideoItem
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import org.koin.core.annotation.Single

@Single
class CapiRepositoryImpl(
    private val capiApi: CapiApi,
    private val collectionDataSource: CapiCollectionDataSource
) : CapiRepository {
    private companion object {
        // Cached collections expire after five minutes
        private val cacheExpirationMs = 5.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
    }

    private fun buildRequest(
        collectionId: String,
        requestType: FlowDataSourceRequest.Type
    ) = ExpiringExecutableFlowDataSourceRequest(
        "collection/$collectionId",
        cacheExpirationMs,
        requestType
    ) {
        capiApi.fetchCollection(collectionId).items
    }

    override fun fetchCollection(collectionId: String): Flow<DataState<List<CapiVideoItem>, Throwable>> {
        return collectionDataSource
            .read(buildRequest(collectionId, FlowDataSourceRequest.Type.USE_CACHE))
            .mapValue { it.value }
    }

    /**
     * Suspends until the forced fetch leaves the pending state, either with items or with an
     * error; the result itself is dropped.
     */
    override suspend fun refreshCollection(collectionId: String) {
        // Wait for the first non-pending state after forcing a refresh
        collectionDataSource
            .read(buildRequest(collectionId, FlowDataSourceRequest.Type.REFRESH_CACHE))
            .filter { !it.isPending() }
            .first()
    }
}
