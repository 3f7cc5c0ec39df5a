package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.GPGroupInvitation
import com.zenvazo.grandpool.usecase.viewdata.GPGroupInviteViewData
import com.dralanor.trikot.datasources.DataState

interface GPGroupInvitationResponseUseCase {
    /**
     * accept picks between accepting and rejecting. The repository's result comes back as a
     * DataState.
     */
    suspend fun respondToGroupInvitation(
        invitation: GPGroupInviteViewData,
        accept: Boolean,
    ): DataState<GPGroupInvitation, Throwable>
}
