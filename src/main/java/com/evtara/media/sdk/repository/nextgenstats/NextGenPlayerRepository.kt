package com.evtara.media.sdk.repository.nextgenstats

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerBioResponse
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Exposes a player's bio as a stream of data states, so callers observe loading, data and error
 * instead of awaiting one result.
 */
interface NextGenPlayerRepository {
    fun fetchBio(
        sportType: Sport,
        leagueDatacrunchId: String,
        playerId: Int,
    ): Flow<DataState<NextGenPlayerBioResponse, Throwable>>
}
