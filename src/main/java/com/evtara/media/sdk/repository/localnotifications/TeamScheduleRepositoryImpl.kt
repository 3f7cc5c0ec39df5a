package com.evtara.media.sdk.repository.localnotifications

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.nextgensports.response.NextGenScheduleResponse
import com.evtara.media.sdk.repository.mapper.sports.WidgetsRepositoryMapper
import com.dralanor.trikot.datasources.DataState
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class TeamScheduleRepositoryImpl(
    private val widgetsRepositoryMapper: WidgetsRepositoryMapper
) : TeamScheduleRepository {
    /**
     * Picks the URL template by the league's API flag; the other three arguments are passed on the
     * same way in both branches.
     */
    override fun fetchSchedule(league: TeamEntity.League, team: TeamEntity.Team): Publisher<DataState<NextGenScheduleResponse, Throwable>> =
        if (league.useNextGenSportsApi) {
            widgetsRepositoryMapper.getSchedule(
                NEXT_GEN_SCOREBOARD_URL,
                league.sportType,
                league.datacrunchId,
                team.mainLeagueCompetitorId
            )
        } else {
            widgetsRepositoryMapper.getSchedule(
                LEGACY_SCOREBOARD_URL,
                league.sportType,
                league.datacrunchId,
                team.mainLeagueCompetitorId
            )
        }

    /**
     * The template constants below run past the line-length limit, so that check is switched off
     * for the companion.
     */
    @Suppress("MaxLineLength")
    private companion object {
        @Deprecated("Hardcoded scoreboard URL")
        const val LEGACY_SCOREBOARD_URL = "sports/{model.sportType}/leagues/{model.cmsId.datacrunch}/schedule/competitors/{model.competitorId}?type=json&brand={brand}"
        @Deprecated("Hardcoded scoreboard URL")
        const val NEXT_GEN_SCOREBOARD_URL = "schedule/sports/{model.sportType}/leagues/{model.cmsId.datacrunch}?brand={brand}&competitorId={model.competitorId}&lang={lang}"
    }
}
