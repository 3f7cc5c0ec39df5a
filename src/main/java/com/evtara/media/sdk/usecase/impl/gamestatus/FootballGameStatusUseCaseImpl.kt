package com.evtara.media.sdk.usecase.impl.gamestatus

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.TeamResult
import com.evtara.media.sdk.repository.VideoPlaybackRepository
import com.evtara.media.sdk.repository.mapper.sports.SportEventsRepositoryMapper
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.EnvironmentUseCase
import com.evtara.media.sdk.usecase.HighlightsUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.gamestatus.FootballGameStatusUseCase
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModelType
import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single

@Single
class FootballGameStatusUseCaseImpl(
    videoPlaybackRepository: VideoPlaybackRepository,
    configurationUseCase: ConfigurationUseCase,
    sportEventsRepositoryMapper: SportEventsRepositoryMapper,
    imageProviderUseCase: ImageProviderUseCase,
    highlightsUseCase: HighlightsUseCase,
    environmentUseCase: EnvironmentUseCase,
    brand: Brand,
    timezoneOffsetProvider: TimezoneOffsetProvider,
    dateFormatterFactory: DateFormatterFactory,
    i18N: I18N
) : GenericTeamGameStatusUseCaseImpl(
    videoPlaybackRepository,
    configurationUseCase,
    sportEventsRepositoryMapper,
    imageProviderUseCase,
    highlightsUseCase,
    environmentUseCase,
    brand,
    timezoneOffsetProvider,
    dateFormatterFactory,
    i18N
), FootballGameStatusUseCase {
    /**
     * Only GameStatusEvent carries possession data; NextGenGameStatus never reports possession.
     */
    private fun competitorHasPossession(teamResult: TeamResult, gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Boolean {
        return when (gameStatusEvent) {
            is SealedGameEventStatus.GameStatusEvent -> gameStatusEvent.eventSpecificData?.possessionCompetitorId == teamResult.competitor?.competitorId
            is SealedGameEventStatus.NextGenGameStatus -> false
        }
    }

    // Remaining timeouts paired with the total of 3, or (0, 0) when unknown or not in progress
    private fun timeoutsWithDefault(
        timeoutsLeft: Int?,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
    ): Pair<Int, Int> {
        // Timeouts are only meaningful while in progress; a value that failed to parse arrives
        // here as null.
        return if (timeoutsLeft != null && gameStatusEvent.status.inProgress) {
            Pair(timeoutsLeft, 3)
        } else {
            // A total of 0 is the "unknown" signal that sportsSpecificAccessibility checks for.
            Pair(0, 0)
        }
    }

    override fun firstTeamHasPossession(
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
    ): Boolean = competitorHasPossession(getFirstTeamResult(leagueDatacrunchId, gameStatusEvent), gameStatusEvent)

    /**
     * Red zone counts only for the team holding the ball, so at most one team shows it at a time.
     */
    override fun firstTeamIsInRedZone(
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
    ): Boolean =
        firstTeamHasPossession(leagueDatacrunchId, gameStatusEvent) &&
            when (gameStatusEvent) {
                is SealedGameEventStatus.GameStatusEvent -> gameStatusEvent.eventSpecificData?.redZone == true
                is SealedGameEventStatus.NextGenGameStatus -> false
            }

    override fun getFirstTeamTimeouts(
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
    ): Pair<Int, Int> =
        timeoutsWithDefault(
            getFirstTeamResult(leagueDatacrunchId, gameStatusEvent).timeoutsLeft?.toIntOrNull(),
            gameStatusEvent,
        )

    override fun getSecondTeamTimeouts(
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
    ): Pair<Int, Int> =
        timeoutsWithDefault(
            getSecondTeamResult(leagueDatacrunchId, gameStatusEvent).timeoutsLeft?.toIntOrNull(),
            gameStatusEvent,
        )

    override fun secondTeamHasPossession(
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
    ): Boolean = competitorHasPossession(getSecondTeamResult(leagueDatacrunchId, gameStatusEvent), gameStatusEvent)

    override fun secondTeamIsInRedZone(
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
    ): Boolean =
        secondTeamHasPossession(leagueDatacrunchId, gameStatusEvent) &&
            when (gameStatusEvent) {
                is SealedGameEventStatus.GameStatusEvent -> gameStatusEvent.eventSpecificData?.redZone == true
                is SealedGameEventStatus.NextGenGameStatus -> false
            }

    override fun sportsSpecificAccessibility(
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
        type: TeamGameViewModelType,
        firstTeam: TeamEntity,
        secondTeam: TeamEntity,
    ): String? {
        // Accessibility text is produced only while the game is ongoing; otherwise null, so no
        // football details are read out.
        if (!gameStatusEvent.status.onGoing) {
            return null
        }

        // A total of 0 marks unknown timeouts or a game not in progress, so no timeout phrase is
        // built for that team.
        val firstTimeout =
            getFirstTeamTimeouts(leagueDatacrunchId, gameStatusEvent)
                .takeIf { it.second != 0 }
                ?.first
        val secondTimeout =
            getSecondTeamTimeouts(leagueDatacrunchId, gameStatusEvent)
                .takeIf { it.second != 0 }
                ?.first
        val possessionTeam =
            when {
                // First team is checked first, so if both match, possession is attributed to the
                // first team.
                firstTeamHasPossession(leagueDatacrunchId, gameStatusEvent) -> firstTeam.shortName
                secondTeamHasPossession(leagueDatacrunchId, gameStatusEvent) -> secondTeam.shortName
                else -> null
            }
        val downAndDistance = when (gameStatusEvent) {
            is SealedGameEventStatus.GameStatusEvent -> gameStatusEvent.eventSpecificData?.localizedDownAndDistanceShort?.get(brand)
            is SealedGameEventStatus.NextGenGameStatus -> null
        }
        val location = when (gameStatusEvent) {
            is SealedGameEventStatus.GameStatusEvent -> gameStatusEvent.eventSpecificData?.fieldPosition
            is SealedGameEventStatus.NextGenGameStatus -> null
        }
        val downAndDistanceString = when {
            // Down and distance is read only when possession, the brand's down-and-distance text
            // and field position are all known, e.g. "TOR, 2nd & 5, MTL 35".
            possessionTeam != null && downAndDistance != null && location != null -> listOf(possessionTeam, downAndDistance, location).joinToString(", ")
            else -> null
        }
        val firstTeamTimeoutsString =
            firstTimeout?.let {
                "${firstTeam.shortName}, ${i18N.t(KWordTranslation.TIMEOUT_NUMBER_ACCESSIBILITY, it)}"
            }
        val secondTeamTimeouts =
            secondTimeout?.let {
                "${secondTeam.shortName}, ${i18N.t(KWordTranslation.TIMEOUT_NUMBER_ACCESSIBILITY, it)}"
            }

        // Missing parts are dropped before joining with ". ", so an empty string results when
        // nothing is known.
        return listOfNotNull(downAndDistanceString, firstTeamTimeoutsString, secondTeamTimeouts).joinToString(". ")
    }
}
