package com.evtara.media.capi.repository

import com.evtara.media.capi.models.CapiVideoItem
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface CapiRepository {
    /**
     * Emits data states for the collection, served from cache while the entry has not expired.
     */
    fun fetchCollection(collectionId: String): Flow<DataState<List<CapiVideoItem>, Throwable>>
    suspend fun refreshCollection(collectionId: String)
}
