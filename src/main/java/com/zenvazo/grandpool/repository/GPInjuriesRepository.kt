package com.zenvazo.grandpool.repository

import com.zenvazo.grandpool.model.GPInjuredPlayer
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface GPInjuriesRepository {
    /**
     * Passing true bypasses any cached list and fetches again.
     */
    fun fetchInjuredPlayers(refreshCache: Boolean = false): Flow<DataState<List<GPInjuredPlayer>, Throwable>>
}
