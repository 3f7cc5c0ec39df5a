package com.dralanor.trikot.datasources.flow

import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface FlowDataSource<R : FlowDataSourceRequest, T> {
    /** Emits the entry's states: pending, then data or error, then any later change of the entry. */
    fun read(request: R): Flow<DataState<T, Throwable>>

    suspend fun save(request: R, data: T?)

    /**
     * Removes the entry whose cacheableId equals this one, as for a request.
     */
    suspend fun delete(cacheableId: Any)

    suspend fun clear()
}
