package com.evtara.media.sdk.helper.analytics

import android.content.Context
import android.provider.Settings

class AnalyticsDeviceInfo(context: Any, val versionNumber: String) {
    /**
     * The cast throws ClassCastException at construction when anything other than an Android
     * Context is passed.
     */
    private val context = context as Context

    fun deviceId(): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }
}
