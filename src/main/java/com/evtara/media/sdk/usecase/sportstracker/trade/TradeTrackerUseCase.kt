package com.evtara.media.sdk.usecase.sportstracker.trade

import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Each league's view data arrives as a stream of DataState values, with errors typed as Throwable.
 */
interface TradeTrackerUseCase {
    fun getViewData(leagueDataCrunchId: String): Flow<DataState<TradeTrackerViewData, Throwable>>
}
