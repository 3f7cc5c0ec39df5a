package com.evtara.media.sdk.usecase.analytics.receiver

import com.evtara.media.articles.model.analytics.AcAnalyticsContext
import com.evtara.media.sdk.bootstrap.DeviceInfo
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.repository.SurveyUserPreferencesRepository
import com.evtara.media.sdk.service.onetrust.ConsentService
import com.evtara.media.um.repository.TokenRepository
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single

/**
 * Counts articles read for the survey preferences and sends nothing to an analytics service.
 */
@Single
class UserStatisticsAnalyticsReceiver(
    tokenRepository: TokenRepository,
    deviceInfo: DeviceInfo,
    json: Json,
    analyticsPlatformAttributesProvider: AnalyticsPlatformAttributesProvider,
    brand: Brand,
    surveyUserPreferencesRepository: SurveyUserPreferencesRepository,
    consentService: ConsentService,
) : GenericAnalyticsReceiver(
    tokenRepository = tokenRepository,
    deviceInfo = deviceInfo,
    json = json,
    analyticsPlatformAttributesProvider = analyticsPlatformAttributesProvider,
    identityIdKey = brand.code,
    consentService = consentService
) {

    private val surveyUserPreferences = surveyUserPreferencesRepository

    /**
     * Every shown article increases the count, so showing the same article again counts twice.
     */
    override fun onArticleShown(analyticsContext: AcAnalyticsContext) {
        surveyUserPreferences.increaseNumberOfArticleRead()
    }
}
