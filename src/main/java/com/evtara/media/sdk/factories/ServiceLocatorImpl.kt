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
import com.evtara.media.sdk.usecase.analytics.provider.FirebaseCrashlyticsProvider
import com.evtara.media.sdk.usecase.analytics.provider.MParticleAnalyticsProvider
import com.evtara.media.sdk.usecase.analytics.provider.NewRelicAnalyticsProvider
import com.evtara.media.sdk.usecase.analytics.provider.OptimizelyAnalyticsProvider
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
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import org.reactivestreams.Publisher

// Resolves from the component's scope when it has one, otherwise from the root scope.
class ServiceLocatorImpl : ServiceLocator, KoinComponent {
    /**
     * Every property is resolved eagerly through Koin at construction, so building this class
     * fails if any of these types has no definition in the loaded modules.
     */
    override val brand: Brand = get<Brand>()
    override val settings: ObservableSettings = get<ObservableSettings>()

    override val environmentRepository: EnvironmentRepository = get<EnvironmentRepository>()

    override val platformDateFormatterFactory: PlatformDateFormatterFactory = get<PlatformDateFormatterFactory>()

    override val authenticationUseCase: UmAuthenticationUseCase = get<UmAuthenticationUseCase>()

    /**
     * Kept as its own property as well as inside analyticsProviders, so callers can reach this
     * provider directly without searching the list.
     */
    override val welredorAnalyticsProvider:
        WelredorAnalyticsProvider = get<WelredorAnalyticsProvider>()

    /**
     * Order here is the order of this list; the Welredor entry reuses the instance held in
     * welredorAnalyticsProvider, so both references point at one provider object.
     */
    override val analyticsProviders: List<AnalyticsProvider> = listOf(
        get<MParticleAnalyticsProvider>(),
        get<NewRelicAnalyticsProvider>(),
        welredorAnalyticsProvider,
        get<OptimizelyAnalyticsProvider>(),
        get<FirebaseCrashlyticsProvider>()
    )

    /**
     * The qualifier must match the name used when the publisher was declared; an unqualified
     * Publisher<ConnectivityState> lookup would not find it.
     */
    override val connectivityStatePublisher: Publisher<ConnectivityState> =
        get<Publisher<ConnectivityState>>(named("PUBLISHER_CONNECTIVITY_STATE"))

    override val defaultI18N: I18N = get<I18N>()

    override val jsonParser: Json = get<Json>()

    /**
     * A separately qualified Json instance from jsonParser; configuration parsing can therefore
     * use settings different from the default parser.
     */
    override val configJsonParser: Json = get<Json>(named("JSON_CONFIG"))

    /**
     * Read once when this locator is built and never refreshed; an environment switched afterwards
     * is not seen by showAds until a new ServiceLocatorImpl is created. Depends on
     * environmentRepository being initialised on the line above, since Kotlin property
     * initialisers run top to bottom.
     */
    override val showAds: Boolean = environmentRepository.currentEnvironment.showAds

    override val timeFormatter: TimeFormatter = get<TimeFormatter>()

    override val nestedCollectionRepository: NestedCollectionRepository = get<NestedCollectionRepository>()

    override val manageFavouritesOnboardingUseCase: ManageFavouritesOnboardingUseCase =
        get<ManageFavouritesOnboardingUseCase>()

    override val formFactor: FormFactor = get<FormFactor>()

    override val tokenUseCase: TokenUseCase = get<TokenUseCase>()

    override val newsFeedRepository: NewsFeedRepository = get<NewsFeedRepository>()

    override val configurationRepository: ConfigurationRepository = get<ConfigurationRepository>()

    override val userPreferencesUseCase: UserPreferencesUseCase = get<UserPreferencesUseCase>()

    override val configurationUseCase: ConfigurationUseCase = get<ConfigurationUseCase>()

    override val tapadUseCase: TapadUseCase = get<TapadUseCase>()

    override val favouritesUseCase: FavouritesUseCase = get<FavouritesUseCase>()

    override val categoryResolutionUseCase: CategoryResolutionUseCase = get<CategoryResolutionUseCase>()

    override val getCommentsCountUseCase: GetCommentsCountUseCase = get<GetCommentsCountUseCase>()

    override val inAppPurchaseRepository: InAppPurchaseRepository = get<InAppPurchaseRepository>()

    override val analyticsService: AnalyticsService = get<AnalyticsService>()

    override val analyticsUseCase: AnalyticsUseCase = get<AnalyticsUseCase>()

    override val playbackAuthenticationUseCase: PlaybackAuthenticationUseCase = get<PlaybackAuthenticationUseCase>()

    override val viewModelControllerFactory: BellViewModelControllerFactory = get<BellViewModelControllerFactory>()

    override val inAppRatingPlaybackUseCase: InAppRatingPlaybackUseCase = get<InAppRatingPlaybackUseCase>()

    override val inAppRatingUseCase: InAppRatingUseCase = get<InAppRatingUseCase>()

    override val inAppRatingPromptUseCase: InAppRatingPromptUseCase = get<InAppRatingPromptUseCase>()

    override val personalizationTokenUseCase: PersonalizationTokenUseCase = get<PersonalizationTokenUseCase>()

    override val articleBodyWidgetViewModelFactory: SportsArticleBodyWidgetViewModelFactory =
        get<SportsArticleBodyWidgetViewModelFactory>()

    override val sportsLocationService: SportsLocationService   = get<SportsLocationService>()

    override val appSurveyUseCase: AppSurveyUseCase = get<AppSurveyUseCase>()

    override val widgetConfigurationUseCase: WidgetConfigurationUseCase = get<WidgetConfigurationUseCase>()
}
