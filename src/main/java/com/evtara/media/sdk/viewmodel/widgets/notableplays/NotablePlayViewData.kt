package com.evtara.media.sdk.viewmodel.widgets.notableplays

import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.dralanor.trikot.viewmodels.text.RichText

/**
 * Display data for one notable play; a null highlight means the play has no video and its play
 * button is hidden.
 */
data class NotablePlayViewData(
    val teamImageUrl: String?,
    val topRichText: RichText,
    val middleText: String,
    val bottomText: String,
    val playId: Int,
    val competitorPrimaryColor: String?,
    val highlight: EventVideoInfo.Value?
)
