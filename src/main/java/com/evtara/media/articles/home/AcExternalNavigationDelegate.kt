package com.evtara.media.articles.home

import androidx.fragment.app.FragmentActivity
import com.evtara.media.articles.model.analytics.AcAnalyticsContext

/**
 * Given by the host app: opens its own sign-in, subscription and Wi-Fi-only setting screens.
 */
abstract class AcExternalNavigationDelegate {
    /**
     * Each call gets the reader activity and the analytics context of the action that needs the
     * screen.
     */
    abstract fun onNavigateToSignIn(activity: FragmentActivity, analyticsContext: AcAnalyticsContext)
    abstract fun onNavigateToSubscription(activity: FragmentActivity, analyticsContext: AcAnalyticsContext)
    abstract fun onNavigateToWifiOnlySetting(activity: FragmentActivity, analyticsContext: AcAnalyticsContext)
}
