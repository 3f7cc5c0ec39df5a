package com.evtara.media.sdk.repository.mapper.sports

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Each roster row is a map of string fields; values are never null.
 */
interface RosterRepositoryMapper {
    fun getRoster(
        url: String,
        sportsType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int
    ): Publisher<DataState<List<Map<String, String>>, Throwable>>
}
