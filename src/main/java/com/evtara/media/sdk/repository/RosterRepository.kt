package com.evtara.media.sdk.repository

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Each roster entry is an untyped string map, so readers must handle missing keys.
 */
interface RosterRepository {
    fun getRoster(
        url: String,
        sportsType: Sport,
        leagueDataCrunchId: String,
        competitorId: Int
    ): Publisher<DataState<List<Map<String, String>>, Throwable>>
}
