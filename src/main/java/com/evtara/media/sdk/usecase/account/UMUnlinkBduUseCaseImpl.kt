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
public class UMUnlinkBduUseCaseImpl(
    private val umAccountRepository: UMAccountRepository,
    private val tokenRepository: TokenRepository,
) : UMUnlinkBduUseCase {
    override suspend fun unlinkBdu(refreshToken: Boolean): DataState<Unit, Throwable> {
        // Any token state other than Token.Value is reported as not authenticated.
        val token =
            tokenRepository.currentToken as? Token.Value
                ?: return DataState.error(UserNotAuthenticatedException())

        // Non-DTC tokens fail here, before any repository call.
        if (!token.accessTokenInfo.isDtcUser()) {
            return DataState.error(NoDtcTokensError())
        }

        val result = umAccountRepository.unlinkBdu(token)
        // Errors and pending results pass through unchanged. After a successful unlink, the
        // refresh result replaces it, so a failed refresh reports an error even though the unlink
        // succeeded.
        if (result !is DataState.Data || !refreshToken) {
            return result
        }

        // Wait for the first settled (non-pending) token refresh result
        return tokenRepository
            .refreshToken()
            .asFlow()
            .filterNot { it.isPending() }
            .mapValue { }
            .first()
    }
}
