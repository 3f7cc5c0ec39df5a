package com.evtara.media.sdk.usecase.impl

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.inapppurchase.InAppPurchaseConfiguration
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.repository.IapPlanRepository
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase.NextPlaybackScreen
import com.evtara.media.sdk.usecase.account.AccountType
import com.evtara.media.sdk.usecase.account.UMAccountLinkingInfoUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.viewmodel.dialog.DialogButton
import com.evtara.media.sdk.viewmodel.dialog.DialogButtonType
import com.evtara.media.sdk.viewmodel.dialog.DialogViewData
import com.evtara.media.um.model.IAPPlan
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.containsAtLeastOneEntitlement
import com.evtara.media.um.model.isBduUser
import com.evtara.media.um.model.isDtcUser
import com.evtara.media.um.model.subscriptions
import com.evtara.media.um.usecase.TokenUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class PlaybackAuthenticationUseCaseImpl(
    internal val i18n: I18N,
    private val tokenUseCase: TokenUseCase,
    private val gameStatusUseCase: GenericTeamGameStatusUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    private val accountLinkingInfoUseCase: UMAccountLinkingInfoUseCase,
    private val iapPlanRepository: IapPlanRepository,
    private val brand: Brand,
) : PlaybackAuthenticationUseCase {
    override fun nextPlaybackScreen(resourceCodes: List<String>, requireAuth: Boolean): Publisher<NextPlaybackScreen> {
        // switchMap recomputes the screen each time the token changes and drops results for the
        // previous token.
        return tokenUseCase.token().switchMap { token ->
            nextScreenForToken(requireAuth, resourceCodes, token)
        }
    }

    override fun nextPlaybackScreen(gameStatusEvent: SealedGameEventStatus): Publisher<NextPlaybackScreen> {
        val inlineStream =
            gameStatusUseCase.getInlineStream(gameStatusEvent, brand)
        // An event with no inline stream is treated as freely playable.
        return inlineStream?.let { nextPlaybackScreen(it.resourceCodes, it.requireAuth) } ?: just(NextPlaybackScreen.Play)
    }

    private fun checkBduSubscriptions(
        resourceCodes: List<String>,
        bduSubscriptions: List<String>,
    ): Publisher<Boolean> {
        // With no BDU subscriptions there is nothing to conflict with, so a direct subscription is
        // assumed possible.
        return if (bduSubscriptions.isEmpty()) {
            just(true)
        } else {
            // Pending states are filtered out so the caller waits for a settled plan list instead
            // of reading an empty one.
            iapPlanRepository.fetchPlans().filter { isIapPlansLoaded(it) }.switchMap {
                iapPlansPublisher(resourceCodes, bduSubscriptions, it)
            }
        }
    }

    private fun iapPlansPublisher(
        resourceCodes: List<String>,
        bduSubscriptions: List<String>,
        iapPlansDataState: DataState<*, *>,
    ): Publisher<Boolean> {
        // A value that is absent or not a list of plans (error state without data) yields false,
        // so a BDU account is then sent to ContactProviders.
        return (iapPlansDataState.value() as List<IAPPlan>?)?.let { iapPlans ->
            configurationUseCase.inAppPurchase.map { inAppPurchaseConfig ->
                hasMatchingEntitlement(iapPlans, resourceCodes, bduSubscriptions, inAppPurchaseConfig)
            }
        } ?: just(false)
    }

    // True when a configured store plan grants one of the resource codes and none of the BDU subscriptions
    private fun hasMatchingEntitlement(
        iapPlans: List<IAPPlan>,
        resourceCodes: List<String>,
        bduSubscriptions: List<String>,
        inAppPurchaseConfig: InAppPurchaseConfiguration,
    ): Boolean {
        // Keeps only store plans whose SKU matches a configured subscription plan, in
        // configuration order; a configured SKU with no store plan is dropped.
        val filteredIAPPlans =
            inAppPurchaseConfig.subscriptionPlans.mapNotNull { subscriptionPlan ->
                iapPlans.firstOrNull {
                    it.bundleStorePlanSku.lowercase() == subscriptionPlan.productSKU.lowercase()
                }
            }
        val entitlementFilteredIAPPlans =
            filteredIAPPlans.filter { iapPlan ->
                iapPlan.entitlements.any { entitlement ->
                    resourceCodes.map { it.lowercase() }.contains(entitlement.lowercase())
                }
            }
        // Passes when some configured plan grants a requested resource code without also granting
        // any of the user's BDU subscriptions. Example: codes ["a"], BDU subs ["b"]; plan
        // entitlements ["a","b"] fails, ["a"] passes. All comparisons ignore case.
        return entitlementFilteredIAPPlans.any { iapPlan ->
            val entitlements = iapPlan.entitlements.map { it.lowercase() }
            bduSubscriptions.none { bduSubscription ->
                entitlements.contains(bduSubscription.lowercase())
            }
        }
    }

    private fun isIapPlansLoaded(state: DataState<*, *>): Boolean = !state.isPending()

    private fun accountLinkingSteps(resourceCodes: List<String>): Flow<NextPlaybackScreen> {
        // transformLatest cancels the previous inner flow when the account type changes, so a
        // stale plan check never emits after a newer account state.
        return accountLinkingInfoUseCase.accountType.transformLatest { dataState ->
            val flow =
                when (dataState) {
                    is DataState.Pending -> emptyFlow()
                    is DataState.Data -> {
                        when (val accountType = dataState.value) {
                            is AccountType.BDU -> {
                                checkBduSubscriptions(resourceCodes, accountType.subscriptions).asFlow().map { hasDtcSubscription ->
                                    if (hasDtcSubscription) {
                                        NextPlaybackScreen.LinkOrUpgrade(resourceCodes)
                                    } else {
                                        NextPlaybackScreen.ContactProviders
                                    }
                                }
                            }

                            is AccountType.DTCWithLinkedBDU -> {
                                val nextPlaybackScreen = accountType.manageIAPDialogMessage
                                when {
                                    // An expired BDU link takes priority over any dialog message
                                    // or plan check.
                                    accountType.bduLinkExpired -> flowOf(
                                        NextPlaybackScreen.SignInOrSubscribe(resourceCodes),
                                    )

                                    // A dialog message from the account info is shown as-is and
                                    // skips the plan check.
                                    nextPlaybackScreen != null -> {
                                        flowOf(
                                            NextPlaybackScreen.ManageSubscriptionDialog(
                                                DialogViewData(
                                                    i18n.get(KWordTranslation.SUBSCRIPTION_MANAGE_DIALOG_TITLE),
                                                    i18n.get(nextPlaybackScreen),
                                                    listOf(
                                                        DialogButton(
                                                            i18n.get(KWordTranslation.OK_BUTTON),
                                                            DialogButtonType.CONFIRM_NORMAL,
                                                        ),
                                                    ),
                                                ).toJson(),
                                            ),
                                        )
                                    }

                                    else -> {
                                        checkBduSubscriptions(resourceCodes, accountType.bduSubscriptions).asFlow().map { hasDtcSubscription ->
                                            if (hasDtcSubscription) {
                                                // A user with no direct subscriptions is offered
                                                // Subscribe; one with existing subscriptions is
                                                // offered ChangePlan.
                                                if (accountType.dtcSubscriptions.isEmpty()) {
                                                    NextPlaybackScreen.Subscribe(resourceCodes)
                                                } else {
                                                    NextPlaybackScreen.ChangePlan(resourceCodes)
                                                }
                                            } else {
                                                NextPlaybackScreen.ContactProviders
                                            }
                                        }
                                    }
                                }
                            }

                            else -> flowOf(
                                NextPlaybackScreen.LinkOrUpgrade(resourceCodes),
                            )
                        }
                    }

                    is DataState.Error -> flowOf(
                        NextPlaybackScreen.Error(dataState.error),
                    )
                }
            emitAll(flow)
        }
    }

    /**
     * Only Play counts as playable; every other screen, including Error, maps to false.
     */
    private fun isPlayScreen(nextScreen: NextPlaybackScreen): Boolean {
        return when (nextScreen) {
            NextPlaybackScreen.Play -> true
            else -> false
        }
    }

    private fun nextScreenForToken(
        requireAuth: Boolean,
        resourceCodes: List<String>,
        token: Token,
    ): Publisher<NextPlaybackScreen> {
        // Content without auth or without resource codes always plays, even with no token.
        return if (!requireAuth || resourceCodes.isEmpty()) {
            just(NextPlaybackScreen.Play)
        } else {
            when (token) {
                is Token.Value -> {
                    val accessTokenInfo = token.accessTokenInfo

                    when {
                        // Order matters: a held entitlement wins first, then account linking
                        // replaces the plain BDU/DTC rules below when enabled.
                        accessTokenInfo.containsAtLeastOneEntitlement(resourceCodes) -> just(NextPlaybackScreen.Play)

                        configurationUseCase.isAccountLinkingEnabled -> accountLinkingSteps(resourceCodes).asPublisher()

                        accessTokenInfo.isBduUser() -> just(NextPlaybackScreen.ContactProviders)

                        // Only reached when account linking is disabled.
                        accessTokenInfo.isDtcUser() ->
                            if (accessTokenInfo.subscriptions.isEmpty()) {
                                just(NextPlaybackScreen.Subscribe(resourceCodes))
                            } else {
                                just(NextPlaybackScreen.ChangePlan(resourceCodes))
                            }

                        else -> just(NextPlaybackScreen.SignInOrSubscribe(resourceCodes))
                    }
                }

                Token.NotSet ->
                    just(
                        NextPlaybackScreen.SignInOrSubscribe(resourceCodes),
                    )
            }
        }
    }

    /**
     * Emits a new value each time the underlying screen decision changes.
     */
    override fun canPlayAuthenticatedContent(
        resourceCodes: List<String>,
        requireAuth: Boolean,
    ): Publisher<Boolean> = nextPlaybackScreen(resourceCodes, requireAuth).map { isPlayScreen(it) }

    override fun contactProviderDialogSerializedData(): String =
        DialogViewData(
            i18n.get(KWordTranslation.ERROR_NOT_AUTHORIZED_TITLE),
            i18n.get(KWordTranslation.ERROR_NOT_AUTHORIZED_MESSAGE_LONG),
            listOf(DialogButton(i18n.get(KWordTranslation.OK_BUTTON), DialogButtonType.CONFIRM_NORMAL)),
        ).toJson()

    override fun hasAccessToInlineStream(gameStatusEvent: SealedGameEventStatus): Publisher<Boolean> {
        val inlineStream =
            gameStatusUseCase
                .getInlineStream(gameStatusEvent, brand)

        // Unlike nextPlaybackScreen, an event with no inline stream reports no access.
        return inlineStream?.let { canPlayAuthenticatedContent(it.resourceCodes, it.requireAuth) } ?: just(false)
    }
}
