package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.repository.OptimizelyRepository
import com.evtara.media.sdk.repository.UserPreferencesRepository
import com.evtara.media.sdk.usecase.analytics.provider.OptimizelyDecisionForVariable
import com.evtara.media.sdk.usecase.analytics.provider.OptimizelyRemoteConfig
import com.evtara.media.sdk.usecase.analytics.receiver.OptimizelyAnalyticsReceiver
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class OptimizelyRepositoryImpl(
    private val optimizelyAnalyticsReceiver: OptimizelyAnalyticsReceiver,
    private val optimizelyRemoteConfig: OptimizelyRemoteConfig,
    userPreferencesRepository: UserPreferencesRepository
) : OptimizelyRepository {

    /**
     * Read once at construction; since this is a singleton, a device id changed later is not seen
     * by decisions.
     */
    val deviceId : String = userPreferencesRepository.deviceId

    override fun getDecision(
        flagKey: String,
        variableKey: String
    ): Publisher<OptimizelyDecisionForVariable> {
        return optimizelyRemoteConfig.getDecision(flagKey, variableKey, deviceId)
    }

    override fun trackSpecificEvent(eventName: String) {
        // No screen or extra context exists for these events, so the event name stands in as both
        // the action context name and the event.
        optimizelyAnalyticsReceiver.onEvent(AnalyticsContext.ActionContext(null, eventName), eventName)
    }
}
