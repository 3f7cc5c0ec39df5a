package com.evtara.media.sdk.usecase.analytics.provider

interface WelredorAnalyticsProvider : AnalyticsProvider {
    /**
     * Links an identity value to the tag it is known by.
     */
    data class Alias(
        val tag: String,
        val identity: String
    )

    fun setIdentity(aliases: List<Alias>)

    /**
     * Properties are nested, with each key mapping to its own attribute map.
     */
    fun track(eventName: String, properties: Map<String, Map<String, Any?>>)
}
