package com.zenvazo.grandpool.preview

import com.zenvazo.grandpool.model.group.GPGroup
import com.zenvazo.grandpool.usecase.GPCreateGroupUseCase
import com.dralanor.trikot.datasources.DataState

class GPCreateGroupUseCasePreview : GPCreateGroupUseCase{
    override suspend fun createGroup(
        name: String,
        isPublic: Boolean
    ): DataState<GPGroup, Throwable> {
        // Stays pending and never gives data or an error, so previews keep the loading state.
        return DataState.pending()
    }
}
