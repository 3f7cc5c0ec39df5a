package com.evtara.media.articles.di

import com.evtara.media.articles.analytics.AcAnalyticsReceiver
import com.evtara.media.articles.bootstrap.AcBootstrap
import com.evtara.media.articles.bootstrap.AcPlatform
import com.evtara.media.articles.configuration.AcBrand
import com.evtara.media.articles.environment.AcEnvironment
import com.evtara.media.articles.factories.AcBodyWidgetViewModelFactory
import com.evtara.media.articles.network.acHttpClient
import com.evtara.media.articles.service.AcLocationService
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSource

import io.ktor.client.HttpClient

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.koin.ksp.generated.module

/**
 * The scope and parameter arguments are unused; they only mirror the definition lambda's
 * signature.
 */
private fun provideBrand(
    bootstrap: AcBootstrap,
    scope: Scope,
    parametersHolder: ParametersHolder
): AcBrand = bootstrap.brand

private fun provideBodyWidgetViewModelFactory(
    bootstrap: AcBootstrap,
    scope: Scope,
    parametersHolder: ParametersHolder
): AcBodyWidgetViewModelFactory = bootstrap.bodyWidgetViewModelFactory

private fun provideLocationService(
    bootstrap: AcBootstrap,
    scope: Scope,
    parametersHolder: ParametersHolder
): AcLocationService = bootstrap.locationService

// Falls back to a no-op callback when the host app provides none.
private fun provideArticleVideoStartedCallback(
    bootstrap: AcBootstrap,
    scope: Scope,
    parametersHolder: ParametersHolder
): () -> Unit = bootstrap.onArticleVideoStarted ?: {}

private fun provideBrandCode(
    bootstrap: AcBootstrap,
    scope: Scope,
    parametersHolder: ParametersHolder
): String = bootstrap.brandCode

private fun provideLongDateFormat(
    bootstrap: AcBootstrap,
    scope: Scope,
    parametersHolder: ParametersHolder
): String = bootstrap.longDateFormat

private fun provideLanguageCode(
    bootstrap: AcBootstrap,
    scope: Scope,
    parametersHolder: ParametersHolder
): String = bootstrap.languageCode

/**
 * The feature flag is read once when first resolved; later changes to bootstrap.features do not
 * reach consumers.
 */
private fun isPapiEnabled(
    bootstrap: AcBootstrap,
    scope: Scope,
    parametersHolder: ParametersHolder
): Boolean = bootstrap.features.papiEnabled

private fun isBookmarksEnabled(
    bootstrap: AcBootstrap,
    scope: Scope,
    parametersHolder: ParametersHolder
): Boolean = bootstrap.features.bookmarksEnabled

private fun provideBlockedSharingProviders(
    bootstrap: AcBootstrap,
    scope: Scope,
    parametersHolder: ParametersHolder
): List<*> = bootstrap.blockedSharingProviders

private fun provideAnalyticsReceiver(
    bootstrap: AcBootstrap,
    scope: Scope,
    parametersHolder: ParametersHolder
): AcAnalyticsReceiver = bootstrap.analyticsReceiver

/**
 * Takes no bootstrap, unlike the other providers; the client comes from acHttpClient() alone.
 */
private fun provideHttpClient(
    scope: Scope,
    parametersHolder: ParametersHolder
): HttpClient = acHttpClient()

/**
 * Assembles every Koin module the articles feature needs from one AcBootstrap. Load them together,
 * since the generated module resolves the named values and platform types bound here.
 */
fun getArticlesModule(bootstrap: AcBootstrap): Array<Module> = arrayOf(
    createBootstrapModule(bootstrap),
    platformModule(),
    dataSourcesModule,
    generatedAppModule
)

/**
 * Both sources are bound to the star-projected type, so only the qualifier tells them apart; a
 * lookup without a qualifier cannot pick between them.
 */
private val dataSourcesModule = module {
    single<ExpiringExecutableFlowDataSource<*>>(named("OEMBED_DATA_SOURCE")) {
        // Each qualifier gets its own instance, so the two sources never share state.
        ExpiringExecutableFlowDataSource<Any?>()
    }
    single<ExpiringExecutableFlowDataSource<*>>(named("PERSONALIZED_DATA_SOURCE")) {
        ExpiringExecutableFlowDataSource<Any?>()
    }
}

private val generatedAppModule = AppModule().module

/**
 * Binds values taken from the bootstrap as singletons, so each is read from the bootstrap once, on
 * first lookup, and shared for the module's lifetime.
 */
private fun createBootstrapModule(bootstrap: AcBootstrap): Module = module {
    single<AcPlatform> {
        bootstrap.platform
    }
    single<AcEnvironment> {
        bootstrap.environment
    }
    single<String>(named("BRAND_CODE")) {
        provideBrandCode(bootstrap, this, it)
    }
    single<String>(named("LONG_DATE_FORMAT")) {
        provideLongDateFormat(bootstrap, this, it)
    }
    single<String>(named("LANGUAGE_CODE")) {
        provideLanguageCode(bootstrap, this, it)
    }
    single<Boolean>(named("PAPI_ENABLED")) {
        isPapiEnabled(bootstrap, this, it)
    }
    single<Boolean>(named("BOOKMARKS_ENABLED")) {
        isBookmarksEnabled(bootstrap, this, it)
    }
    // Bound as List<*>, so consumers must inject that exact type with this qualifier; asking for a
    // typed List would not match.
    single<List<*>>(named("BLOCKED_SHARING_PROVIDERS")) {
        provideBlockedSharingProviders(bootstrap, this, it)
    }
    single<AcAnalyticsReceiver>(named("ANALYTICS_RECEIVER")) {
        provideAnalyticsReceiver(bootstrap, this, it)
    }
    // Created lazily on first injection, so the client is built once and reused for every article
    // request under this qualifier.
    single<HttpClient>(named("ARTICLE")) {
        provideHttpClient(this, it)
    }
    single<AcBrand>(named("AC_BRAND")) {
        provideBrand(bootstrap, this, it)
    }
    single<AcBodyWidgetViewModelFactory> {
        provideBodyWidgetViewModelFactory(bootstrap, this, it)
    }
    single<AcLocationService> {
        provideLocationService(bootstrap, this, it)
    }
    single<() -> Unit>(named("ON_ARTICLE_VIDEO_STARTED")) {
        provideArticleVideoStartedCallback(bootstrap, this, it)
    }
}
