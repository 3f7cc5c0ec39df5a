package com.zenvazo.grandpool.preview

import com.zenvazo.grandpool.usecase.GPNotificationItemUseCase
import com.zenvazo.grandpool.usecase.viewdata.GPNotificationItemViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GPNotificationItemUseCasePreview : GPNotificationItemUseCase {

    /**
     * refreshCache is ignored; emits one empty data state once, not pending or error.
     */
    override fun getViewData(refreshCache: Boolean): Flow<DataState<List<GPNotificationItemViewData>, Throwable>> {
        return flowOf(DataState.data(emptyList()))
    }

}
