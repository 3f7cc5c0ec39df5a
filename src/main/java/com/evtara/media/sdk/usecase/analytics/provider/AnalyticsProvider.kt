package com.evtara.media.sdk.usecase.analytics.provider

import com.evtara.media.sdk.model.configuration.Configuration

/**
 * Common base for every analytics provider, so all of them take the same configuration at startup.
 */
interface AnalyticsProvider {
    /**
     * Initializes the provider with the given configuration
     */
    fun initialize(configuration: Configuration)
}
