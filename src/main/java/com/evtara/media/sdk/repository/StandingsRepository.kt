package com.evtara.media.sdk.repository

import com.evtara.media.sdk.model.datacrunch.stats.standings.Standings
import com.evtara.media.sdk.model.datacrunch.stats.standings.StandingsCupGroup
import com.evtara.media.sdk.model.datacrunch.stats.standings.StandingsWildCard
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * The three standings variants share a URL-driven shape and return lists of their own model.
 */
interface StandingsRepository {
    fun getStandings(url: String): Publisher<DataState<List<Standings>, Throwable>>

    fun getStandingsCupGroup(url: String): Publisher<DataState<List<StandingsCupGroup>, Throwable>>

    fun getStandingsWildCard(url: String): Publisher<DataState<List<StandingsWildCard>, Throwable>>
}
