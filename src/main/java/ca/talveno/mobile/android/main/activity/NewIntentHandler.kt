package ca.talveno.mobile.android.main.activity

import android.content.Intent

private object NewIntentHandler {
    /**
     * Passes the intent on to the activity unchanged.
     */
    fun dispatchNewIntent(activity: MainActivity, intent: Intent) {
        activity.fireOnNewIntent(intent)
    }
}
