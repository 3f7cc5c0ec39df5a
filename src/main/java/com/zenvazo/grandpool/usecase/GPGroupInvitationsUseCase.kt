package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.usecase.viewdata.GPGroupInvitationsViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface GPGroupInvitationsUseCase {
    /**
     * Emits one group's invitation view data, with failures carried as Throwable in the DataState.
     */
    fun getPoolerInvitations(groupId: Int): Flow<DataState<GPGroupInvitationsViewData, Throwable>>
}
