package com.evtara.media.sdk.viewmodel.gamestatus

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.richText
import com.evtara.media.sdk.extensions.toColor
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.TeamResult
import com.evtara.media.sdk.resource.ZenvaZoColorResource
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.resource.ColorResourceProvider
import com.evtara.media.sdk.usecase.gamestatus.FootballGameStatusUseCase
import com.evtara.media.sdk.viewmodel.components.scoreboardImageResource
import com.evtara.media.sdk.viewmodel.components.scoreboardLabelHiddenWhenEmpty
import com.evtara.media.sdk.viewmodel.components.scoreboardLabelRichTextHiddenWhenEmpty
import com.evtara.media.sdk.viewmodel.components.mutable.MutableScoreboardListViewModel
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform
import org.reactivestreams.Publisher

/**
 * Scoreboard view model for football: field position, down and distance, possession icon and
 * timeouts for each team, each derived from the shared game status stream.
 */
internal class FootballGameViewModelImpl(
    private val leagueDatacrunchId: String,
    private val footballGameStatusUseCase: FootballGameStatusUseCase,
    private val brand: Brand,
    colorResourceProvider: ColorResourceProvider,
    baseImplementation: BaseTeamGameViewModelImpl
): GenericGameStatusViewModelImpl(baseImplementation), FootballGameViewModel {

    override val firstTeamCriticalCondition = scoreboardLabelHiddenWhenEmpty(
        value = observeFirstTeamFieldPosition(),
        teamGameStatusEventValue?.let { firstTeamFieldPosition(it).isEmpty() } ?: false
    ).apply {
        // Text and background colors follow the red-zone flag separately from the label text, so
        // the highlight can change while the position stays the same.
        setTextColor(
            statePublisher = observeFirstTeamInRedZone().map {
                firstTeamCriticalTextColor(colorResourceProvider, it)
            }
        )
        setBackgroundColor(
            statePublisher = observeFirstTeamInRedZone().map {
                firstTeamCriticalBackgroundColor(colorResourceProvider, it)
            }
        )
    }
    override val secondTeamCriticalCondition = scoreboardLabelHiddenWhenEmpty(
        value = observeSecondTeamFieldPosition(),
        teamGameStatusEventValue?.let { secondTeamFieldPosition(it).isEmpty() } ?: false
    ).apply {
        setTextColor(
            statePublisher = observeSecondTeamInRedZone().map {
                secondTeamCriticalTextColor(colorResourceProvider, it)
            }
        )
        setBackgroundColor(
            statePublisher = observeSecondTeamInRedZone().map {
                secondTeamCriticalBackgroundColor(colorResourceProvider, it)
            }
        )
    }

    override val firstTeamSpecialCondition = scoreboardLabelRichTextHiddenWhenEmpty(
        value = observeFirstTeamSpecialCondition(),
        teamGameStatusEventValue?.let { firstTeamDownAndDistance(it).isEmpty() } ?: false
    )
    override val firstTeamPossessionImage = scoreboardImageResource(
        imageResource = ZenvaZoImageResources.FOOTBALL_ICON
    ).apply {
        hidden = teamGameStatusEventData.map { isFirstTeamWithoutPossession(it) }
        // Always-hidden is decided once from the current event value at construction; later
        // possession changes only toggle the regular hidden state above.
        isAlwaysHidden = teamGameStatusEventValue?.let { !footballGameStatusUseCase.firstTeamHasPossession(leagueDatacrunchId, it) } ?: false
    }

    /**
     * A team whose current event reports zero allowed timeouts never shows the row; with no
     * current event it is left visible-capable.
     */
    override val firstTeamTimeouts = createTimeoutsListModel(
        publisher = observeFirstTeamTimeouts(),
        alwaysHidden = teamGameStatusEventValue?.let { getFirstTeamTimeoutCount(it) == 0 } ?: false
    )

    override val secondTeamSpecialCondition = scoreboardLabelRichTextHiddenWhenEmpty(
        value = observeSecondTeamSpecialCondition(),
        teamGameStatusEventValue?.let { secondTeamDownAndDistance(it).isEmpty() } ?: false
    )

    override val secondTeamPossessionImage = scoreboardImageResource(
        imageResource = ZenvaZoImageResources.FOOTBALL_ICON
    ).apply {
        hidden = teamGameStatusEventData.map { isSecondTeamWithoutPossession(it) }
        isAlwaysHidden = teamGameStatusEventValue?.let { !footballGameStatusUseCase.secondTeamHasPossession(leagueDatacrunchId, it) } ?: false
    }

    override val secondTeamTimeouts = createTimeoutsListModel(
        publisher = observeSecondTeamTimeouts(),
        alwaysHidden = teamGameStatusEventValue?.let { getSecondTeamTimeoutCount(it) == 0 } ?: false
    )

    /**
     * Field position is shown only for the team with possession; NextGenGameStatus carries no
     * field position, so it and any missing data collapse to an empty string, which hides the
     * label.
     */
    private fun firstTeamFieldPosition(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): String {
        return when {
            footballGameStatusUseCase.firstTeamHasPossession(leagueDatacrunchId, gameStatusEvent) -> {
                when (gameStatusEvent) {
                    is SealedGameEventStatus.GameStatusEvent -> gameStatusEvent.eventSpecificData?.fieldPosition
                    is SealedGameEventStatus.NextGenGameStatus -> null
                }
            }
            else -> null
        } ?: ""
    }

    private fun observeSecondTeamFieldPosition(): Publisher<String> {
        return teamGameStatusEventData.map { secondTeamFieldPosition(it) }
    }
    private fun secondTeamFieldPosition(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): String {
        return when {
            footballGameStatusUseCase.secondTeamHasPossession(leagueDatacrunchId, gameStatusEvent) -> {
                when (gameStatusEvent) {
                    is SealedGameEventStatus.GameStatusEvent -> gameStatusEvent.eventSpecificData?.fieldPosition
                    is SealedGameEventStatus.NextGenGameStatus -> null
                }
            }
            else -> null
        } ?: ""
    }

    private fun observeSecondTeamSpecialCondition(): Publisher<RichText> {
        return teamGameStatusEventData.map { richText(secondTeamDownAndDistance(it), TextAppearanceResourceTransform(ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_SPECIAL_CONDITION)) }
    }
    /**
     * Same rule as field position: empty unless this team has possession and the event is a
     * GameStatusEvent, with text translated into the brand locale.
     */
    private fun secondTeamDownAndDistance(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): String {
        return when {
            footballGameStatusUseCase.secondTeamHasPossession(leagueDatacrunchId, gameStatusEvent) -> {
                when (gameStatusEvent) {
                    is SealedGameEventStatus.GameStatusEvent -> gameStatusEvent.eventSpecificData?.localizedDownAndDistanceShort?.getTranslatedValue(brand.locale)
                    is SealedGameEventStatus.NextGenGameStatus -> null
                }
            }
            else -> null
        } ?: ""
    }

    private fun observeSecondTeamTimeouts(): Publisher<List<TeamTimeoutViewModel>> {
        return teamGameStatusEventData.map { secondTeamTimeouts(it) }
    }

    private fun secondTeamTimeouts(
        teamStatusEvent: SealedGameEventStatus.SealedTeamEventStatus
    ): List<TeamTimeoutViewModel> {
        val timeouts = footballGameStatusUseCase.getSecondTeamTimeouts(leagueDatacrunchId, teamStatusEvent)
        val teamResult = footballGameStatusUseCase.getSecondTeamResult(leagueDatacrunchId, teamStatusEvent)
        return createTimeouts(timeouts, teamResult)

    }

    /**
     * Returns the second value of the pair, the total allowed, not the remaining count.
     */
    private fun getSecondTeamTimeoutCount(teamStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Int {
        val (_, allTimeouts) = footballGameStatusUseCase.getSecondTeamTimeouts(leagueDatacrunchId, teamStatusEvent)
        return allTimeouts
    }

    // One indicator per allowed timeout; the first `remainingTimeouts` ones are marked as still available.
    private fun createTimeouts(timeouts: Pair<Int, Int>,
                               teamResult: TeamResult
    ) : List<TeamTimeoutViewModel> {
        val (remainingTimeouts, allTimeouts) = timeouts
        return (0 until allTimeouts).map {
            val isRemaining = it < remainingTimeouts
            TeamTimeoutViewModelImpl(
                isAvailable = isRemaining,
                teamColor = teamResult.competitor?.primaryColor.toColor()
            )
        }
    }

    private fun observeFirstTeamInRedZone(): Publisher<Boolean> {
        return teamGameStatusEventData.map { isFirstTeamInRedZone(it) }
    }

    private fun observeSecondTeamInRedZone(): Publisher<Boolean> {
        return teamGameStatusEventData.map { isSecondTeamInRedZone(it) }
    }

    private fun isFirstTeamInRedZone(teamStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Boolean {
        return footballGameStatusUseCase.firstTeamIsInRedZone(leagueDatacrunchId, teamStatusEvent)
    }

    private fun isSecondTeamInRedZone(teamStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Boolean {
        return footballGameStatusUseCase.secondTeamIsInRedZone(leagueDatacrunchId, teamStatusEvent)
    }

    /**
     * The first- and second-team color helpers pick identical resources, so both teams share one
     * highlight scheme.
     */
    private fun firstTeamCriticalBackgroundColor(colorResourceProvider: ColorResourceProvider, isRed: Boolean): StateSelector<Color> {
        return StateSelector(colorResourceProvider.getColor(
            if (isRed)
                ZenvaZoColorResource.CRITICAL_CONDITION_BACKGROUND_COLOR_HIGHLIGHTED
            else
                ZenvaZoColorResource.CRITICAL_CONDITION_BACKGROUND_COLOR_DEFAULT)
        )
    }

    private fun firstTeamCriticalTextColor(colorResourceProvider: ColorResourceProvider, isRed: Boolean): StateSelector<Color> {
        return StateSelector(colorResourceProvider.getColor(
            if (isRed)
                ZenvaZoColorResource.CRITICAL_CONDITION_TEXT_COLOR_HIGHLIGHTED
            else
                ZenvaZoColorResource.CRITICAL_CONDITION_TEXT_COLOR_DEFAULT)
        )
    }
    private fun secondTeamCriticalBackgroundColor(colorResourceProvider: ColorResourceProvider, isRed: Boolean): StateSelector<Color> {
        return StateSelector(colorResourceProvider.getColor(
            if (isRed)
                ZenvaZoColorResource.CRITICAL_CONDITION_BACKGROUND_COLOR_HIGHLIGHTED
            else
                ZenvaZoColorResource.CRITICAL_CONDITION_BACKGROUND_COLOR_DEFAULT)
        )
    }

    private fun secondTeamCriticalTextColor(colorResourceProvider: ColorResourceProvider, isRed: Boolean): StateSelector<Color> {
        return StateSelector(colorResourceProvider.getColor(
            if (isRed)
                ZenvaZoColorResource.CRITICAL_CONDITION_TEXT_COLOR_HIGHLIGHTED
            else
                ZenvaZoColorResource.CRITICAL_CONDITION_TEXT_COLOR_DEFAULT)
        )
    }
    /**
     * Hidden while the emitted list is empty; always-hidden is the fixed decision made from the
     * current event at construction.
     */
    private fun createTimeoutsListModel(
        publisher: Publisher<List<TeamTimeoutViewModel>>,
        alwaysHidden: Boolean
    ): MutableScoreboardListViewModel<TeamTimeoutViewModel> {
        return MutableScoreboardListViewModel<TeamTimeoutViewModel>().apply {
            elements = publisher
            hidden = publisher.map { it.isEmpty() }
            isAlwaysHidden = alwaysHidden
        }
    }

    /**
     * Drives the possession icon's hidden state, so the icon shows only for the team with
     * possession.
     */
    private fun isFirstTeamWithoutPossession(teamEventStatus: SealedGameEventStatus.SealedTeamEventStatus) =
        !footballGameStatusUseCase.firstTeamHasPossession(leagueDatacrunchId, teamEventStatus)

    private fun isSecondTeamWithoutPossession(teamEventStatus: SealedGameEventStatus.SealedTeamEventStatus) =
        !footballGameStatusUseCase.secondTeamHasPossession(leagueDatacrunchId, teamEventStatus)

    private fun observeFirstTeamFieldPosition(): Publisher<String> {
        return teamGameStatusEventData.map { firstTeamFieldPosition(it) }
    }

    private fun observeFirstTeamSpecialCondition(): Publisher<RichText> {
        return teamGameStatusEventData.map { richText(firstTeamDownAndDistance(it), TextAppearanceResourceTransform(ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_SPECIAL_CONDITION)) }
    }
    private fun firstTeamDownAndDistance(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): String {
        return when {
            footballGameStatusUseCase.firstTeamHasPossession(leagueDatacrunchId, gameStatusEvent) -> {
                when (gameStatusEvent) {
                    is SealedGameEventStatus.GameStatusEvent -> gameStatusEvent.eventSpecificData?.localizedDownAndDistanceShort?.getTranslatedValue(brand.locale)
                    is SealedGameEventStatus.NextGenGameStatus -> null
                }
            }
            else -> null
        } ?: ""
    }

    private fun observeFirstTeamTimeouts(): Publisher<List<TeamTimeoutViewModel>> {
        return teamGameStatusEventData.map { firstTeamTimeouts(it) }
    }

    private fun firstTeamTimeouts(
        teamStatusEvent: SealedGameEventStatus.SealedTeamEventStatus
    ): List<TeamTimeoutViewModel> {
        // Timeouts come as (remaining, all), destructured in that order by createTimeouts.
        val timeouts = footballGameStatusUseCase.getFirstTeamTimeouts(leagueDatacrunchId, teamStatusEvent)
        val teamResult = footballGameStatusUseCase.getFirstTeamResult(leagueDatacrunchId, teamStatusEvent)
        return createTimeouts(timeouts, teamResult)
    }
    private fun getFirstTeamTimeoutCount(teamStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Int {
        val (_, allTimeouts) = footballGameStatusUseCase.getFirstTeamTimeouts(leagueDatacrunchId, teamStatusEvent)
        return allTimeouts
    }
}
