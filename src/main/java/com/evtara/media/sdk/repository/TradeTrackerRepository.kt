package com.evtara.media.sdk.repository

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.nextgensports.response.NextGenTrade
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Trades are looked up by league entity together with its DataCrunch id.
 */
interface TradeTrackerRepository {
    fun getTrades(
        league: TeamEntity.League,
        leagueDatacrunchId: String
    ): Flow<DataState<List<NextGenTrade>, Throwable>>
}
