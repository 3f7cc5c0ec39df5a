package com.zenvazo.grandpool.repository

import com.zenvazo.grandpool.model.GPPoolerRegistration
import com.zenvazo.grandpool.model.GPUpdatePoolerPreferencesRequest
import com.zenvazo.grandpool.model.Pool
import com.zenvazo.grandpool.model.Pooler
import com.zenvazo.grandpool.model.search.GPSearchPooler
import com.zenvazo.grandpool.model.search.GPSearchResults
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Create and update calls return a DataState instead of throwing; fetch calls return flows backed
 * by the cache.
 */
interface GPPoolerRepository {
    suspend fun createPooler(poolerRegistration: GPPoolerRegistration): DataState<Pooler, Throwable>
    /**
     * Drops only the cached pooler stored under this user id; an entry cached under a numeric
     * pooler id is left alone.
     */
    suspend fun clearPoolerCache(userId: String)
    suspend fun updatePoolerPreferences(poolerId: Int, request: GPUpdatePoolerPreferencesRequest): DataState<Unit, Throwable>
    /**
     * refreshCache defaults to false, so callers get the cached value unless they ask for a
     * reload.
     */
    fun fetchPoolerById(poolerId: Int, refreshCache: Boolean = false): Flow<DataState<Pooler, Throwable>>
    fun fetchPoolerByUserId(userId: String, refreshCache: Boolean = false): Flow<DataState<Pooler, Throwable>>
    fun fetchPool(refreshCache: Boolean = false, expertId: Int? = null): Flow<DataState<Pool, Throwable>>
    fun searchPoolers(searchText: String, offset: Int, limit: Int): Flow<DataState<GPSearchResults<GPSearchPooler>, Throwable>>
}
