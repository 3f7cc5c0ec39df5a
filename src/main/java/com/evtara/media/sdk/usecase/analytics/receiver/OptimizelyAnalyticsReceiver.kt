package com.evtara.media.sdk.usecase.analytics.receiver

import com.evtara.media.sdk.bootstrap.DeviceInfo
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.repository.UserPreferencesRepository
import com.evtara.media.sdk.service.onetrust.ConsentService
import com.evtara.media.sdk.usecase.analytics.provider.OptimizelyAnalyticsProvider
import com.evtara.media.um.repository.TokenRepository
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single

/**
 * Forwards only event names and attributes to Optimizely, keyed by the brand code.
 */
@Single
class OptimizelyAnalyticsReceiver(
    optimizelyAnalyticsProvider: OptimizelyAnalyticsProvider,
    tokenRepository: TokenRepository,
    deviceInfo: DeviceInfo,
    json: Json,
    analyticsPlatformAttributesProvider: AnalyticsPlatformAttributesProvider,
    brand: Brand,
    userPreferencesRepository: UserPreferencesRepository,
    consentService: ConsentService,
) : GenericAnalyticsReceiver(
    tokenRepository = tokenRepository,
    deviceInfo = deviceInfo,
    json = json,
    analyticsPlatformAttributesProvider = analyticsPlatformAttributesProvider,
    identityIdKey = brand.code,
    consentService = consentService
) {

    private val optimizelyProvider = optimizelyAnalyticsProvider
    /**
     * Read once at construction, so every event from this singleton carries the same device id
     * even if the stored one later changes.
     */
    private val deviceId = userPreferencesRepository.deviceId

    /**
     * Section and attributes are dropped; Optimizely receives only the event name.
     */
    override fun trackGenericEvent(pageSection: String, eventName: String, attributes: Map<String, Any>) {
        optimizelyProvider.trackEvent(deviceId, eventName)
    }

    /**
     * Page views are sent as ordinary events named after the screen.
     */
    override fun trackGenericPageViewed(screenName: String, attributes: Map<String, Any>) {
        optimizelyProvider.trackEvent(deviceId, screenName)
    }

    override fun updateAttributes(attributes: Map<String, Any>) {
        optimizelyProvider.updateAttributes(attributes)
    }
}
