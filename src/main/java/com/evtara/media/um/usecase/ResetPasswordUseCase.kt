package com.evtara.media.um.usecase

import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface ResetPasswordUseCase {
    /**
     * Emits Unit data once the reset request succeeds.
     */
    fun resetPassword(email: String): Publisher<DataState<Unit, Throwable>>
}
