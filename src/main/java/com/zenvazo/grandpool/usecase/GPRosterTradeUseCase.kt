package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.usecase.viewdata.GPRosterTradeViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface GPRosterTradeUseCase {
    /**
     * Emits the roster trade card for one category, with the given performer shown but disabled.
     */
    fun getCardViewData(
        categoryId: Int,
        performerId: Int,
    ): Flow<DataState<GPRosterTradeViewData, Throwable>>
}
