package com.evtara.media.sdk.repository.nextgenstats

import com.evtara.media.sdk.model.nextgensports.response.NextGenTeamDetailsResponse
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Team details are keyed by a plain string sport type here, unlike the player bio, which takes a
 * Sport.
 */
interface NextGenTeamRepository {
    fun fetchTeamDetails(
        sportType: String,
        leagueDatacrunchId: String,
        competitorId: Int,
    ): Flow<DataState<NextGenTeamDetailsResponse, Throwable>>
}
