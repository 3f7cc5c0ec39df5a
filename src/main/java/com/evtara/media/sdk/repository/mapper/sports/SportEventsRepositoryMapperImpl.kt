package com.evtara.media.sdk.repository.mapper.sports

import com.evtara.media.sdk.extensions.mapDataStateValue
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.response.NextGenScheduleV2Response
import com.evtara.media.sdk.model.nextgensports.response.NextGenTournamentStatus
import com.evtara.media.sdk.model.widgets.ScheduleV2Response
import com.evtara.media.sdk.repository.GameStatusRepository
import com.evtara.media.sdk.repository.nextgenstats.NextGenGameStatusRepository
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.EnvironmentUseCase
import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.dralanor.trikot.streams.reactive.just
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class SportEventsRepositoryMapperImpl(
    private val gameStatusRepository: GameStatusRepository,
    private val nextGenGameStatusRepository: NextGenGameStatusRepository,
    private val configurationUseCase: ConfigurationUseCase,
    private val environmentUseCase: EnvironmentUseCase,
) : SportEventsRepositoryMapper {

    override fun getEvent(
        leagueId: String,
        eventId: String,
        maximumNumberOfPlayers: Int?,
        nextGenEventId: String?,
    ): Publisher<DataState<SealedGameEventStatus, Throwable>> {
        // When there is no current configuration or no matching league, a single error state is
        // emitted instead of throwing, so subscribers always get a DataState.
        return configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(leagueId)?.let { league ->
            getEvent(
                league,
                nextGenEventId?.let {
                    // The next-gen event id is used only when the league is on the next-gen API.
                    // Otherwise, or when it is null, the plain eventId is used.
                    when {
                        league.useNextGenSportsApi -> it
                        else -> null
                    }
                } ?: eventId,
                maximumNumberOfPlayers,
            )
        } ?: just(DataState.error(Throwable("No league found in current configuration matching id: $leagueId")))
    }

    /**
     * sport and association are ignored, and the lookup goes through the configured league by
     * datacrunch id. nextGenEventId takes its default value here.
     */
    override fun getTournament(
        sport: Sport,
        leagueDatacrunchId: String,
        association: String,
        eventId: String,
        playerIds: String?,
        nbPlayersToDisplay: Int?,
    ) = getTournament(leagueDatacrunchId, eventId, playerIds, nbPlayersToDisplay)

    override fun getTournament(
        leagueId: String,
        eventId: String,
        playerIds: String?,
        maximumNumberOfPlayers: Int?,
        nextGenEventId: String?,
    ) = configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(leagueId)?.let { league ->
        if (league.useNextGenSportsApi) {
            // The next-gen path is a Flow, so it is adapted to a Publisher to match the legacy
            // branch's return type. The league's datacrunchId is sent here even when a
            // scoreboardQuery is configured.
            nextGenGameStatusRepository.getTournament(
                league.sportType,
                league.datacrunchId,
                nextGenEventId ?: eventId,
                maximumNumberOfPlayers,
            ).asPublisher().mapDataStateValue { it.forceLiveTournament() }
        } else {
            gameStatusRepository.getTournament(
                league.sportType,
                league.cmsIdentifiers?.scoreboardQuery ?: league.datacrunchId,
                leagueId,
                eventId,
                playerIds,
                maximumNumberOfPlayers,
            ).mapDataStateValue { it.forceLiveTournamentEvent() }
        }
    } ?: just(DataState.error(Throwable("No league found in current configuration matching id: $leagueId")))

    override fun getEvent(
        league: TeamEntity.League,
        eventId: String,
        nbPlayersToDisplay: Int?,
    ): Publisher<DataState<SealedGameEventStatus, Throwable>> = if (league.useNextGenSportsApi) {
        nextGenGameStatusRepository.getEvent(
            league.sportType,
            league.cmsIdentifiers?.scoreboardQuery ?: league.datacrunchId,
            eventId,
            nbPlayersToDisplay,
        ).asPublisher().mapDataStateValue { it.forceLiveNextGenStatus() }
    } else {
        gameStatusRepository.getEvent(
            league.sportType,
            league.cmsIdentifiers?.scoreboardQuery ?: league.datacrunchId,
            eventId,
            nbPlayersToDisplay,
        ).mapDataStateValue { it.forceLiveGameEvent() }
    }

    private fun SealedGameEventStatus.NextGenGameStatus.forceLiveNextGenStatus() = forceLiveGameStatus()

    private fun SealedGameEventStatus.GameStatusEvent.forceLiveGameEvent() = forceLivePlayerStatus()

    /**
     * The environment flag is read once per list, so every event in one emission is treated the
     * same way.
     */
    private fun List<SealedGameEventStatus.GameStatusEvent>.forceLiveEventList() = if (environmentUseCase.currentEnvironment.forceLiveEvent) {
        map { event -> event.forceLivePlayerStatus() }
    } else {
        this
    }

    private fun List<ScheduleV2Response>.toNextGenSchedules() = this.map {
        // The legacy schedule carries no values for the flag and nullable field of the next-gen
        // model, so they are filled with false and null. English and French text are split into
        // separate fields.
        NextGenScheduleV2Response(
            it.eventId,
            it.eventStatus.en,
            it.eventStatus.fr,
            it.eventName.en,
            it.eventName.fr,
            it.startDate,
            it.endDate,
            it.champion,
            it.championShortName,
            it.venueSeoId,
            it.countrySeoId,
            false,
            it.isActive,
            null,
            it.winningTime,
            it.seoIdentifier,
        )
    }

    private fun SealedGameEventStatus.NextGenTournament.forceLiveTournament() = forceLivePlayerStatus()

    private fun SealedGameEventStatus.GameStatusEvent.forceLiveTournamentEvent() = forceLivePlayerStatus()

    // When the environment forces live events, the status is overridden with the live value (2).
    private fun SealedGameEventStatus.SealedPlayerEventStatus.forceLivePlayerStatus() = if (environmentUseCase.currentEnvironment.forceLiveEvent) {
        when (this) {
            is SealedGameEventStatus.GameStatusEvent -> copy(statusId = 2)
            is SealedGameEventStatus.NextGenTournament -> copy(statusId = 2)
        }
    } else {
        this
    }

    // When the environment forces live events, the status is overridden with the live value (2).
    private fun SealedGameEventStatus.forceLiveGameStatus() = if (environmentUseCase.currentEnvironment.forceLiveEvent) {
        when (this) {
            is SealedGameEventStatus.GameStatusEvent -> copy(statusId = 2)
            is SealedGameEventStatus.NextGenGameStatus -> copy(event = event.copy(statusId = 2))
            is SealedGameEventStatus.NextGenTournament -> copy(statusId = 2)
        }
    } else {
        this
    }

    override fun fetchEventTimeline(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ) = gameStatusRepository.fetchEventTimeline(
        url,
        sportType,
        leagueDatacrunchId,
        eventId,
    )

    override fun getEventPlayerStats(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ) = configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(leagueDatacrunchId)?.let { league ->
        if (league.useNextGenSportsApi) {
            nextGenGameStatusRepository.getEventPlayerStats(
                url,
                league.sportType,
                league.datacrunchId,
                eventId,
            ).mapValue {
                // Next-gen player stats are converted to the datacrunch shape so callers get one
                // response type. The team order follows the sport's isHomeTeamSecond flag.
                it.toDatacrunchResponse(isHomeTeamSecond = sportType.isHomeTeamSecond)
            }.asPublisher()
        } else {
            // The legacy branch passes the caller's sportType and id straight through, not the
            // values from the configured league.
            gameStatusRepository.getEventPlayerStats(
                url,
                sportType,
                leagueDatacrunchId,
                eventId,
            )
        }
    } ?: just(DataState.error(Throwable("No league found in current configuration matching id: $leagueDatacrunchId")))

    override fun getEventTeamStats(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ) = gameStatusRepository.getEventTeamStats(
        url,
        sportType,
        leagueDatacrunchId,
        eventId,
    )

    override fun getEventVideoHighlights(
        url: String?,
        sport: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        requestType: DataSourceRequest.Type,
    ) = gameStatusRepository.getEventVideoHighlights(
        url,
        sport,
        leagueDatacrunchId,
        eventId,
        requestType,
    )

    /**
     * Events always come from the legacy repository, whatever the league's next-gen flag is.
     */
    override fun getEvents(
        leagueDatacrunchId: String,
        eventIds: String,
        maxNumberOfEvents: Int,
    ): Publisher<DataState<List<SealedGameEventStatus>, Throwable>> = configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(leagueDatacrunchId)?.let { league ->
        gameStatusRepository.getEvents(
            league.sportType,
            league.cmsIdentifiers?.scoreboardQuery ?: league.datacrunchId,
            eventIds,
            maxNumberOfEvents,
        ).mapDataStateValue { list ->
            list.forceLiveEventList()
        }
    } ?: just(DataState.error(Throwable("No league found in current configuration matching id: $leagueDatacrunchId")))

    override fun getScheduleLeagueSeason(
        sport: Sport,
        leagueDatacrunchId: String,
        association: String,
    ): Flow<DataState<List<NextGenScheduleV2Response>, Throwable>> = configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(leagueDatacrunchId)?.let { league ->
        if (league.useNextGenSportsApi) {
            nextGenGameStatusRepository.getScheduleLeagueSeason(
                sport,
                leagueDatacrunchId,
            )
        } else {
            // Legacy schedules are converted to the next-gen model so both branches emit the same
            // list type. The result is adapted from Publisher to Flow.
            gameStatusRepository.getScheduleLeagueSeason(
                sport,
                leagueDatacrunchId,
                association,
            ).mapData { data ->
                data.toNextGenSchedules()
            }.asFlow()
        }
    } ?: flowOf(DataState.error(Throwable("No league found in current configuration matching id: $leagueDatacrunchId")))

    /**
     * The next-gen path ignores playerIds and maximumNumberOfPlayers.
     */
    override fun getTournamentStatus(
        leagueId: String,
        eventId: String,
        playerIds: String?,
        maximumNumberOfPlayers: Int?,
    ) = configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(leagueId)?.let { league ->
        if (league.useNextGenSportsApi) {
            nextGenGameStatusRepository.getTournamentStatus(
                league.sportType,
                league.datacrunchId,
                eventId,
            )
        } else {
            // The legacy tournament response is reduced to a status object, with the first key of
            // the status map as the status value. An empty map yields an empty string, not an
            // error.
            gameStatusRepository.getTournament(
                league.sportType,
                league.cmsIdentifiers?.scoreboardQuery ?: league.datacrunchId,
                leagueId,
                eventId,
                playerIds,
                maximumNumberOfPlayers,
            ).asFlow().mapValue { r ->
                NextGenTournamentStatus(r.eventId, r.status.keys.firstOrNull().orEmpty())
            }
        }
    } ?: flowOf(DataState.error(Throwable("No league found in current configuration matching id: $leagueId")))
}
