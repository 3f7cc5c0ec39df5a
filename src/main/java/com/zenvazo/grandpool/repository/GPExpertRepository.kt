package com.zenvazo.grandpool.repository

import com.zenvazo.grandpool.model.GPExpert
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface GPExpertRepository {
    /**
     * Passing true bypasses any cached list and fetches again.
     */
    fun getExperts(refreshCache: Boolean = false): Flow<DataState<List<GPExpert>, Throwable>>
}
