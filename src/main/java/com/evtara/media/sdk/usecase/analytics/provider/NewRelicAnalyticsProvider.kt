package com.evtara.media.sdk.usecase.analytics.provider

/**
 * New Relic provider. Attribute values may be null or of any type, and the custom event attributes
 * are empty by default.
 */
interface NewRelicAnalyticsProvider : AnalyticsProvider {
    /**
     * A key value list of user attributes
     *
     * @param attributes The key-value pairs of user attributes
     */
    fun setAttributes(attributes: Map<String, Any?>)

    /**
     * This interaction name is used to identify the current screen
     *
     * @param name The name of the interaction
     */
    fun setInteractionName(name: String)

    /**
     * Records a custom event
     *
     * @param eventType The type of the event
     * @param eventName The name of the event
     * @param eventAttributes the key-value pairs of the event attributes
     */
    fun recordCustomEvent(
        eventType: String,
        eventName: String,
        eventAttributes: Map<String, Any?> = emptyMap()
    )
}
