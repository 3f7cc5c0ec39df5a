package com.evtara.media.sdk.usecase.analytics.provider

import com.evtara.media.sdk.constants.AnalyticsConst

/**
 * Crashlytics provider. Attribute updates replace earlier values, while recorded exceptions take
 * their own per-call attribute map, which is empty by default.
 */
interface FirebaseCrashlyticsProvider : AnalyticsProvider {
    /**
     * Sets the user ID for Firebase Crashlytics
     *
     * @param userId The user ID to be set
     */
    fun setUserId(userId: String)

    /**
     * Logs an exception with custom attributes to Firebase Crashlytics
     *
     * @param errorDomain The error domain
     * @param message The error message
     * @param attributes Optional attributes for user data
     */
    fun recordException(
        errorDomain: AnalyticsConst.ErrorDomain,
        message: String?,
        attributes: Map<String, String> = emptyMap()
    )

    /**
     * Logs a message to the Firebase Crashlytics log
     *
     * @param message The message to be logged
     */
    fun logMessage(message: String)

    /**
     * Updates the Firebase Crashlytics attributes
     *
     * @param attributes attributes to be set, replacing the previous values
     */
    fun updateAttributes(attributes: Map<String, Any?>)
}
