package com.evtara.media.sdk.repository

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.nextgensports.response.BettingPlayerFuturesResponse
import com.evtara.media.sdk.model.nextgensports.response.BettingTeamsFuturesResponse
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import kotlinx.coroutines.flow.Flow

/**
 * Contract for betting futures, split into player futures and team futures.
 */
interface BettingFuturesRepository {
    /**
     * Player futures are narrowed by category; the requestType chooses how the data source request
     * is served.
     */
    fun getBettingPlayerFutures(
        url: String,
        category: String,
        sport: Sport,
        leagueDatacrunchId: String,
        requestType: FlowDataSourceRequest.Type
    ): Flow<DataState<BettingPlayerFuturesResponse, Throwable>>

    /**
     * Team futures take no category and return a list, one response per entry, rather than a
     * single response.
     */
    fun getBettingTeamFutures(
        url: String,
        sport: Sport,
        leagueDatacrunchId: String,
        requestType: FlowDataSourceRequest.Type
    ): Flow<DataState<List<BettingTeamsFuturesResponse>, Throwable>>
}
