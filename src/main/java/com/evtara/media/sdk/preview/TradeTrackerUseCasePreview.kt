package com.evtara.media.sdk.preview

import com.evtara.media.sdk.usecase.sportstracker.trade.TradeTrackerUseCase
import com.evtara.media.sdk.usecase.sportstracker.trade.TradeTrackerViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class TradeTrackerUseCasePreview : TradeTrackerUseCase {
    /**
     * Stays pending forever, so previews show only the loading state for any league id.
     */
    override fun getViewData(leagueDataCrunchId: String): Flow<DataState<TradeTrackerViewData, Throwable>> {
        return flowOf(DataState.pending())
    }
}
