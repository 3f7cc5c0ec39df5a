package com.evtara.media.sdk.preview

import com.evtara.media.sdk.usecase.multiplex.MultiplexContentUseCase
import com.evtara.media.sdk.usecase.multiplex.MultiplexContentViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class MultiplexContentUseCasePreview : MultiplexContentUseCase {
    override fun getCollections(collectionsUrl: List<String>): Flow<DataState<List<MultiplexContentViewData>, Throwable>> {
        return flowOf(DataState.pending())
    }
}
