package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.usecase.viewdata.GPPaginatedViewData
import com.zenvazo.grandpool.usecase.viewdata.GPPoolerItemViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Streams one page of global standings; the caller picks the start with offset.
 */
interface GPStandingsGlobalUseCase {
    fun getGlobalStandings(offset: Int): Flow<DataState<GPPaginatedViewData<GPPoolerItemViewData>, Throwable>>
}
