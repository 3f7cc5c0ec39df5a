package com.evtara.media.sdk.usecase.analytics.provider

/**
 * Optimizely provider. Events are always tracked against an explicit user ID given by the caller.
 */
interface OptimizelyAnalyticsProvider : AnalyticsProvider {
    /**
     * Tracks an event
     *
     * @param userId The user ID for which the event is being tracked
     * @param event The name of the event being tracked
     */
    fun trackEvent(userId: String, event: String)

    /**
     * Updates the attributes of the user
     *
     * @param attributes The attributes to be updated
     */
    fun updateAttributes(attributes: Map<String, Any?>)
}
