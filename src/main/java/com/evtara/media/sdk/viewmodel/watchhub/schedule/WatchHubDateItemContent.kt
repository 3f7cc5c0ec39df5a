package com.evtara.media.sdk.viewmodel.watchhub.schedule

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent

/**
 * Text shown for one selectable date button.
 */
data class WatchHubDateItemContent(
    val dayOfWeek: String,
    val dateShort: String
) : VMDContent
