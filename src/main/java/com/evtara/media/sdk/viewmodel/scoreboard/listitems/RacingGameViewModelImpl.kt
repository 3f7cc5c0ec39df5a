package com.evtara.media.sdk.viewmodel.scoreboard.listitems

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.scoreboard.RacingGameUseCase
import com.evtara.media.sdk.viewmodel.gamestatus.BaseGameViewModelParams
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Racing variant of the single-player game. Columns show time and points only after the event has
 * started; before that both are NONE.
 */
class RacingGameViewModelImpl(
    params: BaseGameViewModelParams,
    racingGameUseCase: RacingGameUseCase,
    configurationUseCase: ConfigurationUseCase,
    gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus,
    action: ViewModelAction?,
    shouldHideMetadata: Boolean,
    identifier: String
) : BaseSinglePlayerGameViewModelImpl(
    params,
    racingGameUseCase,
    configurationUseCase,
    gameStatusEvent,
    action,
    false,
    shouldHideMetadata,
    identifier
) {

    /**
     * Re-evaluated on every status emission, so the columns appear as soon as the status reports
     * started.
     */
    private val dataColumn1TypeStream: Publisher<DataColumnType> = gameStatusEventData.map { gameStatus ->
        if (gameStatus.status.started) DataColumnType.RACING_TIME else DataColumnType.NONE
    }

    private val dataColumn2TypeStream: Publisher<DataColumnType> = gameStatusEventData.map { gameStatus ->
        if (gameStatus.status.started) DataColumnType.RACING_POINTS else DataColumnType.NONE
    }

    override val dataColumn1Type: Publisher<DataColumnType>
        get() = dataColumn1TypeStream

    override val dataColumn2Type: Publisher<DataColumnType>
        get() = dataColumn2TypeStream
}
