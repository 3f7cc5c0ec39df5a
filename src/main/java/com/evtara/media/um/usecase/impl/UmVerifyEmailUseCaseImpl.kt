package com.evtara.media.um.usecase.impl

import com.evtara.media.um.model.Token
import com.evtara.media.um.model.request.ConfirmEmailVerificationCodeBody
import com.evtara.media.um.repository.AccountRepository
import com.evtara.media.um.usecase.UmVerifyEmailUseCase
import com.dralanor.trikot.datasources.DataState
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class UmVerifyEmailUseCaseImpl(
    private val repository: AccountRepository
) : UmVerifyEmailUseCase {
    /**
     * The caller must already have a Token.Value; this does no check of its own.
     */
    override fun createVerificationCode(token: Token.Value): Publisher<DataState<Unit, Throwable>> {
        return repository.createEmailValidationCode(token)
    }

    override fun verifyEmail(verificationCode: String, token: Token.Value): Publisher<DataState<Unit, Throwable>> {
        // The raw code is wrapped in a request body as entered, with no trimming or format check
        // here.
        return repository.confirmEmailVerification(token, ConfirmEmailVerificationCodeBody(verificationCode))
    }
}
