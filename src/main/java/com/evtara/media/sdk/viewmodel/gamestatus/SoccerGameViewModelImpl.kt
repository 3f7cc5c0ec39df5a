package com.evtara.media.sdk.viewmodel.gamestatus

import com.evtara.media.sdk.extensions.rangeOf
import com.evtara.media.sdk.extensions.richText
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.resource.ZenvaZoColorResource
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.resource.ColorResourceProvider
import com.evtara.media.sdk.usecase.gamestatus.SoccerGameStatusUseCase
import com.evtara.media.sdk.viewmodel.components.labelRichTextHiddenWhenEmpty
import com.evtara.media.sdk.viewmodel.components.mutable.MutableScoreboardLabelViewModel
import com.evtara.media.sdk.viewmodel.components.scoreboardLabel
import com.evtara.media.sdk.viewmodel.components.scoreboardLabelHiddenWhenEmpty
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform
import org.reactivestreams.Publisher

/**
 * Soccer variant of the game view model; red cards and shootout scores are filled in here,
 * everything else comes from the base implementation.
 */
internal class SoccerGameViewModelImpl(
    private val leagueDatacrunchId: String,
    private val gameStatusUseCase: SoccerGameStatusUseCase,
    type: TeamGameViewModelType,
    colorResourceProvider: ColorResourceProvider,
    private val baseImplementation: BaseTeamGameViewModelImpl
) : GenericGameStatusViewModelImpl(baseImplementation) {

    override val firstTeamCriticalCondition = scoreboardLabel {
        configureFirstTeamCriticalCondition(colorResourceProvider, this)
    }

    /**
     * Text and visibility track every event update, while both colours are constant highlighted
     * critical-condition colours.
     */
    private fun configureFirstTeamCriticalCondition(colorResourceProvider: ColorResourceProvider, scoreboardLabelViewModel: MutableScoreboardLabelViewModel) {
        scoreboardLabelViewModel.text =
            teamGameStatusEventData.map { firstTeamRedCardText(it) }

        scoreboardLabelViewModel.textColor =
            StateSelector(colorResourceProvider.getColor(ZenvaZoColorResource.CRITICAL_CONDITION_TEXT_COLOR_HIGHLIGHTED)).just()

        scoreboardLabelViewModel.hidden =
            teamGameStatusEventData.map { isFirstTeamRedCardHidden(it) }

        scoreboardLabelViewModel.backgroundColor =
            StateSelector(colorResourceProvider.getColor(ZenvaZoColorResource.CRITICAL_CONDITION_BACKGROUND_COLOR_HIGHLIGHTED)).just()

        // alwaysHidden is read once from the event value at construction; later events only change
        // hidden. With no value yet it falls back to false, so the label stays eligible to show.
        scoreboardLabelViewModel.isAlwaysHidden =
            teamGameStatusEventValue?.let {
                // The false/true flag passed to the use case selects the team: false for the first
                // team, true for the second, consistently across red cards.
                !gameStatusUseCase.shouldDisplayTeamRedCard(it, false)
            } ?: false
    }

    private fun firstTeamRedCardText(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): String {
        return gameStatusUseCase.teamNbRedCard(gameStatusEvent, false)
    }

    private fun isFirstTeamRedCardHidden(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Boolean {
        return !gameStatusUseCase.shouldDisplayTeamRedCard(gameStatusEvent, false)
    }

    override val secondTeamCriticalCondition = scoreboardLabel {
        configureSecondTeamCriticalCondition(colorResourceProvider, this)
    }

    private fun configureSecondTeamCriticalCondition(colorResourceProvider: ColorResourceProvider, scoreboardLabelViewModel: MutableScoreboardLabelViewModel) {
        scoreboardLabelViewModel.text =
            teamGameStatusEventData.map { secondTeamRedCardText(it) }

        scoreboardLabelViewModel.textColor =
            StateSelector(colorResourceProvider.getColor(ZenvaZoColorResource.CRITICAL_CONDITION_TEXT_COLOR_HIGHLIGHTED)).just()

        scoreboardLabelViewModel.hidden =
            teamGameStatusEventData.map { isSecondTeamRedCardHidden(it) }

        scoreboardLabelViewModel.backgroundColor =
            StateSelector(colorResourceProvider.getColor(ZenvaZoColorResource.CRITICAL_CONDITION_BACKGROUND_COLOR_HIGHLIGHTED)).just()

        scoreboardLabelViewModel.isAlwaysHidden =
            teamGameStatusEventValue?.let {
                !gameStatusUseCase.shouldDisplayTeamRedCard(it, true)
            } ?: false
    }

    private fun secondTeamRedCardText(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): String {
        return gameStatusUseCase.teamNbRedCard(gameStatusEvent, true)
    }

    private fun isSecondTeamRedCardHidden(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Boolean {
        return !gameStatusUseCase.shouldDisplayTeamRedCard(gameStatusEvent, true)
    }

    /**
     * Hidden whenever the shootout text is empty, which is the case for games without a shootout;
     * alwaysHidden is decided once from the value present at construction.
     */
    override val firstTeamShootoutScore = scoreboardLabelHiddenWhenEmpty(
        teamGameStatusEventData.map { firstTeamShootoutText(it) },
        alwaysHidden = teamGameStatusEventValue?.let {
            // The same lookup as firstTeamShootoutText, so the label starts hidden exactly when
            // its first text would be empty.
            gameStatusUseCase.shootoutScore(gameStatusUseCase.getFirstTeamResult(leagueDatacrunchId, it)).isEmpty()
        } ?: false
    ).apply { textColor = shootoutTextColorPublisher(colorResourceProvider) }

    private fun firstTeamShootoutText(gameStatusEventData: SealedGameEventStatus.SealedTeamEventStatus): String {
        return gameStatusUseCase.shootoutScore(gameStatusUseCase.getFirstTeamResult(leagueDatacrunchId, gameStatusEventData))
    }

    override val secondTeamShootoutScore = scoreboardLabelHiddenWhenEmpty(
        teamGameStatusEventData.map { secondTeamShootoutText(it) },
        alwaysHidden = teamGameStatusEventValue?.let {
            gameStatusUseCase.shootoutScore(gameStatusUseCase.getSecondTeamResult(leagueDatacrunchId, it)).isEmpty()
        } ?: false
    ).apply { textColor = shootoutTextColorPublisher(colorResourceProvider) }

    private fun secondTeamShootoutText(gameStatusEventData: SealedGameEventStatus.SealedTeamEventStatus): String {
        return gameStatusUseCase.shootoutScore(gameStatusUseCase.getSecondTeamResult(leagueDatacrunchId, gameStatusEventData))
    }

    /**
     * Each call builds a new mapped publisher, so each shootout label gets its own colour stream.
     */
    private fun shootoutTextColorPublisher(colorResourceProvider: ColorResourceProvider) =
        lightContrast.map { shootoutColorSelector(colorResourceProvider, it) }

    private fun shootoutColorSelector(colorResourceProvider: ColorResourceProvider, lightContrast: Boolean) =
        StateSelector(colorResourceProvider.getColor(if (lightContrast) ZenvaZoColorResource.SHOOTOUT_LIGHT else ZenvaZoColorResource.SHOOTOUT))

    private fun headerRichTextPublisher(): Publisher<RichText> {
        // safeCombine re-emits on either the event data or the contrast flag, so a contrast change
        // restyles the score without a new event; switchMap drops any time text still pending from
        // the previous pair.
        return teamGameStatusEventData.safeCombine(lightContrast).switchMap {
            val (status, lightContrast) = it
            selectHeaderRichText(status, lightContrast)
        }
    }

    private fun selectHeaderRichText(status: SealedGameEventStatus.SealedTeamEventStatus, lightContrast: Boolean): Publisher<RichText> {
        return if (gameStatusUseCase.shouldDisplayScore(status)) {
            buildScoreRichText(status, lightContrast).just()
        } else {
            // When the score should not show yet, the header falls back to the shared time text,
            // which is itself a publisher and may keep emitting.
            baseImplementation.getTimeRichText(status)
        }
    }

    private fun inlineRichTextPublisher(): Publisher<RichText> {
        return teamGameStatusEventData.switchMap { status -> selectInlineRichText(status) }
    }

    private fun selectInlineRichText(status: SealedGameEventStatus.SealedTeamEventStatus): Publisher<RichText> {
        return if (gameStatusUseCase.shouldDisplayEventTime(status)) {
            baseImplementation.getTimeRichText(status)
        } else {
            // An empty rich text makes labelRichTextHiddenWhenEmpty hide the inline label rather
            // than show a blank.
            richText().just()
        }
    }

    private fun buildScoreRichText(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus, lightContrast: Boolean): RichText {
        val firstTeamScore = gameStatusUseCase.getFirstTeamResult(leagueDatacrunchId, gameStatusEvent)
        val secondTeamScore = gameStatusUseCase.getSecondTeamResult(leagueDatacrunchId, gameStatusEvent)
        val firstTeamShootoutScore = gameStatusUseCase.shootoutScore(firstTeamScore)
        val secondTeamShootoutScore = gameStatusUseCase.shootoutScore(secondTeamScore)
        val score = gameStatusUseCase.getScore(gameStatusEvent, leagueDatacrunchId)

        // The combined layout is used only when both teams have a shootout score; if either is
        // empty the plain score alone is shown, so a one-sided shootout value never appears.
        return if (firstTeamShootoutScore.isNotEmpty() && secondTeamShootoutScore.isNotEmpty()) {
            // The game score sits between the two shootout scores, for example "4 1 - 1 3", and
            // each part gets its own range below.
            val text = "$firstTeamShootoutScore $score $secondTeamShootoutScore"

            // Shootout scores and the game score get their own text appearance
            RichText(
                text,
                listOf(
                    RichTextRange(
                        text.rangeOf(firstTeamShootoutScore),
                        TextAppearanceResourceTransform(
                            if (lightContrast) ZenvaZoTextAppearanceResource.GAME_STATUS_SCORE_SHOOTOUT_LIGHT else ZenvaZoTextAppearanceResource.GAME_STATUS_SCORE_SHOOTOUT
                        )
                    ),
                    RichTextRange(
                        text.rangeOf(score),
                        TextAppearanceResourceTransform(
                            if (lightContrast) ZenvaZoTextAppearanceResource.GAME_STATUS_SCORE_LIGHT else ZenvaZoTextAppearanceResource.GAME_STATUS_SCORE
                        )
                    ),
                    RichTextRange(
                        text.rangeOf(secondTeamShootoutScore, false),
                        TextAppearanceResourceTransform(
                            if (lightContrast) ZenvaZoTextAppearanceResource.GAME_STATUS_SCORE_SHOOTOUT_LIGHT else ZenvaZoTextAppearanceResource.GAME_STATUS_SCORE_SHOOTOUT
                        )
                    )
                )
            )
        } else {
            // Without shootout scores only the score itself is styled, using the same appearance
            // as the score range in the combined layout.
            richText(
                score,
                TextAppearanceResourceTransform(
                    if (lightContrast) ZenvaZoTextAppearanceResource.GAME_STATUS_SCORE_LIGHT else ZenvaZoTextAppearanceResource.GAME_STATUS_SCORE
                )
            )
        }
    }

    /**
     * Fixed at construction: INLINE shows only the event time, HEADER shows the score once it
     * should be displayed and the time before that.
     */
    override val gameScore: LabelViewModel = when (type) {
        TeamGameViewModelType.INLINE -> labelRichTextHiddenWhenEmpty(inlineRichTextPublisher())
        TeamGameViewModelType.HEADER -> labelRichTextHiddenWhenEmpty(headerRichTextPublisher())
    }
}
