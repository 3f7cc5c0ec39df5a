package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.advertisement.GPAdModel
import com.zenvazo.grandpool.model.advertisement.GPAdPlacement
import com.zenvazo.grandpool.model.advertisement.GPAdScreenName
import com.zenvazo.grandpool.usecase.viewdata.GPAdViewData
import org.koin.core.annotation.Single

@Single
class GPFixedAdPlacementUseCaseImpl(private val adConfigurationUseCase: GPAdConfigurationUseCase) :
    GPFixedAdPlacementUseCase {
    /**
     * The id joins the screen and placement values with a hyphen, so "home" and "top" give
     * "home-top".
     */
    private fun GPAdModel.toViewData(screenName: GPAdScreenName, placement: GPAdPlacement): GPAdViewData.Value {
        return GPAdViewData.Value(
            "${screenName.value}-${placement.value}",
            adUnitID,
            slotName,
        )
    }

    override fun getAdViewData(screenName: GPAdScreenName, placement: GPAdPlacement): GPAdViewData {
        // A screen and placement with no configured ad give NotSet instead of null.
        return adConfigurationUseCase.getAd(screenName, placement)?.toViewData(screenName, placement) ?: GPAdViewData.NotSet
    }
}
