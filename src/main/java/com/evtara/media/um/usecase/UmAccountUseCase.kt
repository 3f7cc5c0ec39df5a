package com.evtara.media.um.usecase

import com.evtara.media.um.model.RegisterCredentials
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Registration yields token, email and verification status in one result.
 */
interface UmAccountUseCase {
    fun register(
        credentials: RegisterCredentials,
        persistToken: Boolean,
    ): Publisher<DataState<UmRegisterViewData, Throwable>>

    /**
     * Emits whether the email is already registered, as a data state.
     */
    fun emailExists(email: String): Publisher<DataState<Boolean, Throwable>>
}
