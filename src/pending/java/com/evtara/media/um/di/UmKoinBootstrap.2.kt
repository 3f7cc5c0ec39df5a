package com.evtara.media.um.di

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.bootstrap.UmBootStrap
import com.evtara.media.um.brand.UmBrand
import com.evtara.media.um.environment.UmEnvironment
import com.evtara.media.um.http.AnonymousAuthHttpHeaderProvider
import com.evtara.media.um.http.ExecutableDataSource
import com.evtara.media.um.http.UmHttpRequestFactory
import com.evtara.media.um.http.UmHttpRequestFactoryImpl
import com.evtara.media.um.http.UserAuthHttpHeaderProvider
import com.evtara.media.um.jwt.JWTParser
import com.evtara.media.um.jwt.impl.JWTParserImpl
import com.evtara.media.um.model.UmConfiguration
import com.evtara.media.um.platform.UmPlatform
import com.evtara.media.um.repository.ConfigurationRepository
import com.evtara.media.um.repository.InAppPurchaseRepository
import com.evtara.media.um.repository.TokenRepository
import com.evtara.media.um.repository.impl.ConfigurationRepositoryImpl
import com.evtara.media.um.resource.UmColorResourceProvider
import com.evtara.media.um.services.SecureStorage
import com.evtara.media.um.services.ShouldInvalidateSubscriptionService
import com.dralanor.trikot.datasources.DataSource
import com.dralanor.trikot.datasources.InvalidatableDataSource
import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.kword.streams.DynamicI18N
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationStatePublisher
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import org.koin.core.component.KoinComponent
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.reactivestreams.Publisher

object UmKoinBootstrap : KoinComponent {
    fun initialize(
        bootStrap: UmBootStrap,
        umColorResourceProvider: UmColorResourceProvider
    ) {
        // Koin must already be started before this call, or loading the modules fails. All three
        // modules are loaded together, so their definitions may reference each other.
        loadKoinModules(
            listOf(
                createMainModule(bootStrap, umColorResourceProvider),
                createRepositoryModule(),
                umKoinModule()
            )
        )
    }

    private fun createMainModule(
        umBootStrap: UmBootStrap,
        umColorResourceProvider: UmColorResourceProvider
    ): Module {
        return module {
            single<UmBrand> { provideBrand(umBootStrap) }
            single<UmPlatform> { providePlatform(umBootStrap) }
            single<UmEnvironment> { provideEnvironment(umBootStrap) }
            single { provideDynamicI18N(umBootStrap) }
            // The current I18N is read once, at first resolution, and kept as a singleton, so
            // later changes on DynamicI18N are not reflected in this instance.
            single<I18N> { provideI18N() }
            single { provideAnalyticsTracker(umBootStrap) }
            single { provideInAppPurchaseRepository(umBootStrap) }
            // The type is only Publisher<*>, so this binding is reachable only through its
            // qualifier.
            single(named("REMOTE_CONFIGURATION")) { provideRemoteConfiguration(umBootStrap) }
            single<UmColorResourceProvider> { provideColorResourceProvider(umColorResourceProvider) }
            // Built from the same bootstrap fields as the brand, platform and environment singles,
            // so they always agree.
            single { createUmConfiguration(umBootStrap) }
            // Consumers must ask for this qualifier; an unqualified Json request does not resolve
            // to this instance.
            single<Json>(named("UM_JSON")) { createJson() }
            // The storage is created once, lazily, on first request.
            single<SecureStorage> { createSecureStorage(umBootStrap) }
        }
    }

    private fun provideBrand(umBootStrap: UmBootStrap): UmBrand {
        return umBootStrap.brand
    }

    private fun providePlatform(umBootStrap: UmBootStrap): UmPlatform {
        return umBootStrap.platform
    }

    private fun provideEnvironment(umBootStrap: UmBootStrap): UmEnvironment {
        return umBootStrap.environment
    }

    private fun provideDynamicI18N(umBootStrap: UmBootStrap): DynamicI18N {
        return umBootStrap.dynamicI18N
    }

