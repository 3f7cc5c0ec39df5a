package com.evtara.media.sdk.usecase.impl.gamestatus

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.nextgensports.HockeySpecialTeamState
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.repository.VideoPlaybackRepository
import com.evtara.media.sdk.repository.mapper.sports.SportEventsRepositoryMapper
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.EnvironmentUseCase
import com.evtara.media.sdk.usecase.HighlightsUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.gamestatus.HockeyGameStatusUseCase
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModelType
import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single

/**
 * Hockey flavour of the generic team game status use case; only empty-net and power-play handling
 * differ from the parent.
 */
@Single
internal class HockeyGameStatusUseCaseImpl(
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
    HockeyGameStatusUseCase {

    /**
     * A null flag counts as no empty net, so missing data never announces one.
     */
    override fun hasEmptyNet(teamSpecialState: HockeySpecialTeamState): Boolean =
        teamSpecialState.hasEmptyNet == true

    override fun sportsSpecificAccessibility(
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
        type: TeamGameViewModelType,
        firstTeam: TeamEntity,
        secondTeam: TeamEntity,
    ): String? {
        // Each part is optional; parts join with ". ", and when all three are null the empty join
        // becomes null rather than an empty string.
        return listOfNotNull(
            powerPlayAccessibility(leagueDatacrunchId, gameStatusEvent, firstTeam, secondTeam),
            emptyNetAccessibility(getFirstTeamSpecialState(leagueDatacrunchId, gameStatusEvent), firstTeam),
            emptyNetAccessibility(getSecondTeamSpecialState(leagueDatacrunchId, gameStatusEvent), secondTeam),
        ).joinToString(". ").takeIf { it.isNotEmpty() }
    }

    /**
     * A null state yields no text, so a team without special-state data is silently skipped.
     */
    private fun emptyNetAccessibility(state: HockeySpecialTeamState?, team: TeamEntity): String? = if (state != null && hasEmptyNet(state)) {
        listOf(
            team.shortName,
            i18N.get(KWordTranslation.GAME_EMPTY_NET_ACCESSIBILITY)
        ).joinToString(" ")
    } else {
        null
    }

    private fun powerPlayAccessibility(
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
        firstTeam: TeamEntity,
        secondTeam: TeamEntity
    ): String? {
        val firstTeamSpecialState = getFirstTeamSpecialState(leagueDatacrunchId, gameStatusEvent)
        val secondTeamSpecialState = getSecondTeamSpecialState(leagueDatacrunchId, gameStatusEvent)

        // Both states are required because the sentence compares the two strengths; one missing
        // state drops the whole power-play phrase.
        return if (firstTeamSpecialState == null || secondTeamSpecialState == null) {
            null
        } else {
            val firstTeamStrength = firstTeamSpecialState.strength?.toInt()
            val secondTeamStrength = secondTeamSpecialState.strength?.toInt()
            when {
                // Strength is only spoken as a pair, e.g. "5 versus 4"; a null on either side
                // suppresses it.
                firstTeamStrength == null || secondTeamStrength == null -> null
                // The first team wins when both are flagged as power play; the team on the power
                // play is always named and spoken first.
                firstTeamSpecialState.strengthType == HockeySpecialTeamState.StrengthType.POWER_PLAY -> listOf(
                    i18N.get(KWordTranslation.GAME_TEAM_POWER_PLAY_ACCESSIBILITY),
                    firstTeam.shortName,
                    "$firstTeamStrength",
                    i18N.get(KWordTranslation.VERSUS),
                    "$secondTeamStrength",
                ).joinToString(" ")

                // Order is swapped so the advantaged team leads, e.g. away on power play at 5 vs 4
                // reads "... away 5 versus 4".
                secondTeamSpecialState.strengthType == HockeySpecialTeamState.StrengthType.POWER_PLAY -> listOf(
                    i18N.get(KWordTranslation.GAME_TEAM_POWER_PLAY_ACCESSIBILITY),
                    secondTeam.shortName,
                    "$secondTeamStrength",
                    i18N.get(KWordTranslation.VERSUS),
                    "$firstTeamStrength",
                ).joinToString(" ")

                else -> listOf(
                    "$firstTeamStrength",
                    i18N.get(KWordTranslation.VERSUS),
                    "$secondTeamStrength",
                ).joinToString(" ")
            }
        }
    }

}
