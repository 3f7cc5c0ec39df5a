package com.evtara.media.sdk.viewmodel.common

import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Tracks a page view each time the screen becomes visible, unless trackPageView is false.
 */
abstract class BellViewModelController<NavigationDelegate : BaseNavigationDelegate, VM : ViewModel>(
    protected val analyticsUseCase: AnalyticsUseCase,
    protected val pageSection: String,
    private val pageTitleParts: Array<String> = emptyArray(),
    protected val pageType: String? = null,
    private val trackPageView: Boolean = true
) : BaseViewModelController<NavigationDelegate, VM>() {

    override fun onVisible(cancellableManager: CancellableManager) {
        super.onVisible(cancellableManager)
        if (trackPageView) {
            analyticsUseCase.trackPageView(pageSection, pageType, pageTitleParts.toList())
        }
    }

    protected fun trackPageView(pageName: String) {
        // Appends pageName to the title parts, e.g. ["news"] plus "article" gives ["news",
        // "article"].
        analyticsUseCase.trackPageView(pageSection, pageType, pageTitleParts.toList().plus(pageName))
    }
}
