package com.evtara.media.sdk.usecase.account

import com.dralanor.trikot.datasources.DataState

public interface UMUnlinkBduUseCase {
    /**
     * A successful unlink also waits for a token refresh unless refreshToken is false.
     */
    public suspend fun unlinkBdu(refreshToken: Boolean = true): DataState<Unit, Throwable>
}
