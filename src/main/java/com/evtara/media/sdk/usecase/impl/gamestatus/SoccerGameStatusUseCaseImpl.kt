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
import com.evtara.media.sdk.usecase.gamestatus.SoccerGameStatusUseCase
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModelType
import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single

@Single
internal class SoccerGameStatusUseCaseImpl(
    videoPlaybackRepository: VideoPlaybackRepository,
    configurationUseCase: ConfigurationUseCase,
    sportEventsRepositoryMapper: SportEventsRepositoryMapper,
    imageProviderUseCase: ImageProviderUseCase,
    highlightsUseCase: HighlightsUseCase,
    environmentUseCase: EnvironmentUseCase,
    brand: Brand,
    timezoneOffsetProvider: TimezoneOffsetProvider,
    dateFormatterFactory: DateFormatterFactory,
    i18N: I18N,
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
    i18N,
),
    SoccerGameStatusUseCase {

    /**
     * Soccer overrides the generic shootout label key with its own translation.
     */
    override fun shootoutKey() = KWordTranslation.SOCCER_SHOOTOUT

    /**
     * Wraps the shootout goals in parentheses, e.g. 4 becomes "(4)"; no shootout gives an empty
     * string.
     */
    override fun shootoutScore(result: TeamResult) = result.shootoutScore?.let { "($it)" } ?: ""

    /**
     * Here isSecondTeam maps straight to away, unlike sportsSpecificAccessibility, which consults
     * isHomeTeamSecond.
     */
    override fun teamNbRedCard(
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
        isSecondTeam: Boolean
    ) = when (gameStatusEvent) {
        is SealedGameEventStatus.GameStatusEvent -> {
            // Missing event-specific data counts as zero red cards, which renders as an empty
            // string.
            redCardCountText(
                nbCard = gameStatusEvent.eventSpecificData
                    ?.let { if (isSecondTeam) it.awayNbRedCards else it.homeNbRedCards } ?: 0
            )
        }
        is SealedGameEventStatus.NextGenGameStatus -> redCardCountText(0)
    }

    /**
     * Zero shows nothing, one shows a single space so the card still renders without a count, and
     * two or more show the number.
     */
    private fun redCardCountText(nbCard: Int) = when (nbCard) {
        0 -> ""
        1 -> " "
        else -> "$nbCard"
    }

    override fun shouldDisplayTeamRedCard(
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
        isSecondTeam: Boolean
    ): Boolean {
        return when (gameStatusEvent) {
            is SealedGameEventStatus.GameStatusEvent -> {
                // A missing count returns false early, so only a known positive count shows the
                // card.
                val nbCard = if (isSecondTeam) {
                    gameStatusEvent.eventSpecificData?.awayNbRedCards
                } else {
                    gameStatusEvent.eventSpecificData?.homeNbRedCards
                } ?: return false
                nbCard > 0
            }

            is SealedGameEventStatus.NextGenGameStatus -> false
        }
    }

    override fun sportsSpecificAccessibility(
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
        type: TeamGameViewModelType,
        firstTeam: TeamEntity,
        secondTeam: TeamEntity
    ): String {
        // Team order depends on the league: when the home team is listed second, the first team
        // takes the away counts.
        val homeTeamSecond = isHomeTeamSecond(leagueDatacrunchId)

        // NextGenGameStatus carries no red-card data, so both counts are null and no red-card text
        // is produced.
        val firstTeamNbRedCards = when (gameStatusEvent) {
            is SealedGameEventStatus.GameStatusEvent -> gameStatusEvent.eventSpecificData?.let { eventSpecificData ->
                if (homeTeamSecond) {
                    eventSpecificData.awayNbRedCards
                } else {
                    eventSpecificData.homeNbRedCards
                }
            }

            is SealedGameEventStatus.NextGenGameStatus -> null
        }
        val secondTeamNbRedCards = when (gameStatusEvent) {
            is SealedGameEventStatus.GameStatusEvent -> gameStatusEvent.eventSpecificData?.let { eventSpecificData ->
                if (homeTeamSecond) {
                    eventSpecificData.homeNbRedCards
                } else {
                    eventSpecificData.awayNbRedCards
                }
            }

            is SealedGameEventStatus.NextGenGameStatus -> null
        }

        // Teams without cards drop out; with none at all the result is an empty string, never
        // null.
        val redCardAccessibility = listOfNotNull(
            redCardAccessibility(
                numberOfRedCards = firstTeamNbRedCards,
                team = firstTeam,
                gameStatusEvent = gameStatusEvent,
                type = type
            ),
            redCardAccessibility(
                numberOfRedCards = secondTeamNbRedCards,
                team = secondTeam,
                gameStatusEvent = gameStatusEvent,
                type = type
            )
        ).joinToString(". ")

        return redCardAccessibility
    }

    /**
     * Text appears only for a positive count while the game is ongoing, or always in the header;
     * e.g. 2 cards gives "shortName: <translated 2 red cards>".
     */
    private fun redCardAccessibility(
        numberOfRedCards: Int?,
        team: TeamEntity,
        gameStatusEvent: SealedGameEventStatus,
        type: TeamGameViewModelType
    ) = numberOfRedCards?.let {
        listOf(
            team.shortName,
            i18N.t(KWordTranslation.RED_CARD_NUMBER_ACCESSIBILITY, it)
        ).joinToString(": ")
    }.takeIf { (gameStatusEvent.status.onGoing || type == TeamGameViewModelType.HEADER) && (numberOfRedCards ?: 0) > 0 }

}
