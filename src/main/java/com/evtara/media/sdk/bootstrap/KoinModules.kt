package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.datasource.AssetDataSource
import com.evtara.media.sdk.datasource.PushNotificationsDataSource
import com.evtara.media.sdk.datasource.UserLocationDataSource
import com.evtara.media.sdk.environment.EnvironmentId
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.helper.analytics.AnalyticsDeviceInfo
import com.evtara.media.sdk.helper.formatter.NumberFormatter
import com.evtara.media.sdk.helper.formatter.PlatformDateFormatterFactory
import com.evtara.media.sdk.http.instantiateCapiHttpClient
import com.evtara.media.sdk.http.instantiateDapiHttpClient
import com.evtara.media.sdk.http.instantiateNextGenStatsHttpClient
import com.evtara.media.sdk.http.instantiateSapiHttpClient
import com.evtara.media.sdk.http.instantiateUserManagementHttpClient
import com.evtara.media.sdk.model.domain.TelephonyState
import com.evtara.media.sdk.platform.FormFactor
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.platform.toConfigOverrideFormFactor
import com.evtara.media.sdk.platform.toConfigOverridePlatform
import com.evtara.media.sdk.repository.EnvironmentRepository
import com.evtara.media.sdk.repository.FavouritesRepository
import com.evtara.media.sdk.repository.LocalNotificationSettingRepository
import com.evtara.media.sdk.repository.NestedCollectionRepository
import com.evtara.media.sdk.repository.impl.FavouritesRepositoryImpl
import com.evtara.media.sdk.repository.impl.LocalNotificationSettingRepositoryImpl
import com.evtara.media.sdk.repository.impl.NestedCollectionRepositoryImpl
import com.evtara.media.sdk.repository.localnotifications.LocalNotificationRepository
import com.evtara.media.sdk.resource.ColorResourceProvider
import com.evtara.media.sdk.service.IdentityProvider
import com.evtara.media.sdk.service.SportsLocationService
import com.evtara.media.sdk.service.notifications.BrazePushNotificationManager
import com.evtara.media.sdk.service.onetrust.OneTrustNotifierService
import com.evtara.media.sdk.service.onetrust.OneTrustNotifierServiceImpl
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.DeviceCapabilitiesProvider
import com.evtara.media.sdk.usecase.FavouritesUseCase
import com.evtara.media.sdk.usecase.HomeFeedLayoutDefinitionProvider
import com.evtara.media.sdk.usecase.HomeFeedStripperUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsAggregator
import com.evtara.media.sdk.usecase.analytics.provider.FirebaseCrashlyticsProvider
import com.evtara.media.sdk.usecase.analytics.provider.MParticleAnalyticsProvider
import com.evtara.media.sdk.usecase.analytics.provider.NewRelicAnalyticsProvider
import com.evtara.media.sdk.usecase.analytics.provider.OptimizelyAnalyticsProvider
import com.evtara.media.sdk.usecase.analytics.provider.OptimizelyRemoteConfig
import com.evtara.media.sdk.usecase.analytics.provider.WelredorAnalyticsProvider
import com.evtara.media.sdk.usecase.analytics.receiver.AnalyticsPlatformAttributesProvider
import com.evtara.media.sdk.usecase.analytics.receiver.FirebaseCrashlyticsReceiver
import com.evtara.media.sdk.usecase.analytics.receiver.MParticleAnalyticsReceiver
import com.evtara.media.sdk.usecase.analytics.receiver.NewRelicAnalyticsReceiver
import com.evtara.media.sdk.usecase.analytics.receiver.OptimizelyAnalyticsReceiver
import com.evtara.media.sdk.usecase.analytics.receiver.UserStatisticsAnalyticsReceiver
import com.evtara.media.sdk.usecase.analytics.receiver.WelredorAnalyticsReceiver
import com.evtara.media.sdk.usecase.impl.ConfigurationUseCaseImpl
import com.evtara.media.sdk.usecase.impl.FavouritesUseCaseImpl
import com.evtara.media.sdk.usecase.impl.UserPreferencesUseCaseImpl
import com.evtara.media.sdk.usecase.impl.gamestatus.GenericGameStatusUseCaseImpl
import com.evtara.media.sdk.usecase.impl.home.HomeFeedLayoutDefinitionProviderImpl
import com.evtara.media.sdk.usecase.impl.home.HomeFeedPromoLevel0
import com.evtara.media.sdk.usecase.impl.home.HomeFeedPromoLevel1
import com.evtara.media.sdk.usecase.impl.home.HomeFeedPromoLevel3
import com.evtara.media.sdk.usecase.impl.home.HomeFeedPromoLevel4
import com.evtara.media.sdk.usecase.impl.home.HomeFeedPromoLevel5
import com.evtara.media.sdk.usecase.impl.home.HomeFeedPromoLevel6
import com.evtara.media.sdk.usecase.impl.home.HomeFeedPromoLevel7
import com.evtara.media.sdk.usecase.impl.home.HomeFeedPromoLevel8
import com.evtara.media.sdk.usecase.impl.home.HomeFeedStripperUseCaseImpl
import com.evtara.media.sdk.usecase.localnotifications.LocalNotificationSettingUseCase
import com.evtara.media.sdk.usecase.localnotifications.LocalNotificationSettingUseCaseImpl
import com.evtara.media.smartid.SmartIdCache
import com.evtara.media.smartid.SmartIdCacheSettings
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.OperationDispatchQueue
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.http.connectivity.ConnectivityState
import com.dralanor.trikot.kword.streams.MultiLanguageI18N
import com.russhwolf.settings.ObservableSettings
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.reactivestreams.Publisher

