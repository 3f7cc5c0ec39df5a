package com.evtara.media.sdk.viewmodel.gamestatus

import com.evtara.media.sdk.extensions.rangeOf
import com.evtara.media.sdk.extensions.richText
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.usecase.gamestatus.GenericGameStatusUseCase
import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.listLabel
import com.evtara.media.sdk.viewmodel.components.remoteImage
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLabelListItemViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableScoreboardImageViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableScoreboardListViewModel
import com.evtara.media.sdk.viewmodel.components.scoreboardImageResource
import com.evtara.media.sdk.viewmodel.components.scoreboardLabelHiddenWhenEmpty
import com.evtara.media.sdk.viewmodel.components.scoreboardList
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.StyleTransform
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform

/**
 * Any player result that is not a TennisPlayerResult renders as blank: empty flag and name, no
 * seed, hidden serve icon, no sets.
 */
class TennisGamePlayerViewModelImpl(
    private val genericGameStatusUseCase: GenericGameStatusUseCase,
    private val playerResult: SealedGameEventStatus.GameStatusEvent.SealedTennisPlayerResult,
    gameStatusEventData: SealedGameEventStatus,
) : MutableViewModel(), TennisGamePlayerViewModel {
    override val flagImage: ImageViewModel = remoteImage(flagImageUrl(), ZenvaZoImageResources.FLAG_PLACEHOLDER)
    override val name: LabelViewModel = label { configureNameLabel(this) }
    override val seed: LabelViewModel
        get() {
            // Seed label is hidden when there is no seed; a new view model is built on every read.
            val seedText = (playerResult as? SealedGameEventStatus.GameStatusEvent.SealedTennisPlayerResult.TennisPlayerResult)?.seed?.toString() ?: ""
            return scoreboardLabelHiddenWhenEmpty(seedText.just(), seedText.isEmpty())
        }

    /**
     * Hidden state is fixed at construction: both the stream and alwaysHidden come from the same
     * check.
     */
    override val hasServe: MutableScoreboardImageViewModel = scoreboardImageResource(ZenvaZoImageResources.TENNIS_ICON) { configureHasServeImage(this@TennisGamePlayerViewModelImpl) }.apply {
        isAlwaysHidden = isServeIndicatorHidden()
    }
    override val score: ListViewModel<LabelListItemViewModel> = scoreboardList { configureScoreList(gameStatusEventData, this) }

    private fun MutableScoreboardImageViewModel.configureHasServeImage(gamePlayerViewModel: TennisGamePlayerViewModelImpl) {
        hidden = gamePlayerViewModel.isServeIndicatorHidden().just()
    }

    /**
     * Hidden unless hasServe is true; a missing result or null hasServe hides it.
     */
    private fun isServeIndicatorHidden(): Boolean {
        return (playerResult as? SealedGameEventStatus.GameStatusEvent.SealedTennisPlayerResult.TennisPlayerResult)
            ?.hasServe
            ?.let {
                !it
            } ?: true
    }

    /**
     * Empty string when there is no player, so the placeholder flag shows.
     */
    private fun flagImageUrl(): String {
        return (playerResult as? SealedGameEventStatus.GameStatusEvent.SealedTennisPlayerResult.TennisPlayerResult)
            ?.player
            ?.let { genericGameStatusUseCase.getPlayerFlagImageUrl(it) } ?: ""
    }

    private fun configureNameLabel(label: MutableLabelViewModel) {
        label.hidden = false.just()
        val winnerResult = playerResult as? SealedGameEventStatus.GameStatusEvent.SealedTennisPlayerResult.TennisPlayerResult
        // The name is bold only when hasWon is true; null counts as not won.
        val labelText = winnerResult?.let { genericGameStatusUseCase.formatPlayerName(it.player) } ?: ""
        label.richText = (if (winnerResult?.hasWon == true) {
            labelText.richText(StyleTransform(StyleTransform.Style.BOLD))
        } else {
            labelText.richText()
        }).just()
    }

    /**
     * The receiver and list are the same model at the call site; elements goes on the receiver,
     * visibility on the list.
     */
    private fun MutableScoreboardListViewModel<LabelListItemViewModel>.configureScoreList(status: SealedGameEventStatus, list: MutableScoreboardListViewModel<LabelListItemViewModel>) {
        val tennisResult = playerResult as? SealedGameEventStatus.GameStatusEvent.SealedTennisPlayerResult.TennisPlayerResult
        // One label per set, keyed by the set index
        elements = (tennisResult?.sets?.mapIndexed { index, set ->
            listLabel(index.toString()) { configureSetLabel(tennisResult, set, this) }
        } ?: emptyList()).just()

        // Sets stay hidden permanently before the game starts, not just for the current emission.
        list.hidden = status.status.notStarted.just()
        list.isAlwaysHidden = status.status.notStarted
    }

    private fun configureSetLabel(
        result: SealedGameEventStatus.GameStatusEvent.SealedTennisPlayerResult.TennisPlayerResult?,
        set: SealedGameEventStatus.GameStatusEvent.SealedTennisPlayerResult.TennisPlayerResult.Set,
        label: MutableLabelListItemViewModel
    ) {
        label.hidden = false.just()

        label.richText = buildSetText(result, set).just()
    }

    private fun buildSetText(
        result: SealedGameEventStatus.GameStatusEvent.SealedTennisPlayerResult.TennisPlayerResult?,
        set: SealedGameEventStatus.GameStatusEvent.SealedTennisPlayerResult.TennisPlayerResult.Set
    ): RichText {
        val isWinnerScore = result?.hasWon == true
        // A null game count is shown as "0".
        val gameScore = set.games?.toString() ?: "0"
        val tieBreak = set.tieBreak?.toString()

        // With a tie break the text is games followed directly by the tie break, e.g. games 7 and
        // tie break 5 give "75".
        return tieBreak?.let { buildScoreWithTieBreak(isWinnerScore, gameScore, it) }
            ?: buildGameScoreText(isWinnerScore, gameScore)
    }

    private fun buildGameScoreText(isWinnerScore: Boolean, gameScore: String): RichText {
        // Range covers the whole string, e.g. "6" gives 0..0.
        val gameScoreRange = gameScore.rangeOf(gameScore)
        return RichText(
            gameScore,
            listOf(
                RichTextRange(
                    range = gameScoreRange,
                    transform = TextAppearanceResourceTransform(
                        selectAppearance(isWinnerScore, ZenvaZoTextAppearanceResource.SCOREBOARD_TENNIS_SCORE, ZenvaZoTextAppearanceResource.SCOREBOARD_TENNIS_SCORE_WINNER)
                    )
                )
            )
        )
    }

    private fun buildScoreWithTieBreak(isWinnerScore: Boolean, gameScore: String, tieBreak: String): RichText {
        val text = "$gameScore$tieBreak"
        val gameScoreRange = text.rangeOf(gameScore)
        // The false flag goes to rangeOf for the tie break; in "66" (games 6, tie break 6) plain
        // matching of "6" would hit the games digit.
        val tieBreakRange = text.rangeOf(tieBreak, false)
        return RichText(
            text,
            listOf(
                RichTextRange(
                    range = gameScoreRange,
                    transform = TextAppearanceResourceTransform(
                        selectAppearance(isWinnerScore, ZenvaZoTextAppearanceResource.SCOREBOARD_TENNIS_SCORE, ZenvaZoTextAppearanceResource.SCOREBOARD_TENNIS_SCORE_WINNER)
                    )
                ),
                RichTextRange(
                    range = tieBreakRange,
                    transform = TextAppearanceResourceTransform(
                        ZenvaZoTextAppearanceResource.SCOREBOARD_TENNIS_TIE_BREAK_STYLE
                    )
                )
            ) + tieBreakSuperscripts(isWinnerScore, tieBreakRange)
        )
    }

    /**
     * Returns winner when isWinner, else normal.
     */
    private fun selectAppearance(
        isWinner: Boolean,
        normal: ZenvaZoTextAppearanceResource,
        winner: ZenvaZoTextAppearanceResource
    ) = if (isWinner) winner else normal

    // Winners get the winner superscript appearance layered over the regular one
    private fun tieBreakSuperscripts(
        isWinnerScore: Boolean,
        tieBreakRange: IntRange
    ) = if (isWinnerScore) {
        // Winner ranges list the base superscript first, then the winner one, both over the same
        // tie break range.
        listOf(
            RichTextRange(
                range = tieBreakRange,
                transform = TextAppearanceResourceTransform(
                    ZenvaZoTextAppearanceResource.SCOREBOARD_TENNIS_TIE_BREAK_SUPERSCRIPT
                )
            ),
            RichTextRange(
                range = tieBreakRange,
                transform = TextAppearanceResourceTransform(
                    ZenvaZoTextAppearanceResource.SCOREBOARD_TENNIS_TIE_BREAK_SUPERSCRIPT_WINNER
                )
            )
        )
    } else {
        listOf(
            RichTextRange(
                range = tieBreakRange,
                transform = TextAppearanceResourceTransform(
                    ZenvaZoTextAppearanceResource.SCOREBOARD_TENNIS_TIE_BREAK_SUPERSCRIPT
                )
            )
        )
    }
}
