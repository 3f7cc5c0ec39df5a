package com.evtara.media.sdk.usecase.analytics.provider

import org.reactivestreams.Publisher

/**
 * Decisions come as a Reactive Streams Publisher, so callers must subscribe to receive them.
 */
interface OptimizelyRemoteConfig {
    /**
     * Gets the response when the decision is made for the given flag and variable
     *
     * @param flag The feature flag
     * @param variable The variable of the flag
     * @param userId The user ID
     */
    fun getDecision(flag: String, variable: String, userId: String): Publisher<OptimizelyDecisionForVariable>
}
