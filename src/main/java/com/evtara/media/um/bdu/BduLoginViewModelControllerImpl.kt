package com.evtara.media.um.bdu

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.model.Token
import com.evtara.media.um.resource.UmZenvaZoImageResources
import com.evtara.media.um.usecase.BduWebViewUseCase
import com.evtara.media.um.usecase.UmErrorUseCase
import com.evtara.media.um.viewmodel.imageResource
import com.evtara.media.um.viewmodel.common.MutableNavigationBarViewModel
import com.evtara.media.um.viewmodel.common.navigationBar
import com.dralanor.trikot.kword.I18N

/**
 * Acts as its own BduLoginListener, forwarding web view outcomes to the navigation delegate.
 */
internal class BduLoginViewModelControllerImpl(
    i18N: I18N,
    navigationData: BduLoginNavigationData,
    webViewUseCase: BduWebViewUseCase,
    errorUseCase: UmErrorUseCase,
    analyticsUseCase: UmAnalyticsTracker
) : BduLoginViewModelController(
    analyticsUseCase = analyticsUseCase,
    referringPage = navigationData.referringPage
), BduLoginListener {

    override val navigationBarViewModel: MutableNavigationBarViewModel = navigationBar {
        navigationBarImage = imageResource(UmZenvaZoImageResources.BRAND_NAV_BAR_LOGO)
    }

    /**
     * Passes this controller as listener and shares its cancellableManager, so the view model's
     * subscriptions end with the controller's.
     */
    override val viewModel: BduLoginViewModel = BduLoginViewModelImpl(
        i18n = i18N,
        navigationData = navigationData,
        useCase = webViewUseCase,
        umErrorUseCase = errorUseCase,
        listener = this,
        cancellableManager = cancellableManager
    )

    override fun navigateBack(
        success: Boolean,
        toastMessage: String?,
        token: Token.Value?
    ) {
        // Does nothing when no navigation delegate is attached; the result and token are then
        // dropped.
        navigationDelegate?.navigateBack(success, toastMessage, token)
    }

    override fun attemptRetry(attemptCount: Int, pageUrl: String) {
        // attemptCount is passed unchanged; any retry limit is up to the delegate.
        navigationDelegate?.attemptRetry(attemptCount, pageUrl)
    }
}
