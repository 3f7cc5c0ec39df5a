package com.evtara.media.sdk.usecase.account

import com.evtara.media.um.model.Token
import kotlinx.coroutines.flow.Flow

/**
 * Reports linking progress for a token as a stream of status values.
 */
interface UMAccountLinkingStatusUseCase {
    fun checkLinkingStatus(token: Token.Value): Flow<UMAccountLinkingStatusData>
}
