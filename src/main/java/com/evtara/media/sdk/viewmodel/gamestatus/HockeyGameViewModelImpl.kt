package com.evtara.media.sdk.viewmodel.gamestatus

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.rangeOf
import com.evtara.media.sdk.extensions.richText
import com.evtara.media.sdk.model.nextgensports.HockeySpecialTeamState
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.resource.ZenvaZoColorResource
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.resource.ColorResourceProvider
import com.evtara.media.sdk.usecase.gamestatus.HockeyGameStatusUseCase
import com.evtara.media.sdk.viewmodel.components.mutable.MutableScoreboardLabelViewModel
import com.evtara.media.sdk.viewmodel.components.scoreboardLabel
import com.evtara.media.sdk.viewmodel.components.scoreboardLabelHiddenWhenEmpty
import com.evtara.media.sdk.viewmodel.components.scoreboardLabelRichTextHiddenWhenEmpty
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform

class HockeyGameViewModelImpl(
    private val leagueDatacrunchId: String,
    private val hockeyGameStatusUseCase: HockeyGameStatusUseCase,
    private val translation: I18N,
    colorResourceProvider: ColorResourceProvider,
    baseImplementation: BaseTeamGameViewModelImpl
) : GenericGameStatusViewModelImpl(baseImplementation) {

    /**
     * Both team streams derive from the same event data, so they update together with each new
     * event.
     */
    private val firstTeamSpecialStateStream = teamGameStatusEventData.map { data ->
        hockeyGameStatusUseCase.getFirstTeamSpecialState(
            leagueDatacrunchId,
            data
        )
    }

    private val secondTeamSpecialStateStream = teamGameStatusEventData.map { data ->
        hockeyGameStatusUseCase.getSecondTeamSpecialState(
            leagueDatacrunchId,
            data
        )
    }

    override val gameSpecialCondition: MutableScoreboardLabelViewModel = scoreboardLabelHiddenWhenEmpty(
        powerPlayTextStream(),
        hasDifferentStrengths(teamGameStatusEventValue)
    )

    override val firstTeamSpecialCondition: MutableScoreboardLabelViewModel = scoreboardLabelRichTextHiddenWhenEmpty(
        specialConditionTextStream(false),
        isSpecialConditionTextEmpty(false)
    )

    override val secondTeamSpecialCondition: MutableScoreboardLabelViewModel = scoreboardLabelRichTextHiddenWhenEmpty(
        specialConditionTextStream(true),
        isSpecialConditionTextEmpty(true)
    )

    override val firstTeamCriticalCondition: LabelViewModel = scoreboardLabel {
        text = just(translation.get(KWordTranslation.GAME_EMPTY_NET))
        textColor =
            just(StateSelector(colorResourceProvider.getColor(ZenvaZoColorResource.CRITICAL_CONDITION_TEXT_COLOR_HIGHLIGHTED)))
        // The label shows only while the first team's special state reports an empty net.
        hidden = firstTeamSpecialStateStream.map { firstTeamSpecialState ->
            !hockeyGameStatusUseCase.hasEmptyNet(firstTeamSpecialState)
        }
        backgroundColor =
            just(StateSelector(colorResourceProvider.getColor(ZenvaZoColorResource.CRITICAL_CONDITION_BACKGROUND_COLOR_HIGHLIGHTED)))

        // Evaluated once at construction from the current event value, unlike hidden, which
        // follows the stream; with no event value this stays false so the stream decides.
        isAlwaysHidden = teamGameStatusEventValue?.let { data ->
            val emptyNet = hockeyGameStatusUseCase.getFirstTeamSpecialState(
                leagueDatacrunchId,
                data
            )
            !hockeyGameStatusUseCase.hasEmptyNet(emptyNet)
        } ?: false
    }

    override val secondTeamCriticalCondition: LabelViewModel = scoreboardLabel {
        text = just(translation.get(KWordTranslation.GAME_EMPTY_NET))
        textColor =
            just(StateSelector(colorResourceProvider.getColor(ZenvaZoColorResource.CRITICAL_CONDITION_TEXT_COLOR_HIGHLIGHTED)))
        // Mirrors the first team's label but follows the second team's special state.
        hidden = secondTeamSpecialStateStream.map { firstTeamSpecialState ->
            !hockeyGameStatusUseCase.hasEmptyNet(firstTeamSpecialState)
        }
        backgroundColor =
            just(StateSelector(colorResourceProvider.getColor(ZenvaZoColorResource.CRITICAL_CONDITION_BACKGROUND_COLOR_HIGHLIGHTED)))

        // Same one-time check as the first team, but using the second team's special state.
        isAlwaysHidden = teamGameStatusEventValue?.let { data ->
            val emptyNet = hockeyGameStatusUseCase.getSecondTeamSpecialState(
                leagueDatacrunchId,
                data
            )
            !hockeyGameStatusUseCase.hasEmptyNet(emptyNet)
        } ?: false
    }

    /**
     * safeCombine pairs the latest state of both teams, so the text is rebuilt whenever either
     * team's state changes.
     */
    private fun powerPlayTextStream() =
        firstTeamSpecialStateStream.safeCombine(secondTeamSpecialStateStream).map(
            this::buildPowerPlayText
        )

    private fun buildPowerPlayText(data: Pair<HockeySpecialTeamState, HockeySpecialTeamState>): String {
        val firstTeamSpecialState = data.first
        val secondTeamSpecialState = data.second
        val firstTeamStrength = firstTeamSpecialState.strength
        val secondTeamStrength = secondTeamSpecialState.strength
        // The shared label names a strength only when both teams skate the same number, e.g. 4 and
        // 4 gives the power-play text with value "4"; unequal or unknown strengths give an empty
        // string.
        return if (firstTeamStrength == null || secondTeamStrength == null) {
            ""
        } else if (firstTeamStrength == secondTeamStrength) {
            translation.t(
                KWordTranslation.GAME_POWER_PLAY,
                "value" to firstTeamStrength.toString()
            )
        } else {
            ""
        }
    }

    private fun specialConditionTextStream(reversedOrder: Boolean) =
        firstTeamSpecialStateStream.safeCombine(secondTeamSpecialStateStream).map {
            buildSpecialConditionText(
                firstTeamSpecialState = it.first,
                secondTeamSpecialState = it.second,
                reversedOrder = reversedOrder
            )
        }

    private fun buildSpecialConditionText(
        firstTeamSpecialState: HockeySpecialTeamState,
        secondTeamSpecialState: HockeySpecialTeamState,
        reversedOrder: Boolean
    ): RichText {
        val firstTeamStrength = firstTeamSpecialState.strength
        val secondTeamStrength = secondTeamSpecialState.strength
        // reversedOrder selects which team's label this is: false checks only the first team for
        // power play, true only the second, so each label shows text only for its own team.
        val firstTeamInPowerPlay =
            firstTeamSpecialState.strengthType == HockeySpecialTeamState.StrengthType.POWER_PLAY && !reversedOrder
        val secondTeamInPowerPlay =
            secondTeamSpecialState.strengthType == HockeySpecialTeamState.StrengthType.POWER_PLAY && reversedOrder
        // Both strengths must be known; if either is null the label falls back to an empty rich
        // text even during a power play.
        return if ((firstTeamInPowerPlay || secondTeamInPowerPlay) && firstTeamStrength != null && secondTeamStrength != null) {
            val powerPlayText = translation.get(KWordTranslation.GAME_TEAM_POWER_PLAY)
            val strengthText = if (firstTeamInPowerPlay) {
                "($firstTeamStrength-$secondTeamStrength)"
            } else {
                "($secondTeamStrength-$firstTeamStrength)"
            }
            val text = "$powerPlayText $strengthText"
            RichText(
                text,
                listOf(
                    RichTextRange(
                        text.rangeOf(powerPlayText),
                        TextAppearanceResourceTransform(ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_SPECIAL_CONDITION)
                    ),
                    RichTextRange(
                        text.rangeOf(strengthText),
                        TextAppearanceResourceTransform(ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_SPECIAL_CONDITION_EXTRA)
                    )
                )
            )
        } else {
            richText()
        }
    }

    private fun hasDifferentStrengths(data: SealedGameEventStatus.SealedTeamEventStatus?): Boolean {
        if (data == null) {
            return false
        }
        val firstTeamStrength =
            hockeyGameStatusUseCase.getFirstTeamSpecialState(
                leagueDatacrunchId,
                data
            ).strength
        val secondTeamStrength =
            hockeyGameStatusUseCase.getSecondTeamSpecialState(
                leagueDatacrunchId,
                data
            ).strength

        // This is read once at construction as the label's hidden-when-empty flag, so it is true
        // exactly when buildPowerPlayText would return an empty string for the current value; with
        // no event value it returns false.
        return (firstTeamStrength == null ||
                secondTeamStrength == null ||
                firstTeamStrength != secondTeamStrength)
    }

    /**
     * Computes once from the current event value whether this team's label text would be empty;
     * with no event value it returns false, leaving visibility to the stream.
     */
    private fun isSpecialConditionTextEmpty(reversedOrder: Boolean): Boolean {
        teamGameStatusEventValue?.let {
            return buildSpecialConditionText(
                firstTeamSpecialState = hockeyGameStatusUseCase.getFirstTeamSpecialState(
                    leagueDatacrunchId,
                    it
                ),
                secondTeamSpecialState = hockeyGameStatusUseCase.getSecondTeamSpecialState(
                    leagueDatacrunchId,
                    it
                ),
                reversedOrder = reversedOrder
            ).text.isEmpty()
        }
        return false
    }
}
