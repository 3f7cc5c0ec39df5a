package com.evtara.media.articles.bootstrap

import com.evtara.media.articles.analytics.AcAnalyticsReceiver
import com.evtara.media.articles.configuration.AcBrand
import com.evtara.media.articles.environment.AcEnvironment
import com.evtara.media.articles.factories.AcBodyWidgetViewModelFactory
import com.evtara.media.articles.service.AcLocationService

/**
 * Host-supplied configuration for the articles module; every value here is read by the module
 * rather than built by it.
 */
interface AcBootstrap {
    val brandCode: String
    val environment: AcEnvironment
    val platform: AcPlatform
    val languageCode: String
    val brand: AcBrand
    val locationService: AcLocationService
    val features: AcFeatures
    /**
     * Providers listed here are the ones sharing is blocked for; an empty list blocks none.
     */
    val blockedSharingProviders: List<AcSharingProvider>
    val longDateFormat: String
    val bodyWidgetViewModelFactory: AcBodyWidgetViewModelFactory
    val analyticsReceiver: AcAnalyticsReceiver
    /**
     * Nullable so a host can leave video-start notification unset.
     */
    val onArticleVideoStarted: (() -> Unit)?
}
