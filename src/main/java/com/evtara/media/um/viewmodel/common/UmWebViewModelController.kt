package com.evtara.media.um.viewmodel.common

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.common.WebViewModel

/**
 * Spreads the title parts into the base controller's vararg; page views are tracked unless
 * trackPageView is false.
 */
abstract class UmWebViewModelController<NavigationDelegate : UmBaseNavigationDelegate, VM : WebViewModel>(
    analyticsTracker: UmAnalyticsTracker,
    referringPage: String? = null,
    pageSection: String,
    pageTitleParts: Array<String>,
    trackPageView: Boolean = true
) : UmBaseViewModelController<NavigationDelegate, VM>(
    analyticsTracker,
    referringPage,
    pageSection,
    pageTitleParts,
    trackPageView = trackPageView
)
