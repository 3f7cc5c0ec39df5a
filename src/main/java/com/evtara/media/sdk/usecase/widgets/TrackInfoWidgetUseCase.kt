package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.datacrunch.response.TrackInfoResponse

interface TrackInfoWidgetUseCase {
    /**
     * Builds display data from one track response; implementations decide formatting.
     */
    fun createTrackInfoWidgetData(response: TrackInfoResponse): TrackInfoWidgetData
}
