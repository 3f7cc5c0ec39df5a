package ca.talveno.mobile.android.analytics

import android.app.Activity

/**
 * No-op lifecycle hooks, so a provider only overrides the callbacks it needs.
 */
abstract class BaseAndroidAnalyticsProvider : AndroidAnalyticsProvider {
    override fun onActivityCreate(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit
}
