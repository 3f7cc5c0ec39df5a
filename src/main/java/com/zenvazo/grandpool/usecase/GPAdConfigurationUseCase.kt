package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.advertisement.GPAdModel
import com.zenvazo.grandpool.model.advertisement.GPAdPlacement
import com.zenvazo.grandpool.model.advertisement.GPAdScreenName

interface GPAdConfigurationUseCase {
    /**
     * Returns null when no usable ad is configured for this screen and placement.
     */
    fun getAd(screenName: GPAdScreenName, placement: GPAdPlacement): GPAdModel?
}
