package com.evtara.media.sdk.usecase.account

import co.touchlab.kermit.Logger
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.withClass
import com.evtara.media.sdk.model.usermanagement.LinkedBDU
import com.evtara.media.sdk.repository.UMAccountRepository
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.isDtcUser
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single

@Single
internal class UMAccountLinkingStatusUseCaseImpl(
    private val umAccountRepository: UMAccountRepository,
    private val i18N: I18N
) : UMAccountLinkingStatusUseCase {

    private val logger = Logger.withClass(UMAccountLinkingStatusUseCaseImpl::class)

    /**
     * Non-DTC tokens fail before any repository call. Any exception from the repository becomes
     * LinkedBduStatusError, so the original cause is dropped.
     */
    private suspend fun fetchLinkedBdus(token: Token.Value): DataState<List<LinkedBDU>, Throwable> {
        if (!token.accessTokenInfo.isDtcUser()) {
            return DataState.error(NoDtcTokensError())
        }

        return try {
            umAccountRepository.getLinkedBdus(token)
        } catch (exception: Throwable) {
            DataState.error(LinkedBduStatusError())
        }
    }

    private fun toSuccessData(linkedBdus: List<LinkedBDU>): UMAccountLinkingStatusData.Success {
        return UMAccountLinkingStatusData.Success(response = linkedBdus)
    }

    /**
     * Each known error type maps to its own translated strings and code; anything else becomes
     * UnknownError.
     */
    private fun toErrorData(error: Throwable): UMAccountLinkingStatusData.Error {
        return when (error) {
            is NoDtcTokensError -> UMAccountLinkingStatusData.Error(
                title = i18N.get(KWordTranslation.ACCOUNT_LINKING_STATUS_NO_DTC_TOKENS_ERROR_TITLE),
                description = i18N.get(KWordTranslation.ACCOUNT_LINKING_STATUS_NO_DTC_TOKENS_ERROR_DESCRIPTION),
                code = NO_DTC_TOKENS_ERROR_CODE
            )

            is LinkedBduStatusError -> UMAccountLinkingStatusData.Error(
                title = i18N.get(KWordTranslation.ACCOUNT_LINKING_STATUS_LINKED_BDU_STATUS_TITLE),
                description = i18N.get(KWordTranslation.ACCOUNT_LINKING_STATUS_LINKED_BDU_STATUS_DESCRIPTION),
                code = LINKED_BDU_STATUS_ERROR_CODE
            )

            else -> UMAccountLinkingStatusData.Error(
                title = i18N.get(KWordTranslation.ACCOUNT_LINKING_STATUS_DATA_ERROR_TITLE),
                description = i18N.get(KWordTranslation.ACCOUNT_LINKING_STATUS_DATA_ERROR_DESCRIPTION),
                code = UNKNOWN_ERROR_CODE
            )
        }
    }

    // Linked BDU status errors are not logged
    private fun logError(errorData: UMAccountLinkingStatusData.Error) {
        // Both branches log the same message; LINKED_BDU_STATUS_ERROR_CODE falls through to the
        // empty branch on purpose.
        when (errorData.code) {
            NO_DTC_TOKENS_ERROR_CODE -> logger.e { "Account linking status failed with error code: ${errorData.code}" }
            UNKNOWN_ERROR_CODE -> logger.e { "Account linking status failed with error code: ${errorData.code}" }
            else -> {}
        }
    }

    override fun checkLinkingStatus(token: Token.Value): Flow<UMAccountLinkingStatusData> = flow {
        // Pending is emitted before the fetch so collectors see a state at once.
        emit(UMAccountLinkingStatusData.Pending)

        when (val result = fetchLinkedBdus(token)) {
            is DataState.Pending -> {
                // A Pending result from the repository would repeat the first emission, and
                // distinctUntilChanged then swallows it.
                emit(UMAccountLinkingStatusData.Pending)
            }

            is DataState.Data -> {
                emit(toSuccessData(result.value))
            }

            is DataState.Error -> {
                // Logging comes before emitting, so the log line is written even if the collector
                // cancels on the error.
                val errorData = toErrorData(result.error)
                logError(errorData)
                emit(errorData)
            }
        }
    }.distinctUntilChanged()

    /**
     * These strings double as the Error code values checked in logError, so renaming one changes
     * both.
     */
    private companion object {
        const val NO_DTC_TOKENS_ERROR_CODE = "NoDtcTokensError"
        const val LINKED_BDU_STATUS_ERROR_CODE = "LinkedBduStatusError"
        const val UNKNOWN_ERROR_CODE = "UnknownError"
    }
}
