package com.evtara.media.sdk.usecase.gamestatus

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.resource.ZenvaZoColorResource
import com.dralanor.trikot.viewmodels.text.RichText

/**
 * Baseball-specific status on top of the shared team game status.
 */
interface BaseballGameStatusUseCase : GenericTeamGameStatusUseCase {
    fun shouldDisplayDiamonds(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Boolean
    fun getCenterText(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): RichText
    /**
     * A null player id is accepted, so callers need not check for an empty base first.
     */
    fun getBaseColor(playerId: String?): ZenvaZoColorResource
}
