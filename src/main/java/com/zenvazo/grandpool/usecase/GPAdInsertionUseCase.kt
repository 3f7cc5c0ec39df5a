package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.advertisement.GPAdPlacement
import com.zenvazo.grandpool.model.advertisement.GPAdScreenName
import com.zenvazo.grandpool.usecase.viewdata.GPViewData

interface GPAdInsertionUseCase {
    /**
     * Result may mix ad entries with the given items, hence the wider element type.
     */
    fun <T : GPViewData> insertAds(
        screenName: GPAdScreenName,
        placement: GPAdPlacement,
        items: List<T>
    ): List<GPViewData>
}
