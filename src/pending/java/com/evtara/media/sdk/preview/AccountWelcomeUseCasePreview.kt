package com.evtara.media.sdk.preview

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.welcome.AccountWelcomeUseCase
import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewActions
import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeViewModelListener
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Fixed data for previews; the entitlement and account linking inputs are ignored.
 */
public class AccountWelcomeUseCasePreview : AccountWelcomeUseCase {
    /**
     * Emits no values and completes at once, so collectors never receive any actions.
     */
    override fun getWelcomeScreenActions(missingEntitlements: List<String>, forceAccountLinking: Boolean, listener: AccountWelcomeViewModelListener): Flow<DataState<AccountWelcomeViewActions, Throwable>> = flowOf()

    /**
     * Always emits the same single view data, whatever entitlements are missing or whether linking
     * is forced.
     */
    override fun getWelcomeScreenData(missingEntitlements: List<String>, forceAccountLinking: Boolean): Flow<AccountWelcomeViewData> =
        flowOf(
            AccountWelcomeViewData(
                logo = "",
                blackTopImage = "",
                titleLogoImage = ZenvaZoImageResources.TSN_PLUS_WITH_TAGLINE_BLACK,
                brandingAvailabilityText = "Starting at ",
                subscriptionPrice = "$999.99",
                brandingPayWallText = ZenvaZoImageResources.VIDEO_LOCK_ICON_WHITE,
                brandingPayWallCta = "Subscribe to Sportscast+ to get more content",
                subscribeActionText = "SUBSCRIBE",
                signInText = "Already subscribed?",
                signInAction = "SIGN IN",
                restorePurchaseText = "RESTORE PURCHASE",
                subscribeUrl = "https://www.sportscast.example/plus",
                learnMoreActionText = "WHAT IS SPORTSCAST+?"
            )
        )
}
