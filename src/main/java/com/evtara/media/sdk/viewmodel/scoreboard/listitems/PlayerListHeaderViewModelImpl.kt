package com.evtara.media.sdk.viewmodel.scoreboard.listitems

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.usecase.scoreboard.SinglePlayerGameUseCase
import com.evtara.media.sdk.viewmodel.components.mutable.MutableScoreboardLabelViewModel
import com.evtara.media.sdk.viewmodel.components.scoreboardLabelHiddenWhenEmpty
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

/**
 * Header row for a single-player scoreboard list. Each text is read once from the use case at
 * construction, so a later status change does not update the header.
 */
class PlayerListHeaderViewModelImpl(
    singlePlayerGameUseCase: SinglePlayerGameUseCase,
    gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus
) : MutableViewModel(),
    PlayerListHeaderViewModel {
    /**
     * Each text is kept in a field because it feeds both the label's value and its hidden flag; an
     * empty text hides the label.
     */
    private val positionText: String = singlePlayerGameUseCase.getPositionText(gameStatusEvent)
    override val positionLabel: MutableScoreboardLabelViewModel =
        scoreboardLabelHiddenWhenEmpty(just(positionText), positionText.isEmpty())
    private val playerText: String = singlePlayerGameUseCase.getPlayerText(gameStatusEvent)
    override val playerLabel: MutableScoreboardLabelViewModel =
        scoreboardLabelHiddenWhenEmpty(just(playerText), playerText.isEmpty())
    private val dataColumn1LabelText = singlePlayerGameUseCase.getDataColumn1LabelText(gameStatusEvent)
    override val dataColumn1Label: MutableScoreboardLabelViewModel =
        scoreboardLabelHiddenWhenEmpty(just(dataColumn1LabelText), dataColumn1LabelText.isEmpty())
    private val dataColumn2LabelText = singlePlayerGameUseCase.getDataColumn2LabelText(gameStatusEvent)
    override val dataColumn2Label: MutableScoreboardLabelViewModel =
        scoreboardLabelHiddenWhenEmpty(just(dataColumn2LabelText), dataColumn2LabelText.isEmpty())
}
