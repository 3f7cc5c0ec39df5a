package com.evtara.media.um.usecase.impl

import com.evtara.media.um.common.ZenvaZoError
import com.evtara.media.um.model.LoginCredentials
import com.evtara.media.um.model.RegisterCredentials
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.response.UmAccountRegistrationResponse
import com.evtara.media.um.repository.AccountRepository
import com.evtara.media.um.usecase.DtcLoginUseCase
import com.evtara.media.um.usecase.UmAccountUseCase
import com.evtara.media.um.usecase.UmErrorUseCase
import com.evtara.media.um.usecase.UmRegisterViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.switchMapDataState
import com.dralanor.trikot.streams.reactive.map
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class UmAccountUseCaseImpl(
    private val accountRepository: AccountRepository,
    private val errorUseCase: UmErrorUseCase,
    private val loginUseCase: DtcLoginUseCase
) : UmAccountUseCase {
    override fun emailExists(email: String): Publisher<DataState<Boolean, Throwable>> {
        // Any successful lookup means the address is taken, whatever payload came back, so Data
        // always becomes true.
        return accountRepository.emailExists(email).map { dataState ->
            when (dataState) {
                is DataState.Pending -> DataState.pending(null)
                is DataState.Data -> DataState.data(true)
                is DataState.Error -> {
                    when (errorUseCase.mapError(dataState.error)) {
                        // A 404 is the "not found" answer and becomes a plain false; every other
                        // error, including 400, 401 and 403, stays an error.
                        ZenvaZoError.HTTP_404 -> DataState.data(false)
                        else -> DataState.error(dataState.error)
                    }
                }
            }
        }
    }

    /**
     * Registration is followed by a login with the same email and password, so the caller gets a
     * token in one flow.
     */
    override fun register(credentials: RegisterCredentials, persistToken: Boolean): Publisher<DataState<UmRegisterViewData, Throwable>> {
        // switchMapDataState passes Pending and Error through as they are and starts the login
        // only on Data.
        return accountRepository.register(credentials)
            .switchMapDataState { account -> loginAfterRegistration(credentials, persistToken, account) }
    }

    /**
     * persistToken is handed to the login use case unchanged; this class never stores the token
     * itself.
     */
    private fun loginAfterRegistration(credentials: RegisterCredentials, persistToken: Boolean, account: UmAccountRegistrationResponse) =
        loginUseCase.login(LoginCredentials(credentials.email, credentials.password), persistToken).mapData { token ->
            account.toRegisterViewData(token)
        }

    private fun UmAccountRegistrationResponse.toRegisterViewData(token: Token.Value): UmRegisterViewData {
        return UmRegisterViewData(token, email, emailVerificationStatus)
    }
}
