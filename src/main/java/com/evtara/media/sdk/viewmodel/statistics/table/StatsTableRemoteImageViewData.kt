package com.evtara.media.sdk.viewmodel.statistics.table

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

/**
 * The placeholder goes to the base class as the image resource, so it is what is exposed until the
 * URL is used.
 */
internal data class StatsTableRemoteImageViewData(
    val imageUrl: String?,
    val imagePlaceholderResource: TrikotImageResource = ZenvaZoImageResources.GENERIC_PLACEHOLDER
) : StatsTableImageViewData(imagePlaceholderResource)
