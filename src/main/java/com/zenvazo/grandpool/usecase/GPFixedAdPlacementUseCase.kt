package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.advertisement.GPAdPlacement
import com.zenvazo.grandpool.model.advertisement.GPAdScreenName
import com.zenvazo.grandpool.usecase.viewdata.GPAdViewData

/**
 * Builds the view data for an ad with a set screen and placement.
 */
interface GPFixedAdPlacementUseCase {
    fun getAdViewData(screenName: GPAdScreenName, placement: GPAdPlacement): GPAdViewData
}
