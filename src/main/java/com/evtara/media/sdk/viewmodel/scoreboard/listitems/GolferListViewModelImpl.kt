package com.evtara.media.sdk.viewmodel.scoreboard.listitems

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.extensions.toLocalizedOrdinalString
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.nextgensports.PlayerEventStats
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.NextGenTournament
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.SealedPlayerEventStatus
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.scoreboard.SinglePlayerGameUseCase
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.scoreboardLabel
import com.evtara.media.sdk.viewmodel.components.scoreboardLabelHidden
import com.evtara.media.sdk.viewmodel.components.mutable.MutableScoreboardLabelViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import org.reactivestreams.Publisher

/**
 * One scoreboard row for a golfer; every text is computed once at construction, so a changed
 * player or status needs a new instance.
 */
class GolferListViewModelImpl(
    playerStatsList: PlayerEventStats,
    gameStatusEvent: SealedPlayerEventStatus,
    singlePlayerGameUseCase: SinglePlayerGameUseCase,
    brand: Brand,
    override val dataColumn1Type: Publisher<DataColumnType>,
    override val dataColumn2Type: Publisher<DataColumnType>,
    private val dateFormatterFactory: DateFormatterFactory,
    private val i18N: I18N
) : MutableListItemViewModel(),
    PlayerListViewModel {

    private val playerStats = playerStatsList
    private val gameStatus = gameStatusEvent
    private val gameUseCase = singlePlayerGameUseCase
    private val brand = brand

    /**
     * Position stays blank before the event starts, even if a place value is present.
     */
    private val positionText = if (gameStatusEvent.status.notStarted) {
        ""
    } else {
        (playerStatsList.golfStats?.localizePlaceDisplay)?.getTranslatedValue(brand.locale).orEmpty()
    }
    override val positionLabel: MutableScoreboardLabelViewModel = scoreboardLabel {
        text = positionText.just()
        // The label is hidden permanently when the use case gives no position text for this
        // status, regardless of positionText.
        val isHidden = gameUseCase.getPositionText(gameStatus).isEmpty()
        hidden = isHidden.just()
        isAlwaysHidden = isHidden
    }
    override val playerFlagImages: PlayerFlagImagesViewModel = PlayerFlagImagesViewModelImpl(
        singlePlayerGameUseCase.getPlayerImageUrl(playerStatsList.player).just(),
        singlePlayerGameUseCase.getPlayerFlagImageUrl(playerStatsList.player).just(),
        ZenvaZoImageResources.SPORT_PLAYER_PLACEHOLDER
    )
    override val playerName = label {
        text = gameUseCase.formatPlayerName(playerStats.player).just()
        hidden = gameUseCase.getPlayerText(gameStatus).isEmpty().just()
    }
    override val playerSubName = scoreboardLabelHidden()
    /**
     * While in progress, column 1 shows holes played ("thru"); a null or empty thru falls back to
     * the uppercased tee-off time. Outside in-progress it is empty.
     */
    private val statusText: String = if (gameStatusEvent.status.inProgress) {
        playerStatsList.golfStats?.let {
            if (it.thru != null && it.thru.isNotEmpty()) {
                playerStatsList.golfStats?.thru
            } else {
                formatTeeOffTime(playerStatsList, gameStatusEvent).uppercase()
            }
        }
            ?: formatTeeOffTime(playerStatsList, gameStatusEvent).uppercase()
    } else {
        ""
    }
    override val dataColumn1: MutableScoreboardLabelViewModel = scoreboardLabel {
        text = statusText.just()
        val isHidden = gameUseCase.getDataColumn1LabelText(gameStatus).isEmpty()
        hidden = isHidden.just()
        isAlwaysHidden = isHidden
    }
    /**
     * Before the start, column 2 shows the tee-off time; afterwards the total score, or "-" when
     * none is available.
     */
    private val dataColumn2Text: String =
        if (gameStatusEvent.status.notStarted) formatTeeOffTime(playerStatsList, gameStatusEvent)
        else playerStatsList.golfStats?.localizeScoreTotalDisplay?.getTranslatedValue(
            brand
        ).orDefault("-")
    override val dataColumn2 = label {
        text = dataColumn2Text.just()
        hidden = gameUseCase.getDataColumn2LabelText(gameStatus).isEmpty().just()
    }

    /**
     * Used to match rows across refreshes; haveTheSameContent then decides whether the row's
     * visible text changed.
     */
    override var comparableId = playerStatsList.player.seoIdentifier

    private val playerFullName = playerStatsList.player.firstName + " " + playerStatsList.player.lastName

    /**
     * Must stay after positionText, statusText, dataColumn2Text and playerFullName, since property
     * initializers run in order and buildAccessibilityLabel reads them.
     */
    override var accessibilityLabel: Publisher<String> = buildAccessibilityLabel().just()

    /**
     * Picks the round matching the event's current round number (compared as text); a tournament
     * status takes the first round. No matching round or time gives an empty string.
     */
    private fun formatTeeOffTime(
        playerStatsList: PlayerEventStats,
        gameStatusEvent: SealedPlayerEventStatus
    ) =
        dateFormatterFactory.createDateFormatter(LocalizedDateTimeFormat.TimeAmPm)
            .formatNullableDate(
                playerStatsList.golfStats?.rounds?.firstOrNull {
                    // Exhaustive over both status kinds; adding a new subtype forces this branch
                    // to be handled.
                    when (gameStatusEvent) {
                        is GameStatusEvent -> gameStatusEvent.round?.toString() == it.round
                        is NextGenTournament -> true
                    }
                }?.teeOffTimeGMT,
                true
            )
            .orEmpty()

    private fun buildAccessibilityLabel(): String {
        val stringBuilder = StringBuilder()
        // A numeric place such as "3" becomes a localized ordinal; tied or text places such as
        // "T3" are read as-is.
        val position = positionText.toIntOrNull()?.toLocalizedOrdinalString(brand) ?: positionText

        stringBuilder.append("$position ${i18N.get(KWordTranslation.GAME_SINGLE_PLAYER_POSITION)}, ")
        stringBuilder.append("${i18N.get(KWordTranslation.GAME_SINGLE_PLAYER_PLAYER)} $playerFullName,")

        val accessibilityTextForColumn1 = gameUseCase.getAccessibilityTextForColumn1(gameStatus, playerStats, statusText)
        if (accessibilityTextForColumn1.isNotEmpty()) stringBuilder.append(" $accessibilityTextForColumn1")

        val accessibilityTextForColumn2 = gameUseCase.getAccessibilityTextForColumn2(gameStatus, playerStats, dataColumn2Text)
        if (accessibilityTextForColumn2.isNotEmpty()) stringBuilder.append(" $accessibilityTextForColumn2")

        return stringBuilder.toString()
    }

    /**
     * Compares only the displayed texts, not the player name or images, so two rows differing only
     * there count as equal content.
     */
    override fun haveTheSameContent(other: ListItemViewModel) =
        other is GolferListViewModelImpl &&
            positionText == other.positionText &&
            statusText == other.statusText &&
            dataColumn2Text == other.dataColumn2Text
}
