package com.evtara.media.sdk.usecase.analytics

import com.evtara.media.sdk.usecase.analytics.receiver.AnalyticsReceiver
import com.evtara.media.um.analytics.UmAnalyticsTracker

/**
 * Adds page-view tracking to the receiver and UM tracker roles.
 */
public interface AnalyticsUseCase : AnalyticsReceiver, UmAnalyticsTracker {
    public fun trackPageView(
        pageSection: String,
        pageType: String?,
        pageTitleParts: List<String>,
    )
}
