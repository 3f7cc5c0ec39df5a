package com.zenvazo.grandpool.utils

import com.zenvazo.grandpool.model.advertisement.GPAdPlacement
import com.zenvazo.grandpool.model.advertisement.GPAdScreenName
import com.zenvazo.grandpool.usecase.viewdata.GPAdViewData
import com.zenvazo.grandpool.viewmodel.ad.GPAdViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Builds ad view models bound to a caller-supplied coroutine scope, so each model's work lives and
 * ends with that scope.
 */
interface GPAdViewModelFactory {
    /**
     * Creates an ad view model for a fixed ad
     */
    fun createFixedAdViewModel(
        screenName: GPAdScreenName,
        placement: GPAdPlacement,
        coroutineScope: CoroutineScope
    ):
            GPAdViewModel

    /**
     * Creates an ad view model for an inserted ad
     */
    fun createInsertedAdViewModel(
        adViewData: GPAdViewData.Value,
        coroutineScope: CoroutineScope
    ):
            GPAdViewModel
}
