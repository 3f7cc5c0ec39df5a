package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus

interface SeasonMatchUpsUseCase {
    /**
     * Picks the title state from the game event's status alone.
     */
    fun getTitleState(event: SealedGameEventStatus): SeasonMatchUpsTitleState
}
