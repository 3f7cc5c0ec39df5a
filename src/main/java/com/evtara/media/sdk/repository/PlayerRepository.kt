package com.evtara.media.sdk.repository

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.PlayerBioResponse
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * The bio lookup is keyed by sport, league id and numeric player id together.
 */
interface PlayerRepository {
    fun fetchBio(sportType: Sport, leagueDatacrunchId: String, playerId: Int): Publisher<DataState<PlayerBioResponse, Throwable>>
}
