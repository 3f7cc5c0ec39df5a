package com.evtara.media.widgets.repository

import com.evtara.media.widgets.model.NWGameStatusDataResponse
import com.evtara.media.widgets.model.NWNextGenGameStatusDataResponse

@Suppress("LongParameterList")
interface NWGameStatusRepository {
    /**
     * Implementations pick the game status for one competitor within a sport and league;
     * fetchNextGenData takes the same keys but returns the next-gen response model.
     */
    suspend fun fetchData(
        sport: String,
        leagueDatacrunchId: String,
        competitorId: Int
    ) : NWGameStatusDataResponse

    suspend fun fetchNextGenData(
        sport: String,
        leagueDatacrunchId: String,
        competitorId: Int
    ) : NWNextGenGameStatusDataResponse
}
