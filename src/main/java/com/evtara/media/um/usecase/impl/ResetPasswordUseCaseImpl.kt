package com.evtara.media.um.usecase.impl

import com.evtara.media.um.repository.AccountRepository
import com.evtara.media.um.usecase.ResetPasswordUseCase
import com.dralanor.trikot.datasources.DataState
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class ResetPasswordUseCaseImpl(
    private val accountRepository: AccountRepository
) : ResetPasswordUseCase {

    /**
     * Delegates straight to the repository; the result has no data, only success or error.
     */
    override fun resetPassword(email: String): Publisher<DataState<Unit, Throwable>> {
        return accountRepository.resetPassword(email)
    }
}
