package com.evtara.media.sdk.viewmodel.scoreboard.listitems

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.NextGenTournament
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.SealedPlayerEventStatus
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.scoreboard.GolfGameUseCase
import com.evtara.media.sdk.viewmodel.gamestatus.BaseGameViewModelParams
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Golf variant of the single-player game: maps the event status to the types of the two data
 * columns.
 */
class GolfingGameViewModelImpl(
    params: BaseGameViewModelParams,
    golfGameUseCase: GolfGameUseCase,
    configurationUseCase: ConfigurationUseCase,
    gameStatusEvent: SealedPlayerEventStatus,
    action: ViewModelAction?,
    displayProjectedCutDivider: Boolean,
    shouldHideMetadata: Boolean,
    identifier: String
) : BaseSinglePlayerGameViewModelImpl(
    params,
    golfGameUseCase,
    configurationUseCase,
    gameStatusEvent,
    action,
    displayProjectedCutDivider,
    shouldHideMetadata,
    identifier
) {

    override val dataColumn1Type: Publisher<DataColumnType> =
        gameStatusEventData.map { it.toDataColumn1Type() }

    override val dataColumn2Type: Publisher<DataColumnType> =
        gameStatusEventData.map { it.toDataColumn2Type() }

    /**
     * A tournament status never carries a projected cut, so no divider is shown for it.
     */
    override val hasProjectedCutDivider = when (gameStatusEvent) {
        is GameStatusEvent -> gameStatusEvent.eventSpecificData?.projectedCut != null
        is NextGenTournament -> false
    }

    /**
     * Column 1 is only meaningful during play, when it shows holes completed.
     */
    private fun SealedPlayerEventStatus.toDataColumn1Type() =
        if (status.inProgress) DataColumnType.GOLF_THRU else DataColumnType.NONE

    /**
     * Must agree with GolferListViewModelImpl, which shows the tee time before the start and the
     * total otherwise.
     */
    private fun SealedPlayerEventStatus.toDataColumn2Type() =
        if (status.notStarted) DataColumnType.GOLF_TEE_TIME else DataColumnType.GOLF_TOTAL
}
