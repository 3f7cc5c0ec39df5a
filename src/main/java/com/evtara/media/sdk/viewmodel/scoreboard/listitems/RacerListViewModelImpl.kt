package com.evtara.media.sdk.viewmodel.scoreboard.listitems

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.toLocalizedOrdinalString
import com.evtara.media.sdk.extensions.defaultIfEmpty
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.nextgensports.PlayerEventStats
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.scoreboard.SinglePlayerGameUseCase
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.mutable.MutableScoreboardLabelViewModel
import com.evtara.media.sdk.viewmodel.components.scoreboardLabel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import org.reactivestreams.Publisher

/**
 * One racer row. Label values are computed once from the stats snapshot passed in; only the column
 * type publishers can change over time.
 */
class RacerListViewModelImpl(
    private val playerStatsList: PlayerEventStats,
    private val gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus,
    private val singlePlayerGameUseCase: SinglePlayerGameUseCase,
    override val dataColumn1Type: Publisher<DataColumnType>,
    override val dataColumn2Type: Publisher<DataColumnType>,
    private val brand: Brand,
    private val i18N: I18N
) : MutableListItemViewModel(),
    PlayerListViewModel {

    override val positionLabel: MutableLabelViewModel = label(::configurePositionLabel)
    override val playerFlagImages: PlayerFlagImagesViewModelImpl = PlayerFlagImagesViewModelImpl(
        just(singlePlayerGameUseCase.getPlayerImageUrl(playerStatsList.player)),
        just(singlePlayerGameUseCase.getPlayerFlagImageUrl(playerStatsList.player)),
        ZenvaZoImageResources.SPORT_PLAYER_PLACEHOLDER
    )
    override val playerName: MutableLabelViewModel = label(::configurePlayerName)
    override val playerSubName: MutableLabelViewModel = label(::configurePlayerSubName)

    /**
     * Reused by the column 1 label and its accessibility text so both always agree.
     */
    private val timeDifferenceText = playerStatsList.racingStats?.timeDifference.orDefault()
    override val dataColumn1: MutableScoreboardLabelViewModel = scoreboardLabel(::configureDataColumn1Label)

    /**
     * Points are shown only once the event has ended; before that, or with no points at all, the
     * column shows "-". Grand prix points take precedence over plain points.
     */
    private val dataColumn2Text = (playerStatsList.racingStats?.grandPrixPoints ?: playerStatsList.racingStats?.points).takeIf { gameStatusEvent.status.ended }.defaultIfEmpty("-")
    override val dataColumn2: MutableScoreboardLabelViewModel = scoreboardLabel(::configureDataColumn2Label)

    /**
     * The row is identified by the player's number, so two rows with the same number count as the
     * same item.
     */
    override var comparableId: String = playerStatsList.player.number.toString()

    private val fullName = "${playerStatsList.player.firstName} ${playerStatsList.player.lastName}"

    override var accessibilityLabel: Publisher<String> = just(buildAccessibilityLabel())

    /**
     * Example output: "3rd position, Driver Jane Doe, <column 1 text> <column 2 text>". A place
     * that is not an integer is used as is, and empty column texts are skipped with no extra
     * space.
     */
    private fun buildAccessibilityLabel(): String = buildString {
        val raceResultPosition = playerStatsList.racingStats?.place?.toIntOrNull()?.toLocalizedOrdinalString(brand) ?: playerStatsList.racingStats?.place
        append("$raceResultPosition ${i18N.get(KWordTranslation.GAME_SINGLE_PLAYER_POSITION)}, ")
        append("${i18N.get(KWordTranslation.GAME_SINGLE_PLAYER_DRIVER)} $fullName,")

        val column1Text = singlePlayerGameUseCase.getAccessibilityTextForColumn1(gameStatusEvent, playerStatsList, timeDifferenceText).takeIf { it.isNotEmpty() }
        column1Text?.let { append(" $it") }

        val column2Text = singlePlayerGameUseCase.getAccessibilityTextForColumn2(gameStatusEvent, playerStatsList, dataColumn2Text).takeIf { it.isNotEmpty() }
        column2Text?.let { append(" $it") }
    }

    /**
     * Column visibility follows the header's column text for the event, not this row's value, so
     * the row's columns line up with the header's. isAlwaysHidden is set too, not just hidden.
     */
    private fun configureDataColumn1Label(scoreboardLabel: MutableScoreboardLabelViewModel) {
        scoreboardLabel.text = just(value = this.timeDifferenceText)
        val isHidden = this.singlePlayerGameUseCase.getDataColumn1LabelText(this.gameStatusEvent).isEmpty()
        scoreboardLabel.hidden = just(value = isHidden)
        scoreboardLabel.isAlwaysHidden = isHidden
    }

    private fun configureDataColumn2Label(scoreboardLabel: MutableScoreboardLabelViewModel) {
        scoreboardLabel.text = just(value = this.dataColumn2Text)
        val isHidden = this.singlePlayerGameUseCase.getDataColumn2LabelText(this.gameStatusEvent).isEmpty()
        scoreboardLabel.hidden = just(value = isHidden)
        scoreboardLabel.isAlwaysHidden = isHidden
    }

    /**
     * Name and sub name share the header's player text as their visibility rule.
     */
    private fun configurePlayerName(label: MutableLabelViewModel) {
        label.text = just(value = this.singlePlayerGameUseCase.formatPlayerName(this.playerStatsList.player))
        label.hidden = just(value = this.singlePlayerGameUseCase.getPlayerText(this.gameStatusEvent).isEmpty())
    }

    private fun configurePlayerSubName(label: MutableLabelViewModel) {
        // Missing make or number become empty strings, so this can read " #" with nothing around
        // it.
        label.text = just((this.playerStatsList.racingStats?.make ?: "") + " #" + (this.playerStatsList.racingStats?.number ?: ""))
        label.hidden = just(value = this.singlePlayerGameUseCase.getPlayerText(this.gameStatusEvent).isEmpty())
    }

    private fun configurePositionLabel(label: MutableLabelViewModel) {
        // Falls back to "-" when no localized place is available.
        label.text = just(this.playerStatsList.racingStats?.localizedPlaceDisplay?.getTranslatedValue(this.brand).orDefault("-"))
        label.hidden = just(value = this.singlePlayerGameUseCase.getPositionText(this.gameStatusEvent).isEmpty())
    }
}
