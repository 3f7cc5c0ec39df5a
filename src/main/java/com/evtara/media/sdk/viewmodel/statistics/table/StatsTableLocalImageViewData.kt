package com.evtara.media.sdk.viewmodel.statistics.table

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

/**
 * A local image that falls back to the generic placeholder when none is given.
 */
internal data class StatsTableLocalImageViewData(
    val image: TrikotImageResource = ZenvaZoImageResources.GENERIC_PLACEHOLDER
) : StatsTableImageViewData(image)
