package com.evtara.media.sdk.factories

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.helper.formatter.PlatformDateFormatterFactory
import com.evtara.media.sdk.helper.formatter.TimeFormatter
import com.evtara.media.sdk.platform.FormFactor
import com.evtara.media.sdk.repository.ConfigurationRepository
import com.evtara.media.sdk.repository.EnvironmentRepository
import com.evtara.media.sdk.repository.NestedCollectionRepository
import com.evtara.media.sdk.repository.NewsFeedRepository
import com.evtara.media.sdk.service.AnalyticsService
import com.evtara.media.sdk.service.SportsLocationService
import com.evtara.media.sdk.usecase.CategoryResolutionUseCase
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.FavouritesUseCase
import com.evtara.media.sdk.usecase.GetCommentsCountUseCase
import com.evtara.media.sdk.usecase.ManageFavouritesOnboardingUseCase
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.TapadUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.WidgetConfigurationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.analytics.provider.AnalyticsProvider
import com.evtara.media.sdk.usecase.analytics.provider.WelredorAnalyticsProvider
import com.evtara.media.sdk.usecase.appsurvey.AppSurveyUseCase
import com.evtara.media.sdk.usecase.inappreview.InAppRatingPlaybackUseCase
import com.evtara.media.sdk.usecase.inappreview.InAppRatingPromptUseCase
import com.evtara.media.sdk.usecase.inappreview.InAppRatingUseCase
import com.evtara.media.sdk.usecase.personalization.PersonalizationTokenUseCase
import com.evtara.media.um.repository.InAppPurchaseRepository
import com.evtara.media.um.usecase.TokenUseCase
import com.evtara.media.um.usecase.UmAuthenticationUseCase
import com.dralanor.trikot.http.connectivity.ConnectivityState
import com.dralanor.trikot.kword.I18N
import com.russhwolf.settings.ObservableSettings
import kotlinx.serialization.json.Json
import org.reactivestreams.Publisher

/**
 * Single access point for the SDK's shared services, repositories and use cases. Members are
 * read-only properties, so each implementation decides whether a value is built once or on every
 * access.
 */
interface ServiceLocator {
    /**
     * Read at use time rather than cached, so implementations may change it at runtime.
     */
    val showAds: Boolean

    val settings: ObservableSettings

    val formFactor: FormFactor

    val brand: Brand

    val defaultI18N: I18N

    /**
     * Parser for configuration payloads. It is expected to come from JsonParserFactory.config for
     * the current platform and form factor so that overrides resolve.
     */
    val configJsonParser: Json

    /**
     * General-purpose parser for payloads that need no platform-specific override handling.
     */
    val jsonParser: Json

    val newsFeedRepository: NewsFeedRepository

    val nestedCollectionRepository: NestedCollectionRepository

    val configurationRepository: ConfigurationRepository

    val environmentRepository: EnvironmentRepository

    val configurationUseCase: ConfigurationUseCase

    val widgetConfigurationUseCase: WidgetConfigurationUseCase

    val personalizationTokenUseCase: PersonalizationTokenUseCase

    val platformDateFormatterFactory: PlatformDateFormatterFactory

    val categoryResolutionUseCase: CategoryResolutionUseCase

    val viewModelControllerFactory: BellViewModelControllerFactory

    val timeFormatter: TimeFormatter

    /**
     * Emits connectivity changes. Subscribers see the stream according to the Publisher contract,
     * so late subscribers depend on how the implementation replays state.
     */
    val connectivityStatePublisher: Publisher<ConnectivityState>

    val inAppPurchaseRepository: InAppPurchaseRepository

    val analyticsService: AnalyticsService

    val tapadUseCase: TapadUseCase

    val authenticationUseCase: UmAuthenticationUseCase

    val favouritesUseCase: FavouritesUseCase

    val getCommentsCountUseCase: GetCommentsCountUseCase

    val tokenUseCase: TokenUseCase

    val userPreferencesUseCase: UserPreferencesUseCase

    /**
     * Also exposed separately so callers can reach this provider's own API directly, outside the
     * generic provider list.
     */
    val welredorAnalyticsProvider: WelredorAnalyticsProvider

    /**
     * Providers that analytics events are sent to. An empty list means events reach no provider.
     */
    val analyticsProviders: List<AnalyticsProvider>

    val articleBodyWidgetViewModelFactory: SportsArticleBodyWidgetViewModelFactory

    val analyticsUseCase: AnalyticsUseCase

    val playbackAuthenticationUseCase: PlaybackAuthenticationUseCase

    val inAppRatingUseCase: InAppRatingUseCase

    val inAppRatingPromptUseCase: InAppRatingPromptUseCase

    val inAppRatingPlaybackUseCase: InAppRatingPlaybackUseCase

    val appSurveyUseCase: AppSurveyUseCase

    val sportsLocationService: SportsLocationService

    val manageFavouritesOnboardingUseCase: ManageFavouritesOnboardingUseCase
}
