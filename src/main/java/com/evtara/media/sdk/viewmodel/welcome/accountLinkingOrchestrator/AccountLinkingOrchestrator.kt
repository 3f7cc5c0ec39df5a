package com.evtara.media.sdk.viewmodel.welcome.accountLinkingOrchestrator

import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingFlowAware
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingNavigationData
import com.evtara.media.sdk.viewmodel.iap.IAPListNavigationData
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsNavigationData
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeNavigationData
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.containsAtLeastOneEntitlement
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * Routes the account linking flow to screens based on the current intent when a token arrives;
 * every navigation call is forwarded to navigationDelegate and silently dropped while it is null.
 */
class AccountLinkingOrchestrator(
    private val playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    private val missingEntitlements: List<String> = listOf()
) : AccountLinkingFlowAware, AccountLinkingOrchestratorListener {

    var navigationDelegate: AccountLinkingOrchestratorNavigationDelegate? = null

    enum class Intent {
        REPLACE_LINK,
        LINK_ACCOUNT,
        LOGIN,
        MANAGE_ACCOUNT,
        PLAY_VIDEO,
        NONE,
        REFRESH,
    }

    /**
     * Starts as NONE, so a token received before setIntent is called triggers no navigation.
     */
    private var intent: Intent = Intent.NONE

    override fun finishFlow() {
        navigationDelegate?.finishFlow()
    }


    override fun navigateBack() {
        navigationDelegate?.navigateBack()
    }
    override fun navigateToAccountLinking(serializedData: String) {
        navigationDelegate?.navigateToAccountLinking(serializedData = serializedData)
    }

    override fun navigateToAccountWelcomeScreen(navigationData: AccountWelcomeNavigationData) {
        navigationDelegate?.navigateToAccountWelcomeScreen(navigationData = navigationData)
    }

    override fun navigateToBDULoginScreen(serializedData: String) {
        navigationDelegate?.navigateToBDULoginScreen(serializedData = serializedData)
    }

    override fun navigateToBDUProvidersSignInScreen(serializedData: String) {
        navigationDelegate?.navigateToBDUProvidersSignInScreen(serializedData = serializedData)
    }

    override fun navigateToDTCPlanList(serializedData: String) {
        navigationDelegate?.navigateToDtcPlanList(serializedData = serializedData)
    }

    override fun navigateToDTCPlanSelection(serializedData: String) {
        navigationDelegate?.navigateToDtcPlanSelection(serializedData = serializedData)
    }

    override fun navigateToDTCSignInScreen(serializedData: String) {
        navigationDelegate?.navigateToDTCSignInScreen(serializedData = serializedData)
    }

    override fun navigateToIAPPlanChangeScreen(iapListNavigationData: IAPListNavigationData?) {
        navigationDelegate?.navigateToIAPPlanChangeScreen(iapListNavigationData = iapListNavigationData)
    }

    override fun navigateToManageSubscriptionsScreen(manageSubscriptionsNavigationData: ManageSubscriptionsNavigationData) {
        navigationDelegate?.navigateToManageSubscriptionsScreen(manageSubscriptionsNavigationData = manageSubscriptionsNavigationData)
    }

    override fun setIntent(value: Intent) {
        intent = value
    }

    override fun tokenReceived(token: Token.Value) {
        // With account linking disabled the flow always finishes, whatever the intent.
        if (!configurationUseCase.isAccountLinkingEnabled)  {
            navigationDelegate?.finishFlow()
            return
        }
        when(intent) {
            Intent.LINK_ACCOUNT -> {
                // Intent is moved to PLAY_VIDEO before navigating, so the next token received
                // after linking goes through the entitlement check instead of opening linking
                // again.
                setIntent(Intent.PLAY_VIDEO)
                navigationDelegate?.navigateToAccountLinking(
                    JsonParserFactory.navigation.encodeToString(
                        AccountLinkingNavigationData.serializer(),
                        AccountLinkingNavigationData(
                            linkedToken = token,
                            entitlements = missingEntitlements,
                            type = AccountLinkingNavigationData.Type.LINK,
                        )
                    )
                )
            }
            // These intents share one path: finish if the token already grants any missing
            // entitlement, otherwise ask which playback screen comes next.
            Intent.MANAGE_ACCOUNT, Intent.LOGIN, Intent.PLAY_VIDEO -> {
                if (token.accessTokenInfo.containsAtLeastOneEntitlement(missingEntitlements)) {
                    navigationDelegate?.finishFlow()
                } else {
                    // A fresh manager per request; it is cancelled in finally so the subscription
                    // ends after the first success or error.
                    val manager = CancellableManager()
                    val nextPlaybackScreen =
                        playbackAuthenticationUseCase.nextPlaybackScreen(
                            missingEntitlements
                        ).observeOn(UIThreadDispatchQueue())
                    Promise.from(nextPlaybackScreen, manager)
                        .onSuccess {
                            when (it) {
                                // Play and ContactProviders end the flow; every other screen falls
                                // back to the welcome screen.
                                PlaybackAuthenticationUseCase.NextPlaybackScreen.Play, PlaybackAuthenticationUseCase.NextPlaybackScreen.ContactProviders -> navigationDelegate?.finishFlow()
                                else -> navigationDelegate?.navigateToAccountWelcomeScreen(
                                    AccountWelcomeNavigationData(
                                        missingEntitlements = missingEntitlements
                                    )
                                )
                            }
                        }
                        .onError {
                            // A failed lookup also shows the welcome screen rather than finishing
                            // the flow.
                            navigationDelegate?.navigateToAccountWelcomeScreen(
                                AccountWelcomeNavigationData(
                                    missingEntitlements = missingEntitlements
                                )
                            )
                        }.`finally` { manager.cancel() }
                }
            }
            Intent.REFRESH -> {
                // Same reset as LINK_ACCOUNT: after a refresh the next token is treated as a
                // playback check.
                setIntent(Intent.PLAY_VIDEO)
                navigationDelegate?.navigateToAccountLinking(
                    JsonParserFactory.navigation.encodeToString(
                        AccountLinkingNavigationData.serializer(),
                        AccountLinkingNavigationData(
                            linkedToken = token,
                            entitlements = missingEntitlements,
                            type = AccountLinkingNavigationData.Type.REFRESH,
                        )
                    )
                )
            }
            Intent.REPLACE_LINK -> {
                // Reset to NONE rather than PLAY_VIDEO, so a token received after changing the
                // link triggers no further navigation.
                setIntent(Intent.NONE)
                navigationDelegate?.navigateToAccountLinking(
                    JsonParserFactory.navigation.encodeToString(
                        AccountLinkingNavigationData.serializer(),
                        AccountLinkingNavigationData(
                            linkedToken = token,
                            entitlements = missingEntitlements,
                            type = AccountLinkingNavigationData.Type.CHANGE_LINK,
                        )
                    )
                )
            }
            // No intent set: the token is ignored and nothing navigates.
            Intent.NONE -> {}
        }
    }

}
