package com.zenvazo.grandpool.utils

import com.zenvazo.grandpool.model.advertisement.GPAdPlacement
import com.zenvazo.grandpool.model.advertisement.GPAdScreenName
import com.zenvazo.grandpool.usecase.GPFixedAdPlacementUseCase
import com.zenvazo.grandpool.usecase.viewdata.GPAdViewData
import com.zenvazo.grandpool.viewmodel.ad.GPAdViewModel
import com.zenvazo.grandpool.viewmodel.ad.GPInvalidAdViewModelImpl
import com.zenvazo.grandpool.viewmodel.ad.GPValidAdViewModelImpl
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.CoroutineScope
import org.koin.core.annotation.Single

@Single
class GPAdViewModelFactoryImpl(
    private val i18N: I18N,
    private val fixedAdPlacementUseCase: GPFixedAdPlacementUseCase
) : GPAdViewModelFactory {
    override fun createFixedAdViewModel(
        screenName: GPAdScreenName,
        placement: GPAdPlacement,
        coroutineScope: CoroutineScope
    ): GPAdViewModel {
        // The when is exhaustive over GPAdViewData, so a new variant will fail compilation here
        // until it is handled.
        return when (val adViewData =
            fixedAdPlacementUseCase.getAdViewData(screenName, placement)) {
            is GPAdViewData.Value -> GPValidAdViewModelImpl(i18N, adViewData, coroutineScope)
            is GPAdViewData.NotSet -> GPInvalidAdViewModelImpl(placement.value, coroutineScope)
        }
    }

    /**
     * Inserted ads arrive already resolved, so no placement lookup happens and the result is
     * always a valid model.
     */
    override fun createInsertedAdViewModel(
        adViewData: GPAdViewData.Value,
        coroutineScope: CoroutineScope
    ): GPAdViewModel {
        return GPValidAdViewModelImpl(i18N, adViewData, coroutineScope)
    }
}
