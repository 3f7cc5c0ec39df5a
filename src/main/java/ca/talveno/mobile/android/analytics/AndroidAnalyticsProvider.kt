package ca.talveno.mobile.android.analytics

import android.app.Activity

/**
 * Activity lifecycle hooks forwarded to every analytics provider.
 */
interface AndroidAnalyticsProvider {
    fun onActivityCreate(activity: Activity)
    fun onActivityPaused(activity: Activity)
    fun onActivityResumed(activity: Activity)
    fun onActivityStopped(activity: Activity)
}
