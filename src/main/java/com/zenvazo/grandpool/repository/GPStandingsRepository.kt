package com.zenvazo.grandpool.repository

import com.zenvazo.grandpool.model.Pooler
import com.zenvazo.grandpool.model.search.GPSearchResults
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface GPStandingsRepository {
    fun getExpertsStandings(): Flow<DataState<List<Pooler>, Throwable>>
    /**
     * Global standings are paged and default to 100 per page; expert standings come back as one
     * unpaged list.
     */
    fun getGlobalStandings(offset: Int, limit: Int = 100): Flow<DataState<GPSearchResults<Pooler>, Throwable>>
}
