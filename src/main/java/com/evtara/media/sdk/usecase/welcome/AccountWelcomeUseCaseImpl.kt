package com.evtara.media.sdk.usecase.welcome

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.brand.Brands
import com.evtara.media.sdk.extensions.catchErrors
import com.evtara.media.sdk.extensions.mapDataSuspend
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.welcome.AccountWelcomeConfiguration
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.account.UMAccountLinkingStatusData
import com.evtara.media.sdk.usecase.account.UMAccountLinkingStatusUseCase
import com.evtara.media.sdk.usecase.iap.impl.RestorePurchaseUseCaseImpl
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingNavigationData
import com.evtara.media.sdk.viewmodel.dialog.DialogButton
import com.evtara.media.sdk.viewmodel.dialog.DialogButtonType
import com.evtara.media.sdk.viewmodel.dialog.DialogViewData
import com.evtara.media.sdk.viewmodel.iap.IAPListNavigationData
import com.evtara.media.sdk.viewmodel.iap.IAPSubscriptionFilter
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsNavigationData
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeViewModelListener
import com.evtara.media.sdk.viewmodel.welcome.accountLinkingOrchestrator.AccountLinkingOrchestrator
import com.evtara.media.um.bdu.BduLoginNavigationData
import com.evtara.media.um.bdu.BduLoginProvidersNavigationData
import com.evtara.media.um.dtc.login.portal.DTCLoginPortalOptions
import com.evtara.media.um.dtc.login.portal.UMDTCLoginPortalNavigationData
import com.evtara.media.um.dtc.subscribe.CreateAccountOptions
import com.evtara.media.um.model.BduSubscription
import com.evtara.media.um.model.DtcSubscription
import com.evtara.media.um.model.ManageSubscriptionAction
import com.evtara.media.um.model.NoSubscription
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.UmSubscription
import com.evtara.media.um.model.isBduUser
import com.evtara.media.um.model.isDtcUser
import com.evtara.media.um.model.containsAtLeastOneEntitlement
import com.evtara.media.um.repository.TokenRepository
import com.evtara.media.um.usecase.BduProvidersUseCase
import com.evtara.media.um.usecase.ProviderViewData
import com.evtara.media.um.usecase.SubscriptionInfoUseCase
import com.evtara.media.um.usecase.UmAuthenticationUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.reactive.asFlow
import kotlinx.serialization.encodeToString
import org.koin.core.annotation.Single

/**
 * A single instance, so restoreInProgress and the token flow derived from it are shared by every
 * caller.
 */
