package com.evtara.media.um.usecase.impl

import com.evtara.media.um.model.Token
import com.evtara.media.um.model.UmEmailVerificationStatus
import com.evtara.media.um.repository.AccountRepository
import com.evtara.media.um.usecase.UmEmailConfirmationStatusUseCase
import com.dralanor.trikot.datasources.DataState
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class UmEmailConfirmationStatusUseCaseImpl(
    private val repository: AccountRepository
) : UmEmailConfirmationStatusUseCase {
    /**
     * A null token is handed on to the repository unchanged, with no check here.
     */
    override fun emailConfirmationStatus(token: Token.Value?): Publisher<DataState<UmEmailVerificationStatus, Throwable>> {
        return repository.emailValidationStatus(token)
    }
}
