@file:JvmName("ChangingRankViewDataKt")

package com.zenvazo.grandpool.usecase.viewdata

import com.zenvazo.grandpool.resource.GPColorResource
import com.zenvazo.grandpool.resource.GPColorResourceProvider
import com.dralanor.trikot.viewmodels.properties.Color

/**
 * A null receiver and NEUTRAL both fall through to Color.none.
 */
fun ChangingRankViewData?.resolveColor(colorResourceProvider: GPColorResourceProvider) = when (this?.status) {
    ChangingRankViewData.Status.UP -> colorResourceProvider.getColor(GPColorResource.POSITIVE_GREEN)
    ChangingRankViewData.Status.DOWN -> colorResourceProvider.getColor(GPColorResource.NEGATIVE_RED)
    else -> Color.none
}
