package com.evtara.media.sdk.repository

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.DraftPickResponse
import com.evtara.media.sdk.model.datacrunch.response.DraftResponse
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Contract for draft tracker data for one league.
 */
interface DraftTrackerRepository {
    fun getDrafts(
        sport: Sport,
        leagueDatacrunchId: String
    ): Flow<DataState<List<DraftResponse>, Throwable>>

    /**
     * Picks are fetched for one season, given as an integer year value.
     */
    fun getDraftPicks(
        sport: Sport,
        leagueDatacrunchId: String,
        season: Int
    ): Flow<DataState<DraftPickResponse, Throwable>>
}