    private fun Scope.provideI18N(): I18N {
        return get<DynamicI18N>().getCurrentI18N()
    }

    private fun provideAnalyticsTracker(umBootStrap: UmBootStrap): UmAnalyticsTracker {
        return umBootStrap.analyticsTracker
    }

    private fun provideInAppPurchaseRepository(umBootStrap: UmBootStrap): InAppPurchaseRepository {
        return umBootStrap.inAppPurchaseRepository
    }

    private fun provideRemoteConfiguration(umBootStrap: UmBootStrap): Publisher<*> {
        return umBootStrap.remoteConfiguration
    }

    private fun provideColorResourceProvider(umColorResourceProvider: UmColorResourceProvider): UmColorResourceProvider {
        return umColorResourceProvider
    }

    private fun createUmConfiguration(umBootStrap: UmBootStrap): UmConfiguration {
        return UmConfiguration(
            umBootStrap.platform,
            umBootStrap.brand,
            umBootStrap.environment
        )
    }

    private fun createJson(): Json {
        return Json {
            configureJson(this)
        }
    }

    private fun configureJson(jsonBuilder: JsonBuilder) {
        // Unknown fields in payloads are skipped instead of failing decoding.
        jsonBuilder.ignoreUnknownKeys = true
        // Lenient parsing accepts input such as unquoted keys and string values.
        jsonBuilder.isLenient = true
        // NaN and Infinity may appear in payloads and are decoded as-is.
        jsonBuilder.allowSpecialFloatingPointValues = true
        // Alternative names declared on serialized properties are ignored when decoding.
        jsonBuilder.useAlternativeNames = false
    }

    private fun createSecureStorage(umBootStrap: UmBootStrap): SecureStorage {
        return umBootStrap.createSecureStorage()
    }

    private fun createRepositoryModule(): Module {
        return module {
            single<ConfigurationRepository> { createConfigurationRepository() }
            single<JWTParser> { createJwtParser() }
            single<HttpHeaderProvider> { createAnonymousAuthHeaderProvider() }
            single<UmHttpRequestFactory> { createHttpRequestFactory() }
            single { createApplicationStatePublisher() }
            // TokenRepository is not declared in these two modules, so it is resolved at first use
            // and fails then if no loaded module provides it.
            single<UserAuthHttpHeaderProvider> { createUserAuthHeaderProvider() }
            // The type is only DataSource<*>, so consumers must use this qualifier.
            single(named("SUBSCRIPTION_INFO_DATA_SOURCE_TYPE")) { createSubscriptionInfoDataSource() }
            single<TimerFactory> { createTimerFactory() }
        }
    }

    private fun Scope.createConfigurationRepository(): ConfigurationRepository {
        return ConfigurationRepositoryImpl(get<UmConfiguration>())
    }

    private fun createJwtParser(): JWTParser {
        return JWTParserImpl()
    }

    private fun Scope.createAnonymousAuthHeaderProvider(): HttpHeaderProvider {
        return AnonymousAuthHttpHeaderProvider(get<ConfigurationRepository>())
    }

    private fun Scope.createHttpRequestFactory(): UmHttpRequestFactory {
        return UmHttpRequestFactoryImpl(get<Json>(named("UM_JSON")))
    }

    private fun createApplicationStatePublisher(): ApplicationStatePublisher {
        return ApplicationStatePublisher()
    }

    private fun Scope.createUserAuthHeaderProvider(): UserAuthHttpHeaderProvider {
        return UserAuthHttpHeaderProvider(get<TokenRepository>())
    }

    private fun Scope.createSubscriptionInfoDataSource(): DataSource<*> {
        return InvalidatableDataSource(
            ExecutableDataSource(),
            get<ShouldInvalidateSubscriptionService>().shouldInvalidatePublisher()
        )
    }

    private fun createTimerFactory(): TimerFactory {
        // The factory is captured at first resolution, and later reassignment is not picked up.
        return FoundationConfiguration.timerFactory
    }
}
