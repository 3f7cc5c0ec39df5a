package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.datacrunch.response.BettingInfoResponse

interface BettingWidgetHeaderUseCase {
    /**
     * Both the response and the result may be null; map values may also be null.
     */
    fun getParameters(bettingInfoResponse: BettingInfoResponse?, selectedTab: String?): Map<String, String?>?
}
