package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.usecase.viewdata.AdInsertion
import com.evtara.media.sdk.usecase.viewdata.AdInsertionConfiguration

interface AdInsertionUseCase {
    /**
     * span and skip default to 1 and 0; their meaning rests with the implementation.
     */
    fun <T> insertAds(
        originalList: List<T>,
        adInsertionConfiguration: AdInsertionConfiguration,
        supplier: (AdInsertion) -> T,
        span: Int = 1,
        skip: Int = 0,
    ): List<T>
}
