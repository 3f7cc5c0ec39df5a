package com.evtara.media.sdk.usecase.account

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingNavigationData
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.containsAtLeastOneEntitlement
import com.evtara.media.um.model.subscriptions
import com.evtara.media.um.model.isBduUser
import com.evtara.media.um.repository.TokenRepository
import com.evtara.media.um.repository.UserNotAuthenticatedException
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single

/**
 * Maps each account linking type to a use-case call and turns the outcome into success or error
 * view data with localized texts and the next navigation step.
 */
@Single
class UMAccountLinkingUseCaseImpl(
    private val i18N: I18N,
    private val umAccountMigrationUseCase: UMAccountMigrationUseCase,
    private val umUnlinkBduUseCase: UMUnlinkBduUseCase,
    private val tokenRepository: TokenRepository
) : UMAccountLinkingUseCase {

    /**
     * Emits Pending, then exactly one final result. The flow is cold, so each collection repeats
     * the whole linking, including any token persistence.
     */
    override fun linkAccounts(
        token: Token.Value,
        entitlements: List<String>,
        linkingType: AccountLinkingNavigationData.Type
    ): Flow<UMAccountLinkingViewData> = flow<UMAccountLinkingViewData> {
        // Pending is emitted before any work so the screen shows progress at once;
        // distinctUntilChanged drops the second Pending when a sub-step also returns Pending.
        emit(UMAccountLinkingViewData.Pending)

        val result = when (linkingType) {
            AccountLinkingNavigationData.Type.LINK,
            AccountLinkingNavigationData.Type.REFRESH -> migrateAndMapResult(token, entitlements, linkingType)

            AccountLinkingNavigationData.Type.CHANGE_LINK -> unlinkBduAndLink(token, entitlements, linkingType)

            AccountLinkingNavigationData.Type.REPLACE_TOKEN -> replaceToken(token, entitlements, linkingType)

            AccountLinkingNavigationData.Type.TRANSFER_BDU_ACCOUNT -> {
                transferBduWithCurrentToken(token, entitlements, linkingType)
            }

            AccountLinkingNavigationData.Type.NOOP -> {
                linkWithCurrentToken(token, entitlements, linkingType)
            }
        }

        emit(result)
    }.distinctUntilChanged()

    private suspend fun migrateAndMapResult(
        token: Token.Value,
        entitlements: List<String>,
        linkingType: AccountLinkingNavigationData.Type
    ): UMAccountLinkingViewData {
        // LINK and REFRESH both go through the migration use case; the mode in the returned
        // result, not the requested type, picks the success texts in linkOrRefreshSuccess.
        return when (val result = umAccountMigrationUseCase.migrateOrRefresh(token, linkingType)) {
            is DataState.Data -> {
                successForLinkingType(
                    accountMigrationResult = result.value,
                    entitlements = entitlements,
                    linkingType = linkingType
                )
            }

            is DataState.Error -> {
                toErrorViewData(
                    error = result.error,
                    token = token,
                    linkingType = linkingType
                )
            }

            is DataState.Pending -> UMAccountLinkingViewData.Pending
        }
    }

    private suspend fun unlinkBduAndLink(
        token: Token.Value,
        entitlements: List<String>,
        linkingType: AccountLinkingNavigationData.Type
    ): UMAccountLinkingViewData {
        // Unlinking must succeed before migration starts; on an unlink error the migration is
        // never attempted and the error is mapped with the token passed in here.
        return when (val unlinkResult = umUnlinkBduUseCase.unlinkBdu()) {
            is DataState.Data -> {
                migrateAndMapResult(token, entitlements, linkingType)
            }

            is DataState.Error -> {
                toErrorViewData(
                    error = unlinkResult.error,
                    token = token,
                    linkingType = linkingType
                )
            }

            is DataState.Pending -> UMAccountLinkingViewData.Pending
        }
    }

    /**
     * The new token is persisted without any server call, and success is always built in LINK mode
     * for the new token.
     */
    private fun replaceToken(
        newToken: Token.Value,
        entitlements: List<String>,
        linkingType: AccountLinkingNavigationData.Type
    ): UMAccountLinkingViewData {
        tokenRepository.persistToken(newToken)
        return successForLinkingType(
            UMAccountMigrationResult(
                newToken,
                UMAccountMigrationMode.LINK
            ),
            entitlements = entitlements,
            linkingType = linkingType
        )
    }

    /**
     * Needs an authenticated current token to transfer from; without one the result is a
     * UserNotAuthenticatedException error built with the new token.
     */
    private suspend fun transferBduWithCurrentToken(
        newToken: Token.Value,
        entitlements: List<String>,
        linkingType: AccountLinkingNavigationData.Type
    ): UMAccountLinkingViewData {
        val currentToken = tokenRepository.currentToken
        if (currentToken is Token.Value) {
            return persistAndTransferBdu(
                newToken = newToken,
                originalToken = currentToken,
                entitlements = entitlements,
                linkingType = linkingType
            )
        }
        return toErrorViewData(
            error = UserNotAuthenticatedException(),
            token = newToken,
            linkingType = linkingType
        )
    }

    private suspend fun persistAndTransferBdu(
        newToken: Token.Value,
        originalToken: Token.Value,
        entitlements: List<String>,
        linkingType: AccountLinkingNavigationData.Type
    ): UMAccountLinkingViewData {
        // The new token is stored first, then the unlink and migration run with the token that was
        // current before; the two calls must not be collapsed into using the new token for both
        // steps.
        tokenRepository.persistToken(newToken)

        // The BDU link is moved over using the token that was current before the new one was stored
        return unlinkBduAndLink(
            token = originalToken,
            entitlements = entitlements,
            linkingType = linkingType
        )
    }

    /**
     * Keeps the stored token and ignores the new one on success; the new token is only used to
     * build the error when no current token exists.
     */
    private fun linkWithCurrentToken(
        newToken: Token.Value,
        entitlements: List<String>,
        linkingType: AccountLinkingNavigationData.Type
    ): UMAccountLinkingViewData {
        val currentToken = tokenRepository.currentToken
        return if (currentToken is Token.Value) {
            successForLinkingType(
                UMAccountMigrationResult(
                    currentToken,
                    UMAccountMigrationMode.LINK
                ),
                entitlements = entitlements,
                linkingType = linkingType
            )
        } else {
            toErrorViewData(
                error = UserNotAuthenticatedException(),
                token = newToken,
                linkingType = linkingType
            )
        }
    }

    /**
     * Each linking type picks its own success texts. CHANGE_LINK ignores entitlements and always
     * navigates back.
     */
    private fun successForLinkingType(
        accountMigrationResult: UMAccountMigrationResult,
        entitlements: List<String>,
        linkingType: AccountLinkingNavigationData.Type
    ) = when (linkingType) {
        AccountLinkingNavigationData.Type.LINK,
        AccountLinkingNavigationData.Type.REFRESH -> {
            linkOrRefreshSuccess(accountMigrationResult, entitlements = entitlements)
        }

        AccountLinkingNavigationData.Type.CHANGE_LINK -> {
            relinkSuccess(accountMigrationResult)
        }

        AccountLinkingNavigationData.Type.REPLACE_TOKEN -> {
            replaceTokenSuccess(accountMigrationResult, entitlements = entitlements)
        }

        AccountLinkingNavigationData.Type.TRANSFER_BDU_ACCOUNT -> {
            transferBduSuccess(accountMigrationResult, entitlements = entitlements)
        }

        AccountLinkingNavigationData.Type.NOOP -> {
            keepOriginalTokenSuccess(accountMigrationResult, entitlements = entitlements)
        }
    }

    private fun keepOriginalTokenSuccess(
        accountMigrationResult: UMAccountMigrationResult,
        entitlements: List<String>
    ): UMAccountLinkingViewData.Success {
        val missingEntitlements = computeMissingEntitlements(entitlements, accountMigrationResult)

        return UMAccountLinkingViewData.Success(
            title = i18N.get(KWordTranslation.ACCOUNT_LINKING_KEEP_ORIGINAL_TOKEN_TITLE),
            description = i18N.get(KWordTranslation.ACCOUNT_LINKING_KEEP_ORIGINAL_TOKEN_DESCRIPTION),
            entitlements = accountMigrationResult.token.accessTokenInfo.subscriptions,
            buttonText = i18N.get(
                getContinueCtaText(
                    missingEntitlements.tokenContainsAtLeastOne,
                    false
                )
            ),
            nextStep = getNextStepAfterContinue(
                missingEntitlements.tokenContainsAtLeastOne,
                missingEntitlements.stillMissingEntitlements
            ),
            accountMigrationResult.token
        )
    }

    /**
     * The migration mode decides the texts; only REFRESH uses the refresh variant of the continue
     * button.
     */
    private fun linkOrRefreshSuccess(
        accountMigrationResult: UMAccountMigrationResult,
        entitlements: List<String>
    ) = when (accountMigrationResult.umAccountMigrationMode) {
        UMAccountMigrationMode.LINK -> {
            val missingEntitlements = computeMissingEntitlements(entitlements, accountMigrationResult)

            UMAccountLinkingViewData.Success(
                title = i18N.get(KWordTranslation.ACCOUNT_LINKING_TITLE),
                description = i18N.get(KWordTranslation.ACCOUNT_LINKING_DESCRIPTION),
                entitlements = accountMigrationResult.token.accessTokenInfo.subscriptions,
                buttonText = i18N.get(
                    getContinueCtaText(
                        missingEntitlements.tokenContainsAtLeastOne,
                        false
                    )
                ),
                nextStep = getNextStepAfterContinue(
                    missingEntitlements.tokenContainsAtLeastOne,
                    missingEntitlements.stillMissingEntitlements
                ),
                accountMigrationResult.token
            )
        }

        UMAccountMigrationMode.REFRESH -> {
            val missingEntitlements = computeMissingEntitlements(entitlements, accountMigrationResult)

            UMAccountLinkingViewData.Success(
                title = i18N.get(KWordTranslation.ACCOUNT_LINKING_REFRESH_TITLE),
                description = i18N.get(KWordTranslation.ACCOUNT_LINKING_REFRESH_DESCRIPTION),
                entitlements = accountMigrationResult.token.accessTokenInfo.subscriptions,
                buttonText = i18N.get(
                    getContinueCtaText(
                        missingEntitlements.tokenContainsAtLeastOne,
                        refresh = true
                    )
                ),
                nextStep = getNextStepAfterContinue(
                    missingEntitlements.tokenContainsAtLeastOne,
                    missingEntitlements.stillMissingEntitlements
                ),
                accountMigrationResult.token
            )
        }
    }

    private fun relinkSuccess(
        accountMigrationResult: UMAccountMigrationResult
    ) = UMAccountLinkingViewData.Success(
        title = i18N.get(KWordTranslation.ACCOUNT_RELINKING_TITLE),
        description = i18N.get(KWordTranslation.ACCOUNT_RELINKING_DESCRIPTION),
        entitlements = accountMigrationResult.token.accessTokenInfo.subscriptions,
        buttonText = i18N.get(KWordTranslation.ACCOUNT_RELINKING_CONTINUE_BUTTON),
        nextStep = UMAccountLinkingViewData.NextStep.NavigateBack,
        accountMigrationResult.token
    )

    private fun replaceTokenSuccess(
        accountMigrationResult: UMAccountMigrationResult,
        entitlements: List<String>
    ): UMAccountLinkingViewData.Success {
        val missingEntitlements = computeMissingEntitlements(entitlements, accountMigrationResult)

        return UMAccountLinkingViewData.Success(
            title = i18N.get(KWordTranslation.ACCOUNT_LINKING_REPLACE_TOKEN_TITLE),
            description = i18N.get(KWordTranslation.ACCOUNT_LINKING_REPLACE_TOKEN_DESCRIPTION),
            entitlements = accountMigrationResult.token.accessTokenInfo.subscriptions,
            buttonText = i18N.get(
                getContinueCtaText(
                    missingEntitlements.tokenContainsAtLeastOne,
                    false
                )
            ),
            nextStep = getNextStepAfterContinue(
                missingEntitlements.tokenContainsAtLeastOne,
                missingEntitlements.stillMissingEntitlements
            ),
            accountMigrationResult.token
        )
    }

    private fun transferBduSuccess(
        accountMigrationResult: UMAccountMigrationResult,
        entitlements: List<String>
    ): UMAccountLinkingViewData.Success {
        val missingEntitlements = computeMissingEntitlements(entitlements, accountMigrationResult)

        return UMAccountLinkingViewData.Success(
            title = i18N.get(KWordTranslation.ACCOUNT_LINKING_TRANSFER_BDU_TITLE),
            description = i18N.get(KWordTranslation.ACCOUNT_LINKING_TRANSFER_BDU_DESCRIPTION),
            entitlements = accountMigrationResult.token.accessTokenInfo.subscriptions,
            buttonText = i18N.get(
                getContinueCtaText(
                    missingEntitlements.tokenContainsAtLeastOne,
                    false
                )
            ),
            nextStep = getNextStepAfterContinue(
                missingEntitlements.tokenContainsAtLeastOne,
                missingEntitlements.stillMissingEntitlements
            ),
            accountMigrationResult.token
        )
    }

    /**
     * tokenContainsAtLeastOne drives both the button text and the next step;
     * stillMissingEntitlements is only passed on to plan selection when nothing matched.
     */
    private fun computeMissingEntitlements(
        entitlements: List<String>,
        accountMigrationResult: UMAccountMigrationResult
    ): MissingEntitlementsData {
        // An empty request counts as satisfied, so with no requested entitlements the continue
        // step is NavigateBack and never plan selection.
        val tokenContainsAtLeastOne =
            entitlements.isEmpty() ||
                accountMigrationResult.token.accessTokenInfo.containsAtLeastOneEntitlement(entitlements)

        // Entitlements are compared by exact string match against the token's subscriptions. For
        // example, requested ["a","b"] with subscriptions ["b"] gives ["a"] as still missing.
        val stillMissingEntitlements = entitlements.filterNot { entitlement ->
            accountMigrationResult.token.accessTokenInfo.subscriptions.contains(entitlement)
        }

        return MissingEntitlementsData(tokenContainsAtLeastOne, stillMissingEntitlements)
    }

    data class MissingEntitlementsData(
        val tokenContainsAtLeastOne: Boolean,
        val stillMissingEntitlements: List<String>?
    )

    /**
     * Error subtypes are checked in order and the first match wins, so a subclass listed after its
     * parent type would never be reached. Anything unmatched falls to the default message with
     * only a cancel action.
     */
    private fun toErrorViewData(
        error: Throwable,
        token: Token.Value,
        linkingType: AccountLinkingNavigationData.Type
    ): UMAccountLinkingViewData.Error = when (error) {
        is GetMigrationCodeError -> {
            UMAccountLinkingViewData.Error(
                title = i18N.get(KWordTranslation.ACCOUNT_LINKING_ERROR_TITLE),
                description = i18N.get(KWordTranslation.ACCOUNT_LINKING_ERROR_DESCRIPTION_NO_RECOVERY),
                code = error.getErrorCode(),
                nextStepToContinue = null,
                nextStepToStop = UMAccountLinkingViewData.NextStep.NavigateBack,
                continueButtonText = null,
                stopButtonText = i18N.get(KWordTranslation.ACCOUNT_LINKING_DONE_BUTTON)
            )
        }

        is MigrationError -> {
            UMAccountLinkingViewData.Error(
                title = i18N.get(KWordTranslation.ACCOUNT_LINKING_ERROR_TITLE),
                description = "${i18N.get(KWordTranslation.ACCOUNT_LINKING_ERROR_DESCRIPTION_RETRY)} ",
                code = error.getErrorCode(),
                nextStepToContinue = UMAccountLinkingViewData.NextStep.Retry,
                nextStepToStop = UMAccountLinkingViewData.NextStep.NavigateBack,
                continueButtonText = i18N.get(KWordTranslation.ACCOUNT_LINKING_RETRY_BUTTON),
                stopButtonText = i18N.get(KWordTranslation.ACCOUNT_LINKING_CANCEL_BUTTON)
            )
        }

        is MigrationErrorInvalidToken -> {
            UMAccountLinkingViewData.Error(
                title = i18N.get(KWordTranslation.ACCOUNT_LINKING_ERROR_TITLE),
                description = i18N.get(KWordTranslation.ACCOUNT_LINKING_ERROR_DESCRIPTION_REENTER_CREDENTIALS),
                code = error.getErrorCode(),
                nextStepToContinue = getLoginFlow(token, linkingType),
                nextStepToStop = UMAccountLinkingViewData.NextStep.NavigateBack,
                continueButtonText = i18N.get(KWordTranslation.ACCOUNT_LINKING_RETRY_BUTTON),
                stopButtonText = i18N.get(KWordTranslation.ACCOUNT_LINKING_CANCEL_BUTTON)
            )
        }

        is DifferentAccountError -> {
            UMAccountLinkingViewData.Error(
                title = i18N.get(KWordTranslation.ACCOUNT_LINKING_ERROR_TITLE),
                description = i18N.get(KWordTranslation.ACCOUNT_LINKING_ERROR_DESCRIPTION_RECONNECTION),
                code = error.getErrorCode(),
                nextStepToContinue = getLoginFlow(token, linkingType),
                nextStepToStop = UMAccountLinkingViewData.NextStep.NavigateBack,
                continueButtonText = i18N.get(KWordTranslation.ACCOUNT_LINKING_RETRY_BUTTON),
                stopButtonText = i18N.get(KWordTranslation.ACCOUNT_LINKING_CANCEL_BUTTON)
            )
        }

        is MultipleDtcTokensError,
        is ExpectedBduButReceivedDtcError -> {
            // Both token mismatch errors offer ReplaceToken as the alternative and keep the
            // previous token as the primary action.
            UMAccountLinkingViewData.Error(
                title = i18N.get(KWordTranslation.ACCOUNT_LINKING_SWITCH_ACCOUNT_TITLE),
                description = i18N.get(KWordTranslation.ACCOUNT_LINKING_SWITCH_ACCOUNT_DESCRIPTION),
                code = error.getErrorCode(),
                nextStepToContinue = UMAccountLinkingViewData.NextStep.ReplaceToken,
                nextStepToStop = UMAccountLinkingViewData.NextStep.KeepPreviousToken,
                continueButtonText = i18N.get(KWordTranslation.ACCOUNT_LINKING_SWITCH_ACCOUNT_CONTINUE_BUTTON),
                stopButtonText = i18N.get(KWordTranslation.ACCOUNT_LINKING_SWITCH_ACCOUNT_CANCEL_BUTTON)
            )
        }

        is MigrationConflict -> {
            // A migration conflict offers a BDU transfer as the alternative and replacing the
            // token as the primary action.
            UMAccountLinkingViewData.Error(
                title = i18N.get(KWordTranslation.ACCOUNT_LINKING_SWITCH_PROVIDER_TITLE),
                description = i18N.get(KWordTranslation.ACCOUNT_LINKING_SWITCH_PROVIDER_DESCRIPTION),
                code = error.getErrorCode(),
                nextStepToContinue = UMAccountLinkingViewData.NextStep.ReplaceToken,
                nextStepToStop = UMAccountLinkingViewData.NextStep.TransferBDUAccount,
                continueButtonText = i18N.get(KWordTranslation.ACCOUNT_LINKING_SWITCH_PROVIDER_CONTINUE_BUTTON),
                stopButtonText = i18N.get(KWordTranslation.ACCOUNT_LINKING_SWITCH_PROVIDER_TRANSFER_BDU_BUTTON)
            )
        }

        else -> {
            UMAccountLinkingViewData.Error(
                title = i18N.get(KWordTranslation.ACCOUNT_LINKING_ERROR_TITLE),
                description = i18N.get(KWordTranslation.ACCOUNT_LINKING_ERROR_DESCRIPTION_DEFAULT),
                code = error.getErrorCode(),
                nextStepToContinue = null,
                nextStepToStop = UMAccountLinkingViewData.NextStep.NavigateBack,
                continueButtonText = null,
                stopButtonText = i18N.get(KWordTranslation.ACCOUNT_LINKING_CANCEL_BUTTON)
            )
        }
    }

    /**
     * A REFRESH always goes to BDU login; otherwise the token's BDU status picks BDU or DTC login.
     */
    private fun getLoginFlow(
        token: Token.Value,
        linkingType: AccountLinkingNavigationData.Type
    ) = if (!token.accessTokenInfo.isBduUser() && linkingType != AccountLinkingNavigationData.Type.REFRESH) {
        UMAccountLinkingViewData.NextStep.NavigateToDTCLogin
    } else {
        UMAccountLinkingViewData.NextStep.NavigateToBDULogin
    }

    /**
     * With at least one requested entitlement present the user returns; otherwise plan selection
     * is opened with the entitlements still missing.
     */
    private fun getNextStepAfterContinue(
        hasAtLeastOneEntitlement: Boolean,
        missingEntitlements: List<String>?
    ) = if (hasAtLeastOneEntitlement) {
        UMAccountLinkingViewData.NextStep.NavigateBack
    } else {
        UMAccountLinkingViewData.NextStep.NavigateToPlanSelection(missingEntitlements)
    }

    private fun getContinueCtaText(
        hasAtLeastOneEntitlement: Boolean,
        refresh: Boolean
    ) = if (hasAtLeastOneEntitlement) {
        if (refresh) {
            KWordTranslation.ACCOUNT_LINKING_REFRESH_CONTINUE_BUTTON
        } else {
            KWordTranslation.ACCOUNT_LINKING_CONTINUE_BUTTON
        }
    } else {
        if (refresh) {
            KWordTranslation.ACCOUNT_LINKING_REFRESH_CONTINUE_TO_PURCHASE_BUTTON
        } else {
            KWordTranslation.ACCOUNT_LINKING_CONTINUE_TO_PURCHASE_BUTTON
        }
    }
}
