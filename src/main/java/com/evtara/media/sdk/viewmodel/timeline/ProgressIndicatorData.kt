package com.evtara.media.sdk.viewmodel.timeline

import com.evtara.media.sdk.resource.ZenvaZoColorResource

/**
 * Progress marker in raw position units, not normalized like LineData.
 */
data class ProgressIndicatorData(
    val position: Int,
    val isVisible: Boolean,
    val color: ZenvaZoColorResource
)
