package com.zenvazo.grandpool.preview

import com.zenvazo.grandpool.model.GPExpert
import com.zenvazo.grandpool.usecase.GPExpertUseCase
import com.zenvazo.grandpool.usecase.error.GPExpertNotFoundException
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GPExpertUseCasePreview : GPExpertUseCase {
    /**
     * Ignores id, including null, and always emits a single not-found error, so previews show the
     * error state.
     */
    override fun getExpert(id: Int?): Flow<DataState<GPExpert?, Throwable>> {
        return flowOf(DataState.error(GPExpertNotFoundException()))
    }
}
