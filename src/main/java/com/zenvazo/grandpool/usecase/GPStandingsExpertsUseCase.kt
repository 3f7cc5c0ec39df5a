package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.usecase.viewdata.GPPoolerItemViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Streams the experts standings as view data, with load and error states carried in each
 * DataState.
 */
interface GPStandingsExpertsUseCase {
    fun getStandingsExpertsData(): Flow<DataState<List<GPPoolerItemViewData>, Throwable>>
}
