package com.evtara.media.sdk.usecase.account

import com.evtara.media.sdk.repository.UMAccountRepository
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.isDtcUser
import com.evtara.media.um.repository.TokenRepository
import com.evtara.media.um.repository.UserNotAuthenticatedException
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single

@Single
internal class UMExpireBduUseCaseImpl(
    private val accountRepository: UMAccountRepository,
    private val tokenRepository: TokenRepository,
) : UMExpireBduUseCase {
    override suspend fun expireBdu(): DataState<Unit, Throwable> {
        // Get current token
        val token = tokenRepository.currentToken

        // Check if user is authenticated
        if (token !is Token.Value) {
            return DataState.error(UserNotAuthenticatedException())
        }

        // Check if is DTC user, exit if not
        if (!token.accessTokenInfo.isDtcUser()) {
            return DataState.error(NoDtcTokensError())
        }

        // Get linked BDUs
        val dataStateLinkedBdu = accountRepository.getLinkedBdus(token)
        // A pending or failed lookup is reported as LinkedBduStatusError, and the underlying error
        // is dropped.
        if (dataStateLinkedBdu !is DataState.Data) {
            return DataState.error(LinkedBduStatusError())
        }

        // Get BDU info - BduProviderID
        val bduProviderId =
            dataStateLinkedBdu.value.firstOrNull()?.providerId
                ?: return DataState.error(LinkedBduStatusError())

        // Expire BDU
        val expireResult = accountRepository.expireBdu(token, bduProviderId)
        if (expireResult !is DataState.Data) {
            // An expiry failure is returned unchanged, so no token refresh happens.
            return expireResult
        }

        // Force refresh token
        return tokenRepository.refreshToken().asFlow()
            .filterNot { it.isPending() }
            .mapValue { }
            .first()
    }
}
