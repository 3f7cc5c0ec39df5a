package com.evtara.media.sdk.repository.mapper.sports

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerBioResponse
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Gives a player bio in the next-gen shape whichever source backs it.
 */
interface PlayerRepositoryMapper {
    fun getBio(
        isNextGen: Boolean,
        sportType: Sport,
        leagueDatacrunchId: String,
        playerId: Int
    ): Publisher<DataState<NextGenPlayerBioResponse, Throwable>>
}
