package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.Pooler
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface GPTokenPoolerUseCase {
    /**
     * When refreshCache is true, the repository fetch is asked to bypass its cache.
     */
    fun getTokenPooler(refreshCache: Boolean = false): Flow<DataState<Pooler, Throwable>>
    suspend fun clearPoolerCache()
}
