package com.evtara.media.sdk.usecase.betting

import com.evtara.media.sdk.model.datacrunch.response.BetSlipInfoResponse
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Fetches bet slip details for the given bets as a loading-aware stream.
 */
interface BetSlipInfoUseCase {
    fun getBetSlipInfo(betIds: List<BetData>): Flow<DataState<List<BetSlipInfoResponse>, Throwable>>
}
