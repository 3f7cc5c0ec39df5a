package com.evtara.media.sdk.usecase.account

import com.evtara.media.sdk.http.exceptions.UmApiException
import com.evtara.media.sdk.repository.UMAccountRepository
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingNavigationData
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.isDtcUser
import com.evtara.media.um.repository.TokenRepository
import com.evtara.media.um.repository.UserNotAuthenticatedException
import com.evtara.media.um.usecase.UmAuthenticationUseCase
import com.dralanor.trikot.datasources.DataState
import org.koin.core.annotation.Single
import kotlin.coroutines.cancellation.CancellationException

@Single
internal class UMAccountMigrationUseCaseImpl(
    private val accountRepository: UMAccountRepository,
    private val tokenRepository: TokenRepository,
    private val authenticationUseCase: UmAuthenticationUseCase,
) : UMAccountMigrationUseCase {
    companion object {
        const val BDU_ALREADY_EXISTS_ERROR = "35.2.16"
        const val BDU_ALREADY_EXISTS_ERROR_ADDITIONAL_CODE = "35.2.6"
        const val INVALID_TOKEN_ERROR = "35.2.2"
        const val EXPECTED_TOKEN_MISMATCH = "35.2.4"
    }

    /**
     * The session's current token is passed on as tokenA and the given token as tokenB; with no
     * signed-in token nothing else runs.
     */
    override suspend fun migrateOrRefresh(
        token: Token.Value,
        linkingType: AccountLinkingNavigationData.Type,
    ): DataState<UMAccountMigrationResult, Throwable> {
        return when (val currentToken = tokenRepository.currentToken) {
            is Token.Value -> dispatchMigration(currentToken, token, linkingType)
            else -> DataState.error(UserNotAuthenticatedException())
        }
    }

    private fun filterDtcTokens(tokenA: Token.Value, tokenB: Token.Value) =
        listOf(tokenA, tokenB).filter { it.accessTokenInfo.isDtcUser() }

    /**
     * True only when both tokens are DTC and their account ids compare equal.
     */
    private fun isSameDtcAccount(tokenA: Token.Value, tokenB: Token.Value) =
        filterDtcTokens(tokenA, tokenB).size == 2 && tokenA.accountId == tokenB.accountId

    private suspend fun migrateWithMagicLink(
        tokenA: Token.Value,
        tokenB: Token.Value,
    ): DataState<UMAccountMigrationResult, Throwable> {
        // Exactly one of the two tokens must be DTC; none or both is an error before any
        // repository call.
        val tokenDtc = filterDtcTokens(tokenA, tokenB).let { dtcTokens ->
            when {
                dtcTokens.isEmpty() -> return DataState.error(NoDtcTokensError())
                dtcTokens.size == 2 -> return DataState.error(MultipleDtcTokensError())
                else -> dtcTokens.first()
            }
        }

        val code = try {
            accountRepository.getMigrationCode(tokenA)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            // A failed migration-code fetch logs out before the error is returned; later failures
            // leave the session alone.
            authenticationUseCase.logout()
            return DataState.error(GetMigrationCodeError(throwable))
        }

        val magicLink = try {
            accountRepository.migrate(tokenB, code)
        } catch (throwable: Throwable) {
            val umApiException = throwable as? UmApiException
            // Errors that are not UmApiException, or carry an unlisted code, become a generic
            // MigrationError.
            return when (umApiException?.error?.code) {
                BDU_ALREADY_EXISTS_ERROR,
                BDU_ALREADY_EXISTS_ERROR_ADDITIONAL_CODE,
                -> DataState.error(MigrationConflict(throwable))

                INVALID_TOKEN_ERROR -> DataState.error(MigrationErrorInvalidToken(throwable))
                EXPECTED_TOKEN_MISMATCH -> DataState.error(ExpectedBduButReceivedDtcError(throwable))
                else -> DataState.error(MigrationError(throwable))
            }
        }

        val token = try {
            accountRepository.getToken(magicLink.magicLink)
        } catch (throwable: Throwable) {
            return DataState.error(MagicLinkLoginError(throwable))
        }

        // The new token is persisted only when the DTC token has no account id or the id is
        // unchanged. Otherwise it is returned inside DifferentAccountError without being
        // persisted.
        if (tokenDtc.accountId.isNullOrEmpty() || token.accountId == tokenDtc.accountId) {
            tokenRepository.persistToken(token)
            return DataState.data(UMAccountMigrationResult(token, UMAccountMigrationMode.LINK))
        }

        return DataState.error(DifferentAccountError(newToken = token))
    }

    private suspend fun dispatchMigration(
        tokenA: Token.Value,
        tokenB: Token.Value,
        linkingType: AccountLinkingNavigationData.Type,
    ) = if (linkingType == AccountLinkingNavigationData.Type.REFRESH) {
        refreshAccount(tokenA, tokenB)
    } else {
        migrateWithMagicLink(tokenA, tokenB)
    }

    private fun refreshAccount(
        tokenA: Token.Value,
        tokenB: Token.Value,
    ): DataState<UMAccountMigrationResult, Throwable> {
        // Refresh makes no repository call and keeps the current token unless both tokens are the
        // same DTC account.
        if (!isSameDtcAccount(tokenA, tokenB)) {
            return DataState.error(DifferentAccountError(newToken = tokenB))
        }
        tokenRepository.persistToken(tokenB)
        return DataState.data(UMAccountMigrationResult(tokenB, UMAccountMigrationMode.REFRESH))
    }
}
