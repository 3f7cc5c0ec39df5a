package com.evtara.media.sdk.usecase.localnotifications.event

import com.evtara.media.sdk.date.DateFormatter
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.extensions.safeReplace
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.LocalNotificationSetting
import com.evtara.media.sdk.model.localnotifications.LocalNotification
import com.evtara.media.sdk.model.nextgensports.EventStatus
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.response.NextGenScheduleResponse
import com.evtara.media.sdk.repository.localnotifications.TeamScheduleRepository
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.streams.reactive.map
import korlibs.time.DateTimeTz
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single
import java.util.UUID

@Single
internal class TeamEventLocalNotificationsUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val teamScheduleRepository: TeamScheduleRepository,
    dateFormatterFactory: DateFormatterFactory,
    private val imageProviderUseCase: ImageProviderUseCase,
) : TeamEventLocalNotificationsUseCase {

    private val dateFormatter: DateFormatter =
        dateFormatterFactory.createDateFormatter(LocalizedDateTimeFormat.Time)

    override fun eventNotifications(
        setting: LocalNotificationSetting.Team,
        limit: Int,
        now: DateTimeTz
    ): Flow<List<LocalNotification.Event>> {
        // League and team are both resolved from the same sport identifier; if either is unknown
        // the flow emits a single empty list.
        val league = configurationUseCase.getLeague(setting.toSportIdentifier())
        val team = configurationUseCase.getTeam(setting.toSportIdentifier())

        // The repository stream only yields values once filterValue drops non-value states such as
        // pending or error.
        return if (league == null || team == null) flowOf(emptyList())
        else teamScheduleRepository.fetchSchedule(league, team)
            .filterValue()
            .map { response -> buildEventNotifications(response, team, limit, now) }
            .asFlow()
    }

    private fun getTeamLogoUrl(team: TeamEntity.Team): String? =
        imageProviderUseCase.getRemoteImageTeamUrl(team, TEAM_LOGO_SIZE, LogoType.REGULAR)

    private fun SealedGameEventStatus.NextGenGameStatus.getAwayTeam(): TeamEntity.Team? =
        configurationUseCase.getTeam(awayCompetitorId)

    /**
     * Only the first listed station is used; no station gives an empty string.
     */
    private fun SealedGameEventStatus.NextGenGameStatus.getBroadcastStationName(): String =
        eventBroadcastStations.firstOrNull()?.name ?: ""

    private fun SealedGameEventStatus.NextGenGameStatus.getFormattedEventDate(): String =
        dateGMT?.let { dateFormatter.formatDate(it) }.orEmpty()

    private fun SealedGameEventStatus.NextGenGameStatus.getHomeTeam(): TeamEntity.Team? =
        configurationUseCase.getTeam(homeCompetitorId)

    private fun SealedGameEventStatus.NextGenGameStatus.shouldNotify(now: DateTimeTz) =
        isPreGame && isStartingAfter(now)

    private val SealedGameEventStatus.NextGenGameStatus.isPreGame get() = status == EventStatus.PRE_GAME

    private fun SealedGameEventStatus.NextGenGameStatus.isStartingAfter(now: DateTimeTz) =
        dateGMT?.let { it > now } ?: false

    /**
     * Broadcast name and date are passed as null when empty, so an unresolved key stays in the
     * text and the body is then rejected by the brace check.
     */
    private fun SealedGameEventStatus.NextGenGameStatus.buildNotificationBody(template: String) =
        template
            .safeReplace(KEY_AWAY_TEAM_FULL_NAME, getAwayTeam()?.fullName)
            .safeReplace(KEY_AWAY_TEAM_SHORT_NAME, getAwayTeam()?.shortName)
            .safeReplace(KEY_BROADCAST_INFO, getBroadcastStationName().takeIf { it.isNotEmpty() })
            .safeReplace(KEY_EVENT_DATE, getFormattedEventDate().takeIf { it.isNotEmpty() })
            .safeReplace(KEY_HOME_TEAM_FULL_NAME, getHomeTeam()?.fullName)
            .safeReplace(KEY_HOME_TEAM_SHORT_NAME, getHomeTeam()?.shortName)

    /**
     * The limit applies per game date, not to the whole schedule: with two dates and a limit of 3,
     * up to 6 notifications can come out.
     */
    private fun buildEventNotifications(
        response: NextGenScheduleResponse,
        team: TeamEntity.Team,
        eventLimit: Int,
        now: DateTimeTz
    ): List<LocalNotification.Event> = response.events.values
        .map { gameDate -> gameDate.values.flatten() }
        .flatMap { gameEvents ->
            gameEvents
                .filter { it.shouldNotify(now) }
                .take(eventLimit)
                .mapNotNull { gameEvent ->
                    gameEvent.buildNotificationBody(configurationUseCase.localNotificationsConfiguration.eventNotificationBodyTemplate)
                        .takeIf(String::isNotEmpty)
                        ?.takeUnless(REPLACE_KEYS_REGEX::containsMatchIn)
                        ?.let { notificationBody ->
                            gameEvent.dateGMT?.utc?.local?.let { instant ->
                                LocalNotification.Event(
                                    identifier = UUID.randomUUID().toString(),
                                    body = notificationBody,
                                    fireAtUnixMillis = instant.utc.unixMillisLong,
                                    eventId = gameEvent.eventId,
                                    attachmentUrls = listOfNotNull(getTeamLogoUrl(team)),
                                )
                            }
                        }
                }
        }

    private companion object {
        private const val TEAM_LOGO_SIZE: Int = 192
        // All the replacement keys are wrapped inside curly braces, we need to filter out in case some values failed to be parsed
        private val REPLACE_KEYS_REGEX = "[{}]".toRegex()

        private const val KEY_AWAY_TEAM_FULL_NAME: String = "{awayTeamFullName}"

        private const val KEY_AWAY_TEAM_SHORT_NAME: String = "{awayTeamShortName}"

        private const val KEY_BROADCAST_INFO: String = "{broadcastInfo}"

        private const val KEY_EVENT_DATE: String = "{eventDate}"

        private const val KEY_HOME_TEAM_FULL_NAME: String = "{homeTeamFullName}"

        private const val KEY_HOME_TEAM_SHORT_NAME: String = "{homeTeamShortName}"
    }
}
