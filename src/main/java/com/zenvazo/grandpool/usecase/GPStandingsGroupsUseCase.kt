package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.usecase.viewdata.GPUserGroupsViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * refreshCache defaults to false, so the cached data is used unless asked otherwise.
 */
interface GPStandingsGroupsUseCase {
    fun getUserStandingsGroupsData(refreshCache: Boolean = false): Flow<DataState<GPUserGroupsViewData, Throwable>>
}
