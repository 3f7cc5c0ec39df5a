package com.evtara.media.um.usecase

import com.evtara.media.um.model.Token
import com.evtara.media.um.model.UmEmailVerificationStatus
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface UmEmailConfirmationStatusUseCase {
    /**
     * A null token value means the status check does not use an explicitly passed token.
     */
    fun emailConfirmationStatus(token: Token.Value? = null): Publisher<DataState<UmEmailVerificationStatus, Throwable>>
}
