package com.evtara.media.sdk.usecase.analytics.receiver

import com.evtara.media.sdk.bootstrap.DeviceInfo
import com.evtara.media.sdk.extensions.capitalize
import com.evtara.media.sdk.helper.analytics.AnalyticsContextFormatter
import com.evtara.media.sdk.helper.analytics.formattedCamelCaseKeysWithoutAppNameOrEmptyValueEntries
import com.evtara.media.sdk.service.onetrust.ConsentService
import com.evtara.media.sdk.usecase.analytics.provider.NewRelicAnalyticsProvider
import com.evtara.media.um.repository.TokenRepository
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single

/**
 * Forwards analytics to New Relic with camelCase attribute keys and PascalCase page names, keyed
 * by "screen", and page events are not page-specific.
 */
@Single
class NewRelicAnalyticsReceiver(
    newRelic: NewRelicAnalyticsProvider,
    tokenRepository: TokenRepository,
    deviceInfo: DeviceInfo,
    json: Json,
    analyticsPlatformAttributesProvider: AnalyticsPlatformAttributesProvider,
    consentService: ConsentService,
) : GenericAnalyticsReceiver(
    tokenRepository = tokenRepository,
    deviceInfo = deviceInfo,
    json = json,
    analyticsPlatformAttributesProvider = analyticsPlatformAttributesProvider,
    keyStyle = AnalyticsContextFormatter.KeyStyle.CAMEL_CASE,
    nameStyle = AnalyticsContextFormatter.NameStyle.PASCAL_CASE,
    identityIdKey = "screen",
    consentService = consentService
) {

    private val newRelicProvider = newRelic

    /**
     * Sets the interaction name that the following New Relic data is grouped under.
     */
    override fun setCommonPageInteractionName(currentPageName: String) {
        newRelicProvider.setInteractionName(currentPageName)
    }

    override fun trackGenericEvent(pageSection: String, eventName: String, attributes: Map<String, Any>) {
        // Custom events go out as type "AppEvent" with each space-separated word capitalized;
        // attributes lose the app name key and empty values first.
        newRelicProvider.recordCustomEvent(
            eventType = "AppEvent",
            eventName = eventName.capitalize(arrayOf(" "), ignoreFirstWord = false),
            eventAttributes = formattedCamelCaseKeysWithoutAppNameOrEmptyValueEntries(attributes)
        )
    }

    override fun trackGenericPageViewed(screenName: String, attributes: Map<String, Any>) {
        // Page views use type "PageView", and the same attribute filtering as generic events keeps
        // both event kinds consistent.
        newRelicProvider.recordCustomEvent(
            eventType = "PageView",
            eventName = screenName.formatScreenName(),
            eventAttributes = formattedCamelCaseKeysWithoutAppNameOrEmptyValueEntries(attributes)
        )
    }

    override fun updateAttributes(attributes: Map<String, Any>) {
        newRelicProvider.setAttributes(formattedCamelCaseKeysWithoutAppNameOrEmptyValueEntries(attributes))
    }

    /**
     * Capitalizes each part after splitting on ":" and then on spaces, so every word of a
     * multi-part screen name starts upper case.
     */
    private fun String.formatScreenName() =
        capitalize(arrayOf(ANALYTICS_VALUE_SCREEN_NAME_PART_DELIMITER), ignoreFirstWord = false).capitalize(arrayOf(" "), ignoreFirstWord = false)

    companion object {
        const val ANALYTICS_VALUE_SCREEN_NAME_PART_DELIMITER = ":"
    }
}
