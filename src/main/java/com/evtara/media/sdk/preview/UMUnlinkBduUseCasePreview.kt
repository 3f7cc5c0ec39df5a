package com.evtara.media.sdk.preview

import com.evtara.media.sdk.usecase.account.UMUnlinkBduUseCase
import com.dralanor.trikot.datasources.DataState

class UMUnlinkBduUseCasePreview: UMUnlinkBduUseCase {
    /**
     * Never completes; refreshToken is ignored and the state stays pending.
     */
    override suspend fun unlinkBdu(refreshToken: Boolean): DataState<Unit, Throwable> {
        return DataState.pending()
    }
}
