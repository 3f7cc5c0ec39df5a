package com.evtara.media.sdk.usecase.account

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.dataStateValue
import com.evtara.media.sdk.model.usermanagement.LinkedBDU
import com.evtara.media.sdk.model.usermanagement.isAccountLinked
import com.evtara.media.sdk.model.usermanagement.isLinkExpired
import com.evtara.media.sdk.repository.UMAccountRepository
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.UmConfiguration
import com.evtara.media.um.model.UserSubscription
import com.evtara.media.um.model.subscriptions
import com.evtara.media.um.model.isBduUser
import com.evtara.media.um.model.isDtcUser
import com.evtara.media.um.repository.AccountRepository
import com.evtara.media.um.repository.TokenRepository
import com.evtara.media.um.usecase.SubscriptionDialogInfoUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.kword.KWordKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.koin.core.annotation.Single

/**
 * Default implementation of [UMAccountLinkingInfoUseCase].
 *
 * Derives the user's [AccountType] from the token and UM data (subscriptions,
 * linked BDUs). [Brand.productSkuValues] decides which SKUs are kept and
 * [UmConfiguration.platform] drives the dialog-message branch.
 */
@Single
class UMAccountLinkingInfoUseCaseImpl(
    private val tokenRepository: TokenRepository,
    private val umAccountRepository: UMAccountRepository,
    private val accountRepository: AccountRepository,
    private val brand: Brand,
    private val subscriptionDialogInfoUseCase: SubscriptionDialogInfoUseCase,
    private val umConfiguration: UmConfiguration,
) : UMAccountLinkingInfoUseCase {

    /**
     * Each token emission is mapped in order. A DTC token can suspend while linked BDUs and
     * subscription info are fetched, and the resulting Pending or Error state is forwarded as is.
     */
    override val accountType: Flow<DataState<AccountType, Throwable>>
        get() = tokenRepository.token.asFlow().map { token ->
            when (token) {
                is Token.Value -> resolveAccountType(token)
                Token.NotSet -> AccountType.NotSet.dataStateValue
            }
        }

    private suspend fun resolveAccountType(
        token: Token.Value,
    ): DataState<AccountType, Throwable> = when {
        // The BDU check runs before the DTC check, so a token matching both is treated as BDU.
        token.accessTokenInfo.isBduUser() ->
            AccountType.BDU(token.accessTokenInfo.subscriptions).dataStateValue

        token.accessTokenInfo.isDtcUser() -> fetchDtcAccountType(token)

        else -> AccountType.NotSet.dataStateValue
    }

    /**
     * Fetches the linked BDUs for a DTC token. Pending and error states are
     * forwarded. When the account is linked, builds [AccountType.DTCWithLinkedBDU]
     * via [buildDtcWithLinkedBdu]; otherwise emits [AccountType.DTC] with the
     * token's subscriptions.
     */
    private suspend fun fetchDtcAccountType(
        token: Token.Value,
    ): DataState<AccountType, Throwable> = when (val linkedState = umAccountRepository.getLinkedBdus(token)) {
        is DataState.Pending -> DataState.pending()
        is DataState.Error -> DataState.error(linkedState.error)
        is DataState.Data ->
            if (linkedState.value.isAccountLinked()) {
                // Only a linked account goes on to read subscription info; an unlinked DTC account
                // is built from the token alone.
                buildDtcWithLinkedBdu(token, linkedState.value)
            } else {
                AccountType.DTC(token.accessTokenInfo.subscriptions).dataStateValue
            }
    }

    /**
     * Builds [AccountType.DTCWithLinkedBDU] from the linked BDUs and the first
     * non-pending subscription snapshot. Emits a [NoSuchElementException] error
     * when no snapshot is available.
     */
    private suspend fun buildDtcWithLinkedBdu(
        token: Token.Value,
        linkedBdus: List<LinkedBDU>,
    ): DataState<AccountType, Throwable> {
        // Pending emissions are skipped so that only the first settled Data or Error snapshot is
        // used. If the flow completes with nothing but pending values, firstOrNull returns null
        // and the error below is emitted.
        val subscriptionState = accountRepository.subscriptionInfo()
            .asFlow()
            .filterNot { it.isPending() }
            .firstOrNull()
        // A single instant is taken so that every subscription item is compared against the same
        // time.
        val now = Clock.System.now()
        val isLinkExpired = linkedBdus.isLinkExpired()
        return subscriptionState?.mapData { dtcSubscriptions ->
            buildDtcAccountType(this, token, isLinkExpired, now, dtcSubscriptions)
        } ?: DataState.error(NoSuchElementException())
    }

    /**
     * The helper takes the use case as a parameter because companion functions cannot reach
     * instance members directly.
     */
    private companion object {
        fun buildDtcAccountType(
            accountLinkingInfoUseCase: UMAccountLinkingInfoUseCaseImpl,
            token: Token.Value,
            isLinkExpired: Boolean,
            now: Instant,
            dtcSubscriptions: List<UserSubscription>,
        ): AccountType {
            // A dialog message is only shown when none of the subscriptions was bought in-app on this store
            val displayDialogMessage: KWordKey? =
                if (dtcSubscriptions.isNotEmpty() && dtcSubscriptions.none {
                        // One subscription bought in-app on the configured store is enough to
                        // suppress the dialog. An empty list never shows one either.
                        it.isIAP(accountLinkingInfoUseCase.umConfiguration.platform.store)
                    }
                ) {
                    accountLinkingInfoUseCase.subscriptionDialogInfoUseCase.getDialogMessage(dtcSubscriptions)
                } else {
                    null
                }
            // A subscription item with no expiration date counts as active: the null falls back to
            // now, and now >= now holds. SKUs are lowercased before the brand check and
            // deduplicated, so "ABC" and "abc" from two subscriptions yield one entry.
            val subscriptionSkus = dtcSubscriptions
                .flatMap { it.subscriptionItems }
                .filter { (it.expirationDate ?: now) >= now }
                .map { it.productSku.lowercase() }
                .filter { accountLinkingInfoUseCase.brand.productSkuValues.contains(it) }
                .distinct()
            // Keeps the token's subscriptions that are not among the active brand SKUs, compared
            // case-insensitively. With token ["Sku1","sku2"] and subscriptionSkus ["sku1"], the
            // result is ["sku2"].
            val tokenHasUnlockedSubscriptions = token.accessTokenInfo.subscriptions
                .filter { !subscriptionSkus.contains(it.lowercase()) }
            return AccountType.DTCWithLinkedBDU(
                isLinkExpired,
                tokenHasUnlockedSubscriptions,
                subscriptionSkus,
                displayDialogMessage,
            )
        }
    }
}
