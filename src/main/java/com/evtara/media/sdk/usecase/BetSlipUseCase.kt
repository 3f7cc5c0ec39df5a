package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.usecase.viewdata.BetSlipViewData
import kotlinx.coroutines.flow.Flow

interface BetSlipUseCase {
    /**
     * @param navigatingToBetSlipFlow
     * Flow telling to the use case if it should provide content or not to be displayed based on the
     * bet slip component being opened or closed.
     * @return: [BetSlipViewData] flow
     */
    fun getViewData(navigatingToBetSlipFlow: Flow<Boolean>): Flow<BetSlipViewData>
}
