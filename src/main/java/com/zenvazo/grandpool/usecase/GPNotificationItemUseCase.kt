package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.usecase.viewdata.GPNotificationItemViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface GPNotificationItemUseCase {
    /**
     * Passing true asks the pooler source to refresh its cache instead of reusing it.
     */
    fun getViewData(refreshCache: Boolean = false): Flow<DataState<List<GPNotificationItemViewData>, Throwable>>
}
