package com.evtara.media.sdk.usecase.analytics.receiver

import com.evtara.media.sdk.bootstrap.DeviceInfo
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.constants.AnalyticsConst
import com.evtara.media.sdk.repository.UserPreferencesRepository
import com.evtara.media.sdk.service.onetrust.ConsentService
import com.evtara.media.sdk.usecase.analytics.provider.FirebaseCrashlyticsProvider
import com.evtara.media.um.repository.TokenRepository
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single

/**
 * Single instance, so Crashlytics receives one consistent stream of breadcrumbs and attributes.
 */
@Single
class FirebaseCrashlyticsReceiver(
    private val firebaseCrashlyticsProvider: FirebaseCrashlyticsProvider,
    tokenRepository: TokenRepository,
    deviceInfo: DeviceInfo,
    json: Json,
    analyticsPlatformAttributesProvider: AnalyticsPlatformAttributesProvider,
    brand: Brand,
    private val userPreferencesRepository: UserPreferencesRepository,
    consentService: ConsentService
) :
    GenericAnalyticsReceiver(
        tokenRepository = tokenRepository,
        deviceInfo = deviceInfo,
        json = json,
        analyticsPlatformAttributesProvider = analyticsPlatformAttributesProvider,
        screenNamePrefix = brand.code,
        consentService = consentService
    ) {
    /**
     * Article failures are recorded as non-fatal exceptions under the Article domain; the message
     * may be null.
     */
    override fun onArticleNonFatal(error: Throwable, values: Map<String, String>) {
        firebaseCrashlyticsProvider.recordException(
            AnalyticsConst.ErrorDomain.Article,
            error.message,
            values
        )
    }

    override fun updateAttributes(attributes: Map<String, Any>) {
        // The breadcrumb is logged before the update, so a crash that happens during the update
        // still shows what was being applied.
        firebaseCrashlyticsProvider.logMessage("updating attributes to $attributes")
        firebaseCrashlyticsProvider.updateAttributes(attributes)
        // The user id is the device id, so it stays the same whether the user is logged in or not.
        firebaseCrashlyticsProvider.setUserId(userPreferencesRepository.deviceId)
    }

    /**
     * Only a breadcrumb is kept here; the attributes are not sent to Crashlytics for each event.
     */
    override fun trackGenericEvent(pageSection: String, eventName: String, attributes: Map<String, Any>) {
        firebaseCrashlyticsProvider.logMessage("generic event - pageSection: $pageSection | eventName: $eventName")
    }

    override fun trackGenericPageViewed(screenName: String, attributes: Map<String, Any>) {
        firebaseCrashlyticsProvider.logMessage("page viewed - screenName: $screenName")
    }
}