@Single
internal class AccountWelcomeUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase,
    umAuthenticationUseCase: UmAuthenticationUseCase,
    private val providersUseCase: BduProvidersUseCase,
    private val tokenRepository: TokenRepository,
    private val subscriptionInfoUseCase: SubscriptionInfoUseCase,
    private val i18N: I18N,
    private val brand: Brand,
    private val restorePurchaseUseCase: RestorePurchaseUseCaseImpl,
    private val umAccountLinkingStatusUseCase: UMAccountLinkingStatusUseCase,
) : AccountWelcomeUseCase {
    private val configurationFlow = configurationUseCase.configuration.asFlow()

    private var restoreInProgress: Boolean = false
    /**
     * Once restoreInProgress is true, the next token emission fails this predicate and the token
     * flow completes for good. Every flow built on it then keeps its last token, so token changes
     * caused by a restore do not rebuild the welcome screen.
     */
    private val tokenFlow =
        umAuthenticationUseCase.token.asFlow()
            .takeWhile { !restoreInProgress }
    /**
     * Emits only after both the configuration and a token have emitted, and then again on each new
     * value from either.
     */
    private val configAndTokenFlow = configurationFlow.combine(tokenFlow) { configuration, token -> Pair(configuration, token) }

    private val tsnPlusEntitlements =
        if (brand == Brands.TSN) {
            listOf(Brand.ProductSKU.TSN_PLUS.customKey)
        } else {
            emptyList()
        }

    private val brandEntitlements =
        when {
            brand == Brands.TSN -> listOf(Brand.ProductSKU.TSN.customKey, Brand.ProductSKU.TSN2.customKey)
            brand == Brands.RDS ->
                listOf(
                    Brand.ProductSKU.RDS.customKey,
                    Brand.ProductSKU.RDS2.customKey,
                    Brand.ProductSKU.RDS_INFO.customKey,
                )
            else -> emptyList()
        }

    override fun getWelcomeScreenActions(
        missingEntitlements: List<String>,
        forceAccountLinking: Boolean,
        listener: AccountWelcomeViewModelListener,
    ): Flow<DataState<AccountWelcomeViewActions, Throwable>> =
        combine(configAndTokenFlow, subscriptionInfoUseCase.subscription.asFlow())
        { configAndToken, subscription ->
            subscription.mapDataSuspend {
                // Only the first missing entitlement decides the mode. The full list is still
                // passed on to the actions.
                val mode =
                    getWelcomeMode(
                        missingEntitlement = missingEntitlements.firstOrNull(),
                        token = configAndToken.second,
                        forceAccountLinking = forceAccountLinking,
                    )
                getViewActions(
                    mode = mode,
                    listener = listener,
                    token = configAndToken.second,
                    subscription = this,
                    missingEntitlements = missingEntitlements,
                )
            }
        }.catchErrors()

    /**
     * Uses the same mode rules as getWelcomeScreenActions, so the texts shown and the button
     * behaviour stay in step for the same inputs.
     */
    override fun getWelcomeScreenData(
        missingEntitlements: List<String>,
        forceAccountLinking: Boolean,
    ): Flow<AccountWelcomeViewData> =
        configAndTokenFlow.map { configAndToken ->
            val mode =
                getWelcomeMode(
                    missingEntitlement = missingEntitlements.firstOrNull(),
                    token = configAndToken.second,
                    forceAccountLinking = forceAccountLinking,
                )
            val config = configAndToken.first
            getViewData(config, mode, configAndToken.second)
        }

    internal suspend fun getWelcomeMode(
        missingEntitlement: String?,
        token: Token?,
        forceAccountLinking: Boolean,
    ): AccountWelcomeMode {
        val isAccountLinkingEnabled = configurationUseCase.isAccountLinkingEnabled

        // Branch order matters. A disabled account-linking feature overrides forceAccountLinking,
        // so forcing has no effect unless linking is enabled.
        return when {
            !isAccountLinkingEnabled -> AccountWelcomeMode.LOGGED_OUT_OFFER_MAIN_PLAN
            forceAccountLinking -> AccountWelcomeMode.BDU_FORCE_LINK_ACCOUNT
            else -> {
                when (brand) {
                    Brands.TSN -> {
                        // Compared in lower case, so "TSNP" or "TsnP" also select the
                        // additional-plan path. A null or empty missing list falls through to the
                        // main plan.
                        when (missingEntitlement?.lowercase()) {
                            "tsnp" -> resolveTsnPlusMode(token)
                            else -> resolveMainPlanMode(token)
                        }
                    }
                    else -> {
                        resolveMainPlanMode(token)
                    }
                }
            }
        }
    }

    private suspend fun resolveTsnPlusMode(token: Token?): AccountWelcomeMode =
        when (token) {
            // A missing token and an unset token are treated the same, as logged out.
            null, Token.NotSet -> AccountWelcomeMode.LOGGED_OUT_OFFER_ADDITIONAL_PLAN
            is Token.Value -> {
                when {
                    // BDU users never trigger a linking-status lookup here; only DTC tokens reach
                    // getLinkingStatus.
                    token.accessTokenInfo.isBduUser() -> {
                        AccountWelcomeMode.BDU_OFFER_ADDITIONAL_PLAN
                    }
                    else -> {
                        when (val linkingSatus = getLinkingStatus(token)) {
                            is UMAccountLinkingStatusData.Success -> {
                                when {
                                    // Both conditions are needed: a linked account alone, or a
                                    // brand entitlement alone, still gives
                                    // DTC_OFFER_ADDITIONAL_PLAN. brandEntitlements is empty for
                                    // brands other than TSN and RDS, so those brands never reach
                                    // the "only" mode.
                                    linkingSatus.isAccountLinked && hasBrandEntitlement(token) -> {
                                        AccountWelcomeMode.DTC_OFFER_ADDITIONAL_PLAN_ONLY
                                    }
                                    else -> AccountWelcomeMode.DTC_OFFER_ADDITIONAL_PLAN
                                }
                            }
                            else -> {
                                // Pending and error statuses are treated like an unlinked account.
                                AccountWelcomeMode.DTC_OFFER_ADDITIONAL_PLAN
                            }
                        }
                    }
                }
            }
        }

    private suspend fun resolveMainPlanMode(token: Token?): AccountWelcomeMode =
        when (token) {
            null, Token.NotSet -> AccountWelcomeMode.LOGGED_OUT_OFFER_MAIN_PLAN
            is Token.Value -> {
                when {
                    // Any signed-in user who is not DTC gets the plain offer without a linking
                    // lookup, including BDU users.
                    !token.accessTokenInfo.isDtcUser() -> {
                        AccountWelcomeMode.OFFER_MAIN_PLAN
                    }
                    else -> {
                        when (val linkingStatus = getLinkingStatus(token)) {
                            is UMAccountLinkingStatusData.Success -> {
                                when {
                                    // Checked before the TSN+ entitlement, so a token that needs
                                    // refreshing shows the refresh screen even when the user holds
                                    // TSN+.
                                    linkingStatus.shouldRefreshToken -> AccountWelcomeMode.BDU_REFRESH_TOKEN
                                    // tsnPlusEntitlements is empty for brands other than TSN, so
                                    // only TSN can reach this mode.
                                    hasTsnPlusEntitlement(token) -> AccountWelcomeMode.DTC_OFFER_MAIN_PLAN_ONLY
                                    else -> AccountWelcomeMode.OFFER_MAIN_PLAN
                                }
                            }
                            else -> {
                                // A failed or pending linking check falls back to the plain
                                // main-plan offer rather than the refresh screen.
                                AccountWelcomeMode.OFFER_MAIN_PLAN
                            }
                        }
                    }
                }
            }
        }

    internal suspend fun getViewData(
        config: Configuration,
        mode: AccountWelcomeMode,
        token: Token?,
    ): AccountWelcomeViewData =
        config.accountWelcomePage?.let { accountWelcomePage ->
            when (mode) {
                AccountWelcomeMode.LOGGED_OUT_OFFER_MAIN_PLAN ->
                    createLoggedOutOfferMainPlanViewData(
                        config = accountWelcomePage,
                    )

                AccountWelcomeMode.LOGGED_OUT_OFFER_ADDITIONAL_PLAN ->
                    createLoggedOutOfferAdditionalPlanViewData(
                        config = accountWelcomePage,
                    )

                // DTC_OFFER_MAIN_PLAN_ONLY and OFFER_MAIN_PLAN show the same texts; they differ
                // only in their button actions.
                AccountWelcomeMode.DTC_OFFER_MAIN_PLAN_ONLY,
                AccountWelcomeMode.OFFER_MAIN_PLAN,
                ->
                    createOfferMainPlanViewData(
                        config = accountWelcomePage,
                        token = token,
                    )

                AccountWelcomeMode.DTC_OFFER_ADDITIONAL_PLAN_ONLY,
                AccountWelcomeMode.DTC_OFFER_ADDITIONAL_PLAN,
                ->
                    createOfferAdditionalPlanViewData(
                        config = accountWelcomePage,
                    )

                AccountWelcomeMode.BDU_OFFER_ADDITIONAL_PLAN ->
                    createBduOfferAdditionalPlanViewData(
                        config = accountWelcomePage,
                    )

                AccountWelcomeMode.BDU_REFRESH_TOKEN ->
                    createBduRefreshTokenViewData(
                        config = accountWelcomePage,
                        token = token,
                    )

                AccountWelcomeMode.BDU_FORCE_LINK_ACCOUNT ->
                    createBduForceLinkViewData(
                        config = accountWelcomePage,
                    )
            }
        } ?: AccountWelcomeViewData()

    internal suspend fun getViewActions(
        mode: AccountWelcomeMode,
        listener: AccountWelcomeViewModelListener,
        token: Token?,
        subscription: UmSubscription?,
        missingEntitlements: List<String>,
    ): AccountWelcomeViewActions {
        // Only the forced-link mode carries an intent into restore purchase. Every other mode
        // passes null, and no intent is set after a restore.
        val intent: AccountLinkingOrchestrator.Intent? =
            if (mode == AccountWelcomeMode.BDU_FORCE_LINK_ACCOUNT) AccountLinkingOrchestrator.Intent.PLAY_VIDEO else null

        // A local wrapper so that each action set can take a reference with the shape suspend (()
        // -> Unit) -> Unit, with the mode's entitlements, listener and intent already bound.
        suspend fun restorePurchase(onComplete: () -> Unit) {
            handleRestorePurchase(missingEntitlements, listener, intent, onComplete)
        }

        return when (mode) {
            AccountWelcomeMode.LOGGED_OUT_OFFER_MAIN_PLAN, AccountWelcomeMode.LOGGED_OUT_OFFER_ADDITIONAL_PLAN ->
                createViewActions(
                    listener = listener,
                    restorePurchaseAction = ::restorePurchase,
                )

            // These "only" modes pass the missing entitlements on, so a DTC user with a native
            // manage action is sent to a plan change filtered on them.
            AccountWelcomeMode.DTC_OFFER_ADDITIONAL_PLAN_ONLY, AccountWelcomeMode.DTC_OFFER_MAIN_PLAN_ONLY ->
                createSubscribeViewActions(
                    token = token,
                    subscription = subscription,
                    listener = listener,
                    missingEntitlements = missingEntitlements,
                    restorePurchaseAction = ::restorePurchase,
                )

            AccountWelcomeMode.BDU_OFFER_ADDITIONAL_PLAN ->
                createOtherPlansViewActions(
                    listener = listener,
                    missingEntitlements = missingEntitlements,
                    restorePurchaseAction = ::restorePurchase,
                )

            AccountWelcomeMode.BDU_REFRESH_TOKEN ->
                createBduProviderViewActions(
                    token = token,
                    subscription = subscription,
                    listener = listener,
                    restorePurchaseAction = ::restorePurchase,
                )

            // Here missingEntitlements is null on purpose. A DTC user is then sent to the full
            // manage-subscriptions screen, or to all plans, instead of a filtered list.
            AccountWelcomeMode.OFFER_MAIN_PLAN, AccountWelcomeMode.DTC_OFFER_ADDITIONAL_PLAN ->
                createSubscribeViewActions(
                    token = token,
                    subscription = subscription,
                    listener = listener,
                    missingEntitlements = null,
                    restorePurchaseAction = ::restorePurchase,
                )

            AccountWelcomeMode.BDU_FORCE_LINK_ACCOUNT ->
                createLinkAccountViewActions(
                    listener = listener,
                    restorePurchaseAction = ::restorePurchase,
                )
        }
    }

    // region DTC applicable flows

    private fun hasTsnPlusEntitlement(token: Token.Value): Boolean =
        token.accessTokenInfo.containsAtLeastOneEntitlement(
            resourceCodes = tsnPlusEntitlements,
        )

    private fun hasBrandEntitlement(token: Token.Value): Boolean =
        token.accessTokenInfo.containsAtLeastOneEntitlement(
            resourceCodes = brandEntitlements,
        )

    /**
     * last() waits until the status flow completes and returns its final value. It does not return
     * early on Pending, and it throws if the flow completes without emitting.
     */
    private suspend fun getLinkingStatus(token: Token.Value): UMAccountLinkingStatusData =
        umAccountLinkingStatusUseCase.checkLinkingStatus(
            token = token,
        ).last()

    private suspend fun createBduRefreshTokenViewData(
        config: AccountWelcomeConfiguration,
        token: Token?,
    ): AccountWelcomeViewData {
        // The provider name comes from the first linking response only. Any later entries are
        // ignored.
        val warningText =
            when (token) {
                is Token.Value -> {
                    // This makes a second linking-status lookup for the same token;
                    // createBduProviderViewActions makes another one.
                    when (val value = getLinkingStatus(token)) {
                        is UMAccountLinkingStatusData.Success -> {
                            replaceProviderName(
                                config.bduRefreshTokenFirstButtonWarningText,
                                value.response.firstOrNull()?.providerName,
                            )
                        }
                        // There is no access to TVProviderName when UMAccountLinkingStatusData is pending or error,
                        // so we will hide it
                        else -> replaceProviderName(
                            config.bduRefreshTokenFirstButtonWarningText,
                        )
                    }
                }
                else -> {
                    // A missing or unset token keeps the raw text, including any [TV_Provider]
                    // placeholder.
                    config.bduRefreshTokenFirstButtonWarningText
                }
            }

        // The configured value is matched against the enum constant names, which is
        // case-sensitive. An unknown name gives a null logo and therefore a null description.
        val logo = ZenvaZoImageResources.entries.firstOrNull { it.name == config.bduRefreshTokenLogoUrl }
        return AccountWelcomeViewData(
            backgroundImage = config.backgroundImage,
            backgroundImageLandscape = config.backgroundImageLandscape,
            logoResource = logo,
            logoDescription = getLogoDescription(logo),
            title = config.bduRefreshTokenTitle,
            titleBold = config.bduRefreshTokenTitleBold,
            firstButtonWarningLogo =
                ZenvaZoImageResources.entries.firstOrNull {
                    it.name == config.bduRefreshTokenFirstButtonWarningLogo
                },
            firstButtonWarningText = warningText,
            firstButtonText = config.bduRefreshTokenFirstButtonText,
            secondButtonWarningText = config.bduRefreshTokenSecondButtonWarningText,
            secondButtonText = config.bduRefreshTokenSecondButtonText,
            thirdButtonText = config.bduRefreshTokenThirdButtonText,
            endOfPageLink = config.bduRefreshTokenEndOfPageLink,
            endOfPageLinkText = config.bduRefreshTokenEndOfPageLinkText,
        )
    }

    private fun createOfferAdditionalPlanViewData(config: AccountWelcomeConfiguration): AccountWelcomeViewData {
        val logo = ZenvaZoImageResources.entries.firstOrNull { it.name == config.offerAdditionalPlanLogoUrl }
        return AccountWelcomeViewData(
            backgroundImage = config.backgroundImage,
            backgroundImageLandscape = config.backgroundImageLandscape,
            logoResource = logo,
            logoDescription = getLogoDescription(logo),
            title = config.offerAdditionalPlanTitle,
            titleBold = config.offerAdditionalPlanTitleBold,
            firstButtonWarningLogo =
                ZenvaZoImageResources.entries.firstOrNull {
                    it.name == config.offerAdditionalPlanFirstButtonWarningLogo
                },
            firstButtonWarningText = config.offerAdditionalPlanFirstButtonWarningText,
            firstButtonText = config.offerAdditionalPlanFirstButtonText,
            secondButtonWarningText = config.offerAdditionalPlanSecondButtonWarningText,
            secondButtonText = config.offerAdditionalPlanSecondButtonText,
            thirdButtonText = config.offerAdditionalPlanThirdButtonText,
            endOfPageLink = config.offerAdditionalPlanEndOfPageLink,
            endOfPageLinkText = config.offerAdditionalPlanEndOfPageLinkText,
        )
    }

    // endregion

    // region logged out flows

    private fun createLoggedOutOfferMainPlanViewData(config: AccountWelcomeConfiguration): AccountWelcomeViewData {
        val logo = ZenvaZoImageResources.entries.firstOrNull { it.name == config.loggedOutOfferMainPlanLogoUrl }
        return AccountWelcomeViewData(
            backgroundImage = config.backgroundImage,
            backgroundImageLandscape = config.backgroundImageLandscape,
            logoResource = logo,
            logoDescription = getLogoDescription(logo),
            title = config.loggedOutOfferMainPlanTitle,
            titleBold = config.loggedOutOfferMainPlanTitleBold,
            firstButtonWarningLogo =
                ZenvaZoImageResources.entries.firstOrNull {
                    it.name == config.loggedOutOfferMainPlanFirstButtonWarningLogo
                },
            firstButtonWarningText = config.loggedOutOfferMainPlanFirstButtonWarningText,
            firstButtonText = config.loggedOutOfferMainPlanFirstButtonText,
            secondButtonWarningText = config.loggedOutOfferMainPlanSecondButtonWarningText,
            secondButtonText = config.loggedOutOfferMainPlanSecondButtonText,
            thirdButtonText = config.loggedOutOfferMainPlanThirdButtonText,
            endOfPageLink = config.loggedOutOfferMainPlanEndOfPageLink,
            endOfPageLinkText = config.loggedOutOfferMainPlanEndOfPageLinkText,
        )
    }

    private fun createLoggedOutOfferAdditionalPlanViewData(config: AccountWelcomeConfiguration): AccountWelcomeViewData {
        val logo = ZenvaZoImageResources.entries.firstOrNull { it.name == config.loggedOutOfferAdditionalPlanLogoUrl }
        return AccountWelcomeViewData(
            backgroundImage = config.backgroundImage,
            backgroundImageLandscape = config.backgroundImageLandscape,
            logoResource = logo,
            logoDescription = getLogoDescription(logo),
            title = config.loggedOutOfferAdditionalPlanTitle,
            titleBold = config.loggedOutOfferAdditionalPlanTitleBold,
            firstButtonWarningLogo =
                ZenvaZoImageResources.entries.firstOrNull {
                    it.name == config.loggedOutOfferAdditionalPlanFirstButtonWarningLogo
                },
            firstButtonWarningText = config.loggedOutOfferAdditionalPlanFirstButtonWarningText,
            firstButtonText = config.loggedOutOfferAdditionalPlanFirstButtonText,
            secondButtonWarningText = config.loggedOutOfferAdditionalPlanSecondButtonWarningText,
            secondButtonText = config.loggedOutOfferAdditionalPlanSecondButtonText,
            thirdButtonText = config.loggedOutOfferAdditionalPlanThirdButtonText,
            endOfPageLink = config.loggedOutOfferAdditionalPlanEndOfPageLink,
            endOfPageLinkText = config.loggedOutOfferAdditionalPlanEndOfPageLinkText,
        )
    }

    // endregion

    // region BDU applicable flows

    private fun createBduOfferAdditionalPlanViewData(config: AccountWelcomeConfiguration): AccountWelcomeViewData {
        val logo = ZenvaZoImageResources.entries.firstOrNull { it.name == config.bduOfferAdditionalPlanLogoUrl }
        return AccountWelcomeViewData(
            backgroundImage = config.backgroundImage,
            backgroundImageLandscape = config.backgroundImageLandscape,
            logoResource = logo,
            logoDescription = getLogoDescription(logo),
            title = config.bduOfferAdditionalPlanTitle,
            titleBold = config.bduOfferAdditionalPlanTitleBold,
            firstButtonWarningLogo =
                ZenvaZoImageResources.entries.firstOrNull {
                    it.name == config.bduOfferAdditionalPlanFirstButtonWarningLogo
                },
            firstButtonWarningText = config.bduOfferAdditionalPlanFirstButtonWarningText,
            firstButtonText = config.bduOfferAdditionalPlanFirstButtonText,
            secondButtonWarningText = config.bduOfferAdditionalPlanSecondButtonWarningText,
            secondButtonText = config.bduOfferAdditionalPlanSecondButtonText,
            thirdButtonText = config.bduOfferAdditionalPlanThirdButtonText,
            endOfPageLink = config.bduOfferAdditionalPlanEndOfPageLink,
            endOfPageLinkText = config.bduOfferAdditionalPlanEndOfPageLinkText,
        )
    }

    private fun createBduForceLinkViewData(config: AccountWelcomeConfiguration): AccountWelcomeViewData {
        val logo = ZenvaZoImageResources.entries.firstOrNull { it.name == config.bduForceLinkLogoUrl }
        return AccountWelcomeViewData(
            backgroundImage = config.backgroundImage,
            backgroundImageLandscape = config.backgroundImageLandscape,
            logoResource = logo,
            logoDescription = getLogoDescription(logo),
            title = config.bduForceLinkTitle,
            titleBold = config.bduForceLinkTitleBold,
            firstButtonWarningLogo =
                ZenvaZoImageResources.entries.firstOrNull {
                    it.name == config.bduForceLinkFirstButtonWarningLogo
                },
            firstButtonWarningText = config.bduForceLinkFirstButtonWarningText,
            firstButtonText = config.bduForceLinkFirstButtonText,
            secondButtonWarningText = config.bduForceLinkSecondButtonWarningText,
            secondButtonText = config.bduForceLinkSecondButtonText,
            thirdButtonText = config.bduForceLinkThirdButtonText,
            endOfPageLink = config.bduForceLinkEndOfPageLink,
            endOfPageLinkText = config.bduForceLinkEndOfPageLinkText,
        )
    }

    // endregion

    private fun createOfferMainPlanViewData(
        config: AccountWelcomeConfiguration,
        token: Token?,
    ): AccountWelcomeViewData {
        val logo = ZenvaZoImageResources.entries.firstOrNull { it.name == config.offerMainPlanLogoUrl }
        return AccountWelcomeViewData(
            backgroundImage = config.backgroundImage,
            backgroundImageLandscape = config.backgroundImageLandscape,
            logoResource = logo,
            logoDescription = getLogoDescription(logo),
            title = config.offerMainPlanTitle,
            titleBold = config.offerMainPlanTitleBold,
            firstButtonWarningLogo =
                ZenvaZoImageResources.entries.firstOrNull {
                    it.name == config.offerMainPlanFirstButtonWarningLogo
                },
            firstButtonWarningText = config.offerMainPlanFirstButtonWarningText,
            firstButtonText = config.offerMainPlanFirstButtonText,
            secondButtonWarningText =
                when ((token as? Token.Value)?.accessTokenInfo?.isBduUser()) {
                    true -> config.offerMainPlanSecondButtonWarningTextSignedInBDU
                    else -> config.offerMainPlanSecondButtonWarningTextSignedInDTC
                },
            secondButtonText = config.offerMainPlanSecondButtonText,
            thirdButtonText = config.offerMainPlanThirdButtonText,
            endOfPageLink = config.offerMainPlanEndOfPageLink,
            endOfPageLinkText = config.offerMainPlanEndOfPageLinkText,
        )
    }

    private fun createViewActions(
        listener: AccountWelcomeViewModelListener,
        restorePurchaseAction: suspend (() -> Unit) -> Unit,
    ): AccountWelcomeViewActions {
        return AccountWelcomeViewActions(
            firstButtonAction = { listener.navigateToDtcPlanList() },
            secondButtonAction = { listener.navigateToDtcLoginPortal() },
            restorePurchaseAction = restorePurchaseAction,
        )
    }

    // region DTC applicable flows

    private fun AccountWelcomeViewModelListener.navigateToDtcPlanList() {
        // The intent is set before navigating, so the destination sees LOGIN as soon as it opens.
        setIntent(AccountLinkingOrchestrator.Intent.LOGIN)

        navigateToDTCPlanList(
            serializedData =
                JsonParserFactory.navigation.encodeToString(
                    IAPListNavigationData(
                        subscriptionFilter = IAPSubscriptionFilter.AllPlans,
                    ),
                ),
        )
    }

    private fun AccountWelcomeViewModelListener.navigateToDtcLoginPortal() {
        setIntent(AccountLinkingOrchestrator.Intent.LOGIN)
        navigateToDTCSignInScreen(
            serializedData =
                JsonParserFactory.navigation.encodeToString(
                    UMDTCLoginPortalNavigationData(
                        options = DTCLoginPortalOptions.default() + DTCLoginPortalOptions.BDU_LOGIN,
                    ),
                ),
        )
    }

    private fun createSubscribeViewActions(
        token: Token?,
        subscription: UmSubscription?,
        listener: AccountWelcomeViewModelListener,
        missingEntitlements: List<String>?,
        restorePurchaseAction: suspend (() -> Unit) -> Unit,
    ): AccountWelcomeViewActions {
        return AccountWelcomeViewActions(
            firstButtonAction = {
                when (token) {
                    // With no token, both buttons do nothing.
                    null, Token.NotSet -> Unit
                    is Token.Value -> {
                        when {
                            // A BDU user is sent to the plan list to link the account. A DTC user
                            // goes to manage their own subscription instead.
                            token.accessTokenInfo.isBduUser() -> {
                                listener.setIntent(AccountLinkingOrchestrator.Intent.LINK_ACCOUNT)
                                listener.navigateToDTCPlanList(
                                    serializedData =
                                        JsonParserFactory.navigation.encodeToString(
                                            IAPListNavigationData(
                                                subscriptionFilter = IAPSubscriptionFilter.AllPlans,
                                                options = emptyList(),
                                            ),
                                        ),
                                )
                            }
                            else -> {
                                navigateToManageSubscription(
                                    subscription = subscription,
                                    listener = listener,
                                    missingEntitlements = missingEntitlements,
                                )
                            }
                        }
                    }
                }
            },
            secondButtonAction = {
                when (token) {
                    null, Token.NotSet -> Unit
                    is Token.Value -> {
                        when {
                            token.accessTokenInfo.isBduUser() -> {
                                listener.setIntent(AccountLinkingOrchestrator.Intent.LINK_ACCOUNT)
                                listener.navigateToDTCSignInScreen(
                                    serializedData =
                                        JsonParserFactory.userManagement.encodeToString(
                                            UMDTCLoginPortalNavigationData(
                                                options = listOf(DTCLoginPortalOptions.NAV_BACK_BUTTON),
                                            ),
                                        ),
                                )
                            }
                            else -> {
                                // A DTC user's second button goes to BDU provider sign-in, the
                                // reverse of the BDU user's path.
                                listener.setIntent(AccountLinkingOrchestrator.Intent.LINK_ACCOUNT)
                                listener.navigateToBDUProvidersSignInScreen(
                                    serializedData =
                                        JsonParserFactory.userManagement.encodeToString(
                                            BduLoginProvidersNavigationData(
                                                options = emptyList(),
                                            ),
                                        ),
                                )
                            }
                        }
                    }
                }
            },
            restorePurchaseAction = restorePurchaseAction,
        )
    }

    private fun AccountWelcomeViewModelListener.navigateToBduProviders() {
        navigateToBDUProvidersSignInScreen(
            serializedData =
                JsonParserFactory.navigation.encodeToString(
                    BduLoginProvidersNavigationData(
                        options = emptyList(),
                    ),
                ),
        )
    }

    // endregion

    private suspend fun createBduProviderViewActions(
        token: Token?,
        subscription: UmSubscription?,
        listener: AccountWelcomeViewModelListener,
        restorePurchaseAction: suspend (() -> Unit) -> Unit,
    ): AccountWelcomeViewActions {
        // The linking status is fetched once when the actions are built. The buttons use this
        // snapshot, not a fresh value at click time.
        val linkingStatus =
            when (token) {
                is Token.Value -> {
                    getLinkingStatus(token)
                }

                null, Token.NotSet -> null
            }

        val bduProviderViewData =
            when (linkingStatus) {
                is UMAccountLinkingStatusData.Success -> {
                    // A null providerId is passed on when the linking response is empty. last()
                    // waits for the provider flow to complete.
                    providersUseCase.getBduProvider(
                        providerId = linkingStatus.response.firstOrNull()?.providerId,
                    )
                        .asFlow().last()
                }

                else -> {
                    null
                }
            }

        return AccountWelcomeViewActions(
            firstButtonAction = {
                refreshBduProvider(
                    listener = listener,
                    token = token,
                    linkingStatus = linkingStatus,
                    providerViewData = bduProviderViewData,
                )
            },
            secondButtonAction = {
                manageSubscriptionsOrPlanSelection(
                    subscription = subscription,
                    listener = listener,
                )
            },
            restorePurchaseAction = restorePurchaseAction,
        )
    }

    private fun refreshBduProvider(
        listener: AccountWelcomeViewModelListener,
        token: Token?,
        linkingStatus: UMAccountLinkingStatusData?,
        providerViewData: ProviderViewData?,
    ) {
        // The intent is REFRESH on every path, including the fallback to the provider list.
        listener.setIntent(AccountLinkingOrchestrator.Intent.REFRESH)
        when (token) {
            null, Token.NotSet -> listener.navigateToBduProviders()
            is Token.Value -> {
                // Any status other than Success falls back to choosing a provider manually.
                when (linkingStatus) {
                    null,
                    is UMAccountLinkingStatusData.Error,
                    UMAccountLinkingStatusData.Pending,
                    -> listener.navigateToBduProviders()
                    is UMAccountLinkingStatusData.Success -> navigateToBduLogin(providerViewData, listener)
                }
            }
        }
    }

    private fun navigateToBduLogin(
        providerViewData: ProviderViewData?,
        listener: AccountWelcomeViewModelListener,
    ) {
        val provider = providerViewData?.provider

        // Without both the provider data and its provider, there is no login URL, so the user
        // picks a provider from the list instead.
        if (providerViewData == null || provider == null) {
            listener.navigateToBduProviders()
        } else {
            listener.navigateToBDULoginScreen(
                serializedData =
                    JsonParserFactory.navigation.encodeToString(
                        BduLoginNavigationData.serializer(),
                        BduLoginNavigationData(
                            url = provider.url,
                            successUrl = providerViewData.successUrl,
                            errorUrl = providerViewData.errorUrl,
                            options = emptyList(),
                        ),
                    ),
            )
        }
    }

    private fun manageSubscriptionsOrPlanSelection(
        subscription: UmSubscription?,
        listener: AccountWelcomeViewModelListener,
    ) {
        // missingEntitlements is not passed here, so a native manage action always opens the
        // manage-subscriptions screen.
        navigateToManageSubscription(subscription = subscription, listener = listener)
    }

    private fun createOtherPlansViewActions(
        listener: AccountWelcomeViewModelListener,
        missingEntitlements: List<String>,
        restorePurchaseAction: suspend (() -> Unit) -> Unit,
    ): AccountWelcomeViewActions {
        return AccountWelcomeViewActions(
            firstButtonAction = {
                navigateToOtherPlans(
                    listener,
                    missingEntitlements,
                )
            },
            secondButtonAction = { navigateToLinkAccountDtcSignIn(listener) },
            restorePurchaseAction = restorePurchaseAction,
        )
    }

    private fun navigateToOtherPlans(
        listener: AccountWelcomeViewModelListener,
        missingEntitlements: List<String>,
    ) {
        listener.setIntent(AccountLinkingOrchestrator.Intent.LINK_ACCOUNT)
        listener.navigateToDTCPlanList(
            serializedData =
                JsonParserFactory.navigation.encodeToString(
                    IAPListNavigationData(
                        subscriptionFilter =
                            IAPSubscriptionFilter.OtherPlans(
                                filterBy = IAPSubscriptionFilter.OtherPlans.FilterKey.ENTITLEMENTS,
                                entitlements = missingEntitlements,
                            ),
                        options = emptyList(),
                    ),
                ),
        )
    }

    private fun navigateToLinkAccountDtcSignIn(listener: AccountWelcomeViewModelListener) {
        listener.setIntent(AccountLinkingOrchestrator.Intent.LINK_ACCOUNT)
        listener.navigateToDTCSignInScreen(
            serializedData =
                JsonParserFactory.userManagement.encodeToString(
                    UMDTCLoginPortalNavigationData(
                        options = listOf(DTCLoginPortalOptions.NAV_BACK_BUTTON),
                    ),
                ),
        )
    }

    private fun createLinkAccountViewActions(
        listener: AccountWelcomeViewModelListener,
        restorePurchaseAction: suspend (() -> Unit) -> Unit,
    ): AccountWelcomeViewActions {
        return AccountWelcomeViewActions(
            firstButtonAction = { navigateToLinkAccountPortal(listener) },
            secondButtonAction = { navigateToLinkAccountLoginPortal(listener) },
            restorePurchaseAction = restorePurchaseAction,
        )
    }

    private fun navigateToLinkAccountPortal(listener: AccountWelcomeViewModelListener) {
        listener.setIntent(AccountLinkingOrchestrator.Intent.LINK_ACCOUNT)
        listener.navigateToDTCSignInScreen(
            serializedData =
                JsonParserFactory.navigation.encodeToString(
                    UMDTCLoginPortalNavigationData(
                        options = listOf(DTCLoginPortalOptions.NAV_BACK_BUTTON),
                    ),
                ),
        )
    }

    private fun navigateToLinkAccountLoginPortal(listener: AccountWelcomeViewModelListener) {
        listener.setIntent(AccountLinkingOrchestrator.Intent.LINK_ACCOUNT)
        listener.navigateToDTCSignInScreen(
            serializedData =
                JsonParserFactory.navigation.encodeToString(
                    UMDTCLoginPortalNavigationData(
                        options = listOf(DTCLoginPortalOptions.NAV_BACK_BUTTON),
                    ),
                ),
        )
    }

    /**
     * Only two logos have a localized description; every other logo, and a null one, has none.
     */
    private fun getLogoDescription(imageUrl: ZenvaZoImageResources?) =
        when (imageUrl) {
            ZenvaZoImageResources.TSN_PLUS_WITH_TAGLINE_BLACK ->
                i18N[KWordTranslation.ACCOUNT_LINKING_LOGO_DESCRIPTION_TSN_PLUS]
            ZenvaZoImageResources.BRAND_LOGO_RED_WITH_TAGLINE_BLACK ->
                i18N[KWordTranslation.ACCOUNT_LINKING_LOGO_DESCRIPTION_BRAND]
            else -> null
        }

    private suspend fun handleRestorePurchase(
        missingEntitlements: List<String>,
        listener: AccountWelcomeViewModelListener,
        intent: AccountLinkingOrchestrator.Intent?,
        onComplete: () -> Unit,
    ) {
        // The token is read before the restore starts. The navigation after the restore is decided
        // from this earlier token, not from any token the restore produces.
        val token = tokenRepository.currentToken
        // Freezes the token flow (see tokenFlow) so that a token change during the restore does
        // not rebuild the screen underneath it.
        restoreInProgress = true
        try {
            // Suspends until the restore produces its first non-pending state. Pending states are
            // skipped rather than surfaced.
            val state = restorePurchaseUseCase.restorePurchase().filter { !it.isPending() }.asFlow().first()
            // Called before the error dialog or any navigation, whatever the result, so the caller can
            // clear its progress state first.
            onComplete()
            if (state.isError()) {
                listener.showDialog(
                    DialogViewData(
                        title = i18N[KWordTranslation.IAP_RESTORE_PURCHASE_ERROR_TITLE],
                        message = restorePurchaseUseCase.getErrorMessage(state as DataState.Error<Unit, Throwable>),
                        buttons =
                            listOf(
                                DialogButton(
                                    title = i18N[KWordTranslation.OK_BUTTON],
                                    type = DialogButtonType.CONFIRM_NORMAL,
                                ),
                            ),
                    ),
                )
            } else {
                // A logged-out or unset token just navigates back after a successful restore.
                when (val userToken = (token as? Token.Value)) {
                    null -> listener.navigateBack()
                    else -> {
                        when {
                            // Only BDU users are sent on to account linking after a successful
                            // restore; DTC users go back.
                            userToken.accessTokenInfo?.isBduUser() == true -> {
                                if (intent != null) {
                                    listener.setIntent(intent)
                                }
                                // Navigate to Account Linking
                                val navigationData =
                                    JsonParserFactory.navigation.encodeToString(
                                        AccountLinkingNavigationData.serializer(),
                                        AccountLinkingNavigationData(
                                            linkedToken = userToken,
                                            entitlements = missingEntitlements,
                                            type = AccountLinkingNavigationData.Type.LINK,
                                        ),
                                    )
                                listener.navigateToAccountLinking(navigationData)
                            }

                            else -> listener.navigateBack()
                        }
                    }
                }
            }
        } finally {
            // Cleared after navigation has been requested, or when the restore fails or is
            // cancelled. The token flow stays completed after this, so the flag does not resume it.
            restoreInProgress = false
        }
    }

    /**
     * The placeholder match ignores case, and a null name removes it. For example, "Continue with
     * [tv_provider] now" with no name becomes "Continue with  now", and the double space then
     * collapses to "Continue with now". It is a single pass, so three spaces become two.
     */
    private fun replaceProviderName(
        text: String?,
        providerName: String? = null,
    ): String? =
        text?.replace(oldValue = "[TV_Provider]", newValue = providerName ?: "", ignoreCase = true)
            ?.replace(oldValue = "  ", newValue = " ")

    private fun navigateToManageSubscription(
        subscription: UmSubscription?,
        listener: AccountWelcomeViewModelListener,
        missingEntitlements: List<String>? = null,
    ) {
        when (subscription) {
            // No subscription, an unknown (null) subscription and a BDU subscription all go to the
            // full plan selection, with the token persisted.
            null, NoSubscription, is BduSubscription -> {
                listener.setIntent(AccountLinkingOrchestrator.Intent.MANAGE_ACCOUNT)
                listener.navigateToDTCPlanSelection(
                    serializedData =
                        JsonParserFactory.navigation.encodeToString(
                            IAPListNavigationData(
                                subscriptionFilter =
                                    IAPSubscriptionFilter.AllPlans,
                                options = listOf(CreateAccountOptions.PERSIST_TOKEN),
                            ),
                        ),
                )
            }
            is DtcSubscription -> {
                when (val manageSubscriptionAction = subscription.manageSubscriptionAction) {
                    is ManageSubscriptionAction.DialogAction -> {
                        listener.showDialog(
                            DialogViewData(
                                title = i18N[KWordTranslation.SUBSCRIPTION_MANAGE_DIALOG_TITLE],
                                message = i18N[manageSubscriptionAction.message],
                                buttons =
                                    listOf(
                                        DialogButton(
                                            title = i18N[KWordTranslation.OK_BUTTON],
                                            type = DialogButtonType.CONFIRM_NORMAL,
                                        ),
                                    ),
                            ),
                        )
                    }
                    is ManageSubscriptionAction.NativeAction -> {
                        listener.setIntent(AccountLinkingOrchestrator.Intent.MANAGE_ACCOUNT)
                        // Non-null entitlements, even an empty list, send the user to a filtered
                        // plan change. The manage screen is reached only when null is passed.
                        if (missingEntitlements != null) {
                            // This navigation data is passed as an object, not encoded to JSON
                            // like the other destinations.
                            listener.navigateToIAPPlanChangeScreen(
                                iapListNavigationData =
                                    IAPListNavigationData(
                                        subscriptionFilter =
                                            IAPSubscriptionFilter.OtherPlans(
                                                filterBy = IAPSubscriptionFilter.OtherPlans.FilterKey.ENTITLEMENTS,
                                                entitlements = missingEntitlements,
                                            ),
                                        options = listOf(CreateAccountOptions.PERSIST_TOKEN),
                                    ),
                            )
                        } else {
                            listener.navigateToManageSubscriptionsScreen(
                                manageSubscriptionsNavigationData = ManageSubscriptionsNavigationData(),
                            )
                        }
                    }
                    is ManageSubscriptionAction.NoAction -> {
                        listener.setIntent(AccountLinkingOrchestrator.Intent.MANAGE_ACCOUNT)
                        listener.navigateToDTCPlanSelection(
                            serializedData =
                                JsonParserFactory.navigation.encodeToString(
                                    IAPListNavigationData(
                                        subscriptionFilter = toSubscriptionFilter(missingEntitlements),
                                        options =
                                            listOf(
                                                CreateAccountOptions.PERSIST_TOKEN,
                                            ),
                                    ),
                                ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Null gives all plans. A non-null list, even an empty one, gives OtherPlans filtered on those
     * entitlements.
     */
    private fun toSubscriptionFilter(missingEntitlements: List<String>?): IAPSubscriptionFilter =
        missingEntitlements?.let {
            IAPSubscriptionFilter.OtherPlans(
                filterBy = IAPSubscriptionFilter.OtherPlans.FilterKey.ENTITLEMENTS,
                entitlements = it,
            )
        } ?: IAPSubscriptionFilter.AllPlans

    companion object
}
