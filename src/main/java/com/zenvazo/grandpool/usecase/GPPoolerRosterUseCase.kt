package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.usecase.viewdata.GPRosterViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Roster view data for the signed-in pooler or for another pooler chosen by id.
 */
interface GPPoolerRosterUseCase {
    fun getMyRosterData(): Flow<DataState<GPRosterViewData, Throwable>>

    /**
     * poolerId selects whose roster is loaded.
     */
    fun getPoolerRosterData(poolerId: Int): Flow<DataState<GPRosterViewData, Throwable>>
}
