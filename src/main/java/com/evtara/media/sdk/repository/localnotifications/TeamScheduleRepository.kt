package com.evtara.media.sdk.repository.localnotifications

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.nextgensports.response.NextGenScheduleResponse
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Supplies the upcoming schedule of one team within one league, as a stream of data states.
 */
interface TeamScheduleRepository {
    fun fetchSchedule(league: TeamEntity.League, team: TeamEntity.Team): Publisher<DataState<NextGenScheduleResponse, Throwable>>
}
