package com.zenvazo.grandpool.preview

import com.zenvazo.grandpool.model.GPGroupInvitation
import com.zenvazo.grandpool.usecase.GPGroupInvitationResponseUseCase
import com.zenvazo.grandpool.usecase.viewdata.GPGroupInviteViewData
import com.dralanor.trikot.datasources.DataState

class GPGroupInvitationResponseUseCasePreview : GPGroupInvitationResponseUseCase {
    override suspend fun respondToGroupInvitation(
        invitation: GPGroupInviteViewData,
        accept: Boolean
    ): DataState<GPGroupInvitation, Throwable> {
        // Always pending, so the accept or reject result never arrives and the invitation is left
        // unchanged.
        return DataState.pending()
    }
}
