package com.evtara.media.sdk.usecase.gamestatus

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Looks up league data for a game status header.
 */
interface GameStatusHeaderUseCase {
    fun getLeague(leagueDatacrunchId: String): Publisher<DataState<TeamEntity.League, Throwable>>
}
