package com.evtara.media.sdk.repository

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Contract for a team roster.
 */
interface NextGenRosterRepository {
    /**
     * Each player row comes back as a map from string keys to string values, one map per player.
     */
    fun fetchRoster(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int
    ): Flow<DataState<List<Map<String, String>>, Throwable>>
}
