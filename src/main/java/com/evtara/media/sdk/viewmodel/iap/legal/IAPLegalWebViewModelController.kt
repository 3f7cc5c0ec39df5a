package com.evtara.media.sdk.viewmodel.iap.legal

import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.common.BellViewModelController

/**
 * Fixes the analytics section to "subscribe"; the page title depends on which legal document is
 * shown.
 */
abstract class IAPLegalWebViewModelController(
    navigationDataIAP: IAPLegalUrlsNavigationData,
    analyticsUseCase: AnalyticsUseCase
) : BellViewModelController<IAPLegalWebNavigationDelegate, IAPLegalWebViewModel>(
    analyticsUseCase,
    "subscribe",
    arrayOf(
        when (navigationDataIAP) {
            IAPLegalUrlsNavigationData.PRIVACY_POLICY -> "privacy policy"
            IAPLegalUrlsNavigationData.TERMS_AND_CONDITIONS -> "terms and conditions"
        }
    )
)