/**
 * What the sdk needs from the brand alone, loaded before the service locator is created: the
 * brand, the shared parsers and the helpers with no dependency.
 */
internal fun createCoreModule(brand: Brand): Module = module {
    // The brand handed in is the one every consumer sees for the container's lifetime.
    single<Brand> { brand }
    // An unqualified get<Json>() always returns this default parser. The user management parser is
    // only reachable with its named qualifier.
    single<Json> { JsonParserFactory.default }
    single<Json>(named(Component.USER_MANAGEMENT)) { JsonParserFactory.userManagement }
    single { NumberFormatter() }
    single<OneTrustNotifierService> { OneTrustNotifierServiceImpl(get()) }
}

/**
 * Work that must leave the caller's thread (file reads, parsing) goes to one background queue.
 */
internal fun createPlatformModule(): Module = module {
    // A single, so all background work shares one queue.
    single<TrikotDispatchQueue> { OperationDispatchQueue() }
    single<SmartIdCache> { SmartIdCacheSettings() }
}

/**
 * The platform services handed over by the host app through its Bootstrap, the HTTP clients of
 * each backend, and the use cases and repositories built here rather than by annotation.
 */
internal fun createApplicationModule(bootstrap: Bootstrap, environmentRepository: EnvironmentRepository): Module = module {
    // The repository passed in is bound as is, so the caller's instance and the one Koin hands out
    // are the same object.
    single<EnvironmentRepository> { environmentRepository }
    // Each bootstrap value is read on its first request and then kept. A later change to a
    // Bootstrap property is not seen by consumers.
    single<EnvironmentId> { bootstrap.environmentId }
    single<Platform> { bootstrap.platform }
    single<FormFactor> { bootstrap.formFactor }
    single<ObservableSettings> { bootstrap.settings }
    single<FileSystem> { bootstrap.fileSystem }
    single<MultiLanguageI18N> { bootstrap.multiLanguageI18N }
    single<DeviceCapabilitiesProvider> { bootstrap.deviceCapabilitiesProvider }
    single<ColorResourceProvider> { bootstrap.colorResourceProvider }
    single<IdentityProvider> { bootstrap.identityProvider }
    single<UserLocationDataSource> { bootstrap.userLocationDataSource }
    single<LocalNotificationRepository> { bootstrap.localNotificationRepository }
    single<AssetDataSource> { bootstrap.assetDataSource }
    single<BrazePushNotificationManager> { bootstrap.brazePushNotificationManager }
    single<PushNotificationsDataSource> { bootstrap.pushNotificationsDataSource }
    single<SportsLocationService> { bootstrap.locationService }
    single<AnalyticsDeviceInfo> { bootstrap.analyticsDeviceInfo }
    single<AnalyticsPlatformAttributesProvider> { bootstrap.analyticsPlatformAttributesProvider }
    single<DeviceInfo> { bootstrap.deviceInfo }
    single<PlatformDateFormatterFactory> { bootstrap.platformDateFormatterFactory }
    // Koin tells definitions apart by class with generics erased. Both publishers are just
    // Publisher, so without these qualifiers they would collide.
    single<Publisher<ConnectivityState>>(named(Component.PUBLISHER_CONNECTIVITY_STATE)) { bootstrap.connectivityStatePublisher }
    single<Publisher<TelephonyState>>(named(Component.PUBLISHER_TELEPHONY_STATE)) { bootstrap.telephonyStatePublisher }
    single<NewRelicAnalyticsProvider> { bootstrap.newRelicAnalyticsProvider }
    single<MParticleAnalyticsProvider> { bootstrap.mParticleProvider }
    single<OptimizelyAnalyticsProvider> { bootstrap.optimizelyAnalyticsProvider }
    // The platform's Optimizely provider also answers the remote configuration (feature flags).
    single<OptimizelyRemoteConfig> { bootstrap.optimizelyAnalyticsProvider as OptimizelyRemoteConfig }
    single<WelredorAnalyticsProvider> { bootstrap.welredorAnalyticsProvider }
    single<FirebaseCrashlyticsProvider> { bootstrap.firebaseCrashlyticsProvider }

    // The configuration is parsed with the overrides of this platform and form factor.
    single<Json>(named(Component.JSON_CONFIG)) {
        // Named so it does not replace the default Json. The configuration disk cache in the
        // bootstrap module asks for it by this name.
        JsonParserFactory.config(bootstrap.platform.toConfigOverridePlatform(), bootstrap.formFactor.toConfigOverrideFormFactor())
    }
    // All five clients share the type HttpClient, so each must be requested by its qualifier. Each
    // is built with the parser of its own backend.
    single<HttpClient>(named(Component.CAPI)) { instantiateCapiHttpClient(JsonParserFactory.getCapi()) }
    single<HttpClient>(named(Component.DAPI)) { instantiateDapiHttpClient(JsonParserFactory.dapiFeed) }
    single<HttpClient>(named(Component.SAPI)) { instantiateSapiHttpClient(JsonParserFactory.getSapi()) }
    single<HttpClient>(named(Component.NEXT_GEN_STATS)) { instantiateNextGenStatsHttpClient(JsonParserFactory.stats) }
    single<HttpClient>(named(Component.USER_MANAGEMENT)) { instantiateUserManagementHttpClient(JsonParserFactory.userManagement) }

    // Each get() is resolved from the constructor parameter type at that position; reordering
    // parameters changes what is injected.
    single<ConfigurationUseCase> { ConfigurationUseCaseImpl(get(), get()) }
    single<UserPreferencesUseCase> { UserPreferencesUseCaseImpl(get(), get()) }
    single<FavouritesRepository> { FavouritesRepositoryImpl(get(), get()) }
    single<NestedCollectionRepository> { NestedCollectionRepositoryImpl(get(), get()) }
    single<FavouritesUseCase> { FavouritesUseCaseImpl(get(), get()) }
    // Registered under the implementation class itself, so consumers must request
    // GenericGameStatusUseCaseImpl, not an interface.
    single { GenericGameStatusUseCaseImpl(get(), get(), get(), get(), get(), get(), get(), get()) }
    single<LocalNotificationSettingRepository> { LocalNotificationSettingRepositoryImpl(get(), get()) }
    single<LocalNotificationSettingUseCase> { LocalNotificationSettingUseCaseImpl(get(), get()) }

    // Promo level 2 has no layouts.
    val promoLevels = listOf(
        HomeFeedPromoLevel0, HomeFeedPromoLevel1, HomeFeedPromoLevel3, HomeFeedPromoLevel4,
        HomeFeedPromoLevel5, HomeFeedPromoLevel6, HomeFeedPromoLevel7, HomeFeedPromoLevel8
    )
    // The layout provider and the stripper take the same list, so both agree on which levels
    // exist. A new level must be added to the list above.
    single<HomeFeedLayoutDefinitionProvider> { HomeFeedLayoutDefinitionProviderImpl(promoLevels) }
    single<HomeFeedStripperUseCase> { HomeFeedStripperUseCaseImpl(promoLevels) }

    // Every analytics event goes to each receiver, in this order.
    single {
        // Each receiver is resolved by its concrete class and needs its own definition in a loaded
        // module. If one is missing, the aggregator fails on its first request.
        AnalyticsAggregator(
            listOf(
                get<MParticleAnalyticsReceiver>(),
                get<NewRelicAnalyticsReceiver>(),
                get<WelredorAnalyticsReceiver>(),
                get<OptimizelyAnalyticsReceiver>(),
                get<FirebaseCrashlyticsReceiver>(),
                get<UserStatisticsAnalyticsReceiver>()
            )
        )
    }
}
