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
                backgroundImage = "",
                backgroundImageLandscape = "",
                logoResource = ZenvaZoImageResources.TSN_PLUS_WITH_TAGLINE_BLACK,
                title = "Starting at ",
                titleBold = "$999.99",
                firstButtonWarningLogo = ZenvaZoImageResources.VIDEO_LOCK_ICON_WHITE,
                firstButtonWarningText = "Subscribe to Sportscast+ to get more content",
                firstButtonText = "SUBSCRIBE",
                secondButtonWarningText = "Already subscribed?",
                secondButtonText = "SIGN IN",
                thirdButtonText = "RESTORE PURCHASE",
                endOfPageLink = "https://www.sportscast.example/plus",
                endOfPageLinkText = "WHAT IS SPORTSCAST+?"
            )
        )
}
