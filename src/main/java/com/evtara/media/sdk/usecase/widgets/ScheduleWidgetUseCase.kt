package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.response.NextGenScheduleResponse
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

interface ScheduleWidgetUseCase {
    /**
     * A null response or one without events gives a ScheduleData with no games.
     */
    fun getScheduleData(scheduleResponse: NextGenScheduleResponse?, competitorId: Int?): ScheduleData
    val broadcasterLogo: TrikotImageResource
    fun shouldDisplayBroadcasterLogo(gameStatusEvent: SealedGameEventStatus): Boolean
}
