package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.model.nextgensports.EventStatus
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.SeasonMatchUpsTitleState
import com.evtara.media.sdk.usecase.widgets.SeasonMatchUpsUseCase
import org.koin.core.annotation.Single

@Single
internal class SeasonMatchUpsUseCaseImpl(
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
) : SeasonMatchUpsUseCase {

    /**
     * Branch order matters: a postponed or temporarily stopped event shows its status even when a
     * score could be displayed.
     */
    override fun getTitleState(event: SealedGameEventStatus): SeasonMatchUpsTitleState = when {
        event.status == EventStatus.POSTPONED ||
            event.status.temporarilyStopped
            -> SeasonMatchUpsTitleState.STATUS

        // Only team events can show a score; any other event type falls through to the time.
        event is SealedGameEventStatus.SealedTeamEventStatus &&
            genericTeamGameStatusUseCase.shouldDisplayScore(event)
            -> SeasonMatchUpsTitleState.SCORE

        else -> SeasonMatchUpsTitleState.TIME
    }
}
