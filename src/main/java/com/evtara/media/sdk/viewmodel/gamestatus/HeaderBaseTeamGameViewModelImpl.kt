package com.evtara.media.sdk.viewmodel.gamestatus

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.extensions.capitalize
import com.evtara.media.sdk.extensions.richText
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.TeamIdentifier
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusNavigationData
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsNavigationData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText
import org.reactivestreams.Publisher

/**
 * Header variant of the team game view model, passing true to the base class along with the HEADER
 * type.
 */
class HeaderBaseTeamGameViewModelImpl(
    params: BaseGameViewModelParams,
    gameStatusNavigationData: GameStatusNavigationData,
    genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    gameStatusEvent: Publisher<DataState<SealedGameEventStatus.SealedTeamEventStatus, Throwable>>,
    watchAction: ViewModelAction?,
    lightContrast: Boolean = false,
    supportHeaderInfo: Boolean = false,
    gameStatusListener: GameStatusListener?,
    private val teamNavigationEnabled: Boolean = true,
    private val dateFormatterFactory: DateFormatterFactory,
    themeProvider: ThemeProvider,
    logoType: LogoType? = null,
    private val leagueEventDetailsNavigationData: LeagueEventDetailsNavigationData?
) : BaseTeamGameViewModelImpl(
    params,
    gameStatusNavigationData,
    genericTeamGameStatusUseCase,
    TeamGameViewModelType.HEADER,
    gameStatusEvent,
    watchAction,
    true,
    lightContrast,
    themeProvider,
    logoType
) {
    /**
     * Kept so the team buttons and score text can read the league datacrunch id.
     */
    private val navigationData = gameStatusNavigationData

    override val gameScore = label {
        richText = gameStatusEventData.switchMap {
            when {
                // A score replaces the time text only when the use case says the score should be
                // displayed for this event.
                genericTeamGameStatusUseCase.shouldDisplayScore(it) -> createScoreText(it)
                else -> getTimeRichText(it)
            }
        }
    }

    override val eventOdds = label {
        val eventOddsText = getEventOddsRichText(i18N)
        richText = eventOddsText
        // Hidden when the odds text is empty or the header does not support extra info.
        hidden = eventOddsText.map { it.text.isEmpty() || !supportHeaderInfo }
    }

    override val eventDate = label {
        val eventDateText = createSeriesStatusText()
        richText = eventDateText
        // Hidden when no date could be formatted or the header does not support extra info.
        hidden = eventDateText.map { it.text.isEmpty() || !supportHeaderInfo }
    }

    override val venue = label {
        val venueText = createVenueText()
        richText = venueText
        // The venue is only shown while the odds are hidden
        hidden = venueText.safeCombine(eventOdds.hidden).map {
            // it.second is the odds hidden flag, so the venue shows only when odds are hidden, the
            // venue text is not empty and header info is supported.
            !it.second || it.first.text.isEmpty() || !supportHeaderInfo
        }
    }

    override val firstTeamButton = createTeamButton(
        firstTeam,
        gameStatusListener,
        { handleFirstTeamNavigation(gameStatusListener, it) }
    )

    override val firstTeamAccessibilityAction = firstTeam.map {
        toFirstTeamAccessibility(it)
    }

    override val secondTeamButton = createTeamButton(
        secondTeam,
        gameStatusListener,
        { handleSecondTeamNavigation(gameStatusListener, it) }
    )

    override val secondTeamAccessibilityAction = secondTeam.map {
        toSecondTeamAccessibility(it)
    }

    private fun toFirstTeamAccessibility(team: TeamEntity) =
        createAccessibilityData(team)

    private fun handleFirstTeamNavigation(listener: GameStatusListener?, identifier: TeamIdentifier) {
        listener?.navigateToTeamDetails(identifier)
    }

    private fun toSecondTeamAccessibility(team: TeamEntity) =
        createAccessibilityData(team)

    private fun handleSecondTeamNavigation(listener: GameStatusListener?, identifier: TeamIdentifier) {
        listener?.navigateToTeamDetails(identifier)
    }

    private fun createTeamButton(
        teamFlow: Publisher<TeamEntity>,
        gameStatusListener: GameStatusListener?,
        navigateCallback: (TeamIdentifier) -> Unit
    ) = button {
        // With team navigation disabled the button still renders but its action is None for every
        // team, and only teams of type TeamEntity.Team ever get a navigating action.
        action = when {
            teamNavigationEnabled -> teamFlow.map { team ->
                when (team) {
                    is TeamEntity.Team -> ViewModelAction {
                        val competitorId = findCompetitorId(team)
                        // The competitor id from the league event details takes precedence;
                        // without a match the team's own identifier for this league is used
                        // instead.
                        val identifier = competitorId?.let { competitorId ->
                            TeamIdentifier(team.id, competitorId, navigationData.leagueDatacrunchId)
                        }
                            ?: team.toIdentifier(navigationData.leagueDatacrunchId)
                        navigateCallback(identifier)
                    }
                    else -> ViewModelAction.none
                }
            }
            else -> just(ViewModelAction.none)
        }
        // The button is hidden whenever no listener is given, because navigation goes through that
        // listener.
        hidden = just(gameStatusListener == null)
    }

    private fun createVenueText(): Publisher<RichText> {
        // The style follows the light contrast setting, using the series status appearance or its
        // light variant.
        return gameStatusEventData.safeCombine(
            getLightContrastResourceTransform(
                ZenvaZoTextAppearanceResource.GAME_STATUS_SERIES_STATUS,
                ZenvaZoTextAppearanceResource.GAME_STATUS_SERIES_STATUS_LIGHT
            )
        )
            .map {
                val sealedEvent = it.first
                val venue = when (sealedEvent) {
                    is SealedGameEventStatus.NextGenGameStatus -> {
                        sealedEvent.event.venue
                    }
                    is SealedGameEventStatus.GameStatusEvent -> {
                        sealedEvent.venue
                    }
                } ?: ""

                richText(venue, it.second)
            }
    }

    private fun createSeriesStatusText(): Publisher<RichText> {
        return gameStatusEventData.safeCombine(
            getLightContrastResourceTransform(
                ZenvaZoTextAppearanceResource.GAME_STATUS_SERIES_STATUS,
                ZenvaZoTextAppearanceResource.GAME_STATUS_SERIES_STATUS_LIGHT
            )
        )
            .map {
                val event = it.first
                // A null date formats to an empty string, which hides the date label, and the
                // first letter is capitalized.
                val annotation = dateFormatterFactory.createDateFormatter(LocalizedDateTimeFormat.LongDate)
                    .formatNullableDate(event.dateGMT, true).orEmpty().capitalize()
                richText(annotation, it.second)
            }
    }

    /**
     * Returns null when no league event details are given or the team matches neither the home nor
     * the away competitor id, and home is checked first.
     */
    private fun findCompetitorId(teamEntity: TeamEntity.Team): Int? =
        leagueEventDetailsNavigationData?.let {
            when {
                teamEntity.hasCompetitorId(it.homeCompetitorId) -> it.homeCompetitorId
                teamEntity.hasCompetitorId(it.awayCompetitorId) -> it.awayCompetitorId
                else -> null
            }
        }

    private fun createScoreText(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Publisher<RichText> =
        getLightContrastResourceTransform(
            ZenvaZoTextAppearanceResource.GAME_STATUS_SCORE,
            ZenvaZoTextAppearanceResource.GAME_STATUS_SCORE_LIGHT
        ).map {
            richText(genericTeamGameStatusUseCase.getScore(gameStatusEvent, navigationData.leagueDatacrunchId), it)
        }

    private fun createAccessibilityData(teamEntity: TeamEntity): AccessibilityViewData =
        AccessibilityViewData(when {
            // The accessibility label carries the team's full name only while team navigation is
            // enabled, otherwise it is null.
            teamNavigationEnabled -> teamEntity.fullName
            else -> null
        })
}
