package com.evtara.media.articles.common

import androidx.compose.runtime.Composable
import com.evtara.media.articles.analytics.AcAnalyticsReceiver
import com.evtara.media.articles.bootstrap.AcBootstrap
import com.evtara.media.articles.bootstrap.AcFeatures
import com.evtara.media.articles.bootstrap.AcPlatform
import com.evtara.media.articles.bootstrap.AcSharingProvider
import com.evtara.media.articles.configuration.AcBrand
import com.evtara.media.articles.environment.AcEnvironment
import com.evtara.media.articles.factories.AcBodyWidgetViewModelFactory
import com.evtara.media.articles.factories.AcNoopAcBodyWidgetViewModelFactory
import com.evtara.media.articles.home.AcBodyWidgetViewFactory
import com.evtara.media.articles.home.AcDeepLinkHandler
import com.evtara.media.articles.home.AcExternalNavigationDelegate
import com.evtara.media.articles.home.AcMainActivity
import com.evtara.media.articles.service.AcLocationService

/**
 * Android implementation of AcBootstrap. Most values are kept as given, but the theme, deep-link,
 * navigation and body-widget hooks are not stored on this instance.
 */
class AcAndroidBootstrap(
    override val environment: AcEnvironment,
    override val brandCode: String,
    override val languageCode: String,
    override val longDateFormat: String,
    override val features: AcFeatures,
    override val blockedSharingProviders: List<AcSharingProvider>,
    override val analyticsReceiver: AcAnalyticsReceiver,
    override val bodyWidgetViewModelFactory: AcBodyWidgetViewModelFactory =
        AcNoopAcBodyWidgetViewModelFactory(),
    override val locationService: AcLocationService,
    themeOverride: (@Composable (composable: @Composable () -> Unit) -> Unit)? = null,
    deepLinkHandler: AcDeepLinkHandler? = null,
    externalNavigationDelegate: AcExternalNavigationDelegate? = null,
    bodyWidgetViewFactory: AcBodyWidgetViewFactory? = null,
    override val onArticleVideoStarted: (() -> Unit)? = null,
    override val brand: AcBrand,
) : AcBootstrap {
    /**
     * Fixed to ANDROID whatever arguments are passed.
     */
    override val platform: AcPlatform = AcPlatform.ANDROID

    /**
     * The init block writes these four values into static properties on AcMainActivity, so
     * building a bootstrap replaces any earlier hooks, and passing null clears one. A second
     * bootstrap overwrites the first one's values.
     */
    init {
        AcMainActivity.overrideTheme = themeOverride
        AcMainActivity.deepLinkHandler = deepLinkHandler
        AcMainActivity.externalNavigationDelegate = externalNavigationDelegate
        AcMainActivity.bodyWidgetViewFactory = bodyWidgetViewFactory
    }
}
