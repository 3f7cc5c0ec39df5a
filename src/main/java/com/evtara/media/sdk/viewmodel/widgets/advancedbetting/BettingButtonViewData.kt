package com.evtara.media.sdk.viewmodel.widgets.advancedbetting

import com.evtara.media.sdk.resource.ZenvaZoImageResources

/**
 * Display data for one betting button, with an optional image.
 */
data class BettingButtonViewData(
    val text: String,
    val image: ZenvaZoImageResources?,
    val style: BettingTextStyle,
    val isSelected: Boolean,
    val id: String
)
