package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.usecase.viewdata.GPTradePerformersViewData
import com.dralanor.trikot.datasources.DataState
import korlibs.time.DateTimeTz
import kotlinx.coroutines.flow.Flow

/**
 * Trade screen data: the performers list and a display string for the next period.
 */
interface GPTradeUseCase {
    fun getTradePerformers(): Flow<DataState<GPTradePerformersViewData, Throwable>>
    /**
     * Takes a nullable time so callers can pass an absent next period.
     */
    fun formatNextPeriod(nextPeriodTime: DateTimeTz?): String
}
