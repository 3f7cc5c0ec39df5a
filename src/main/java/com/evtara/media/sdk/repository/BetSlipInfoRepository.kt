package com.evtara.media.sdk.repository

import com.evtara.media.sdk.model.datacrunch.response.BetSlipInfoResponse
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Contract for loading bet slip details for a list of bets; results arrive as a flow of data
 * states.
 */
interface BetSlipInfoRepository {
    /**
     * Passing refreshCache as true asks for fresh data instead of any cached result; it defaults
     * to false.
     */
    fun getBetSlipInfo(
        betIds: List<BetData>,
        refreshCache: Boolean = false
    ): Flow<DataState<List<BetSlipInfoResponse>, Throwable>>
}
