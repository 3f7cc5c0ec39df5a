package org.koin.ksp.generated

import com.evtara.media.articles.analytics.AcAnalyticsReceiver
import com.evtara.media.articles.bootstrap.AcAdvertisementResolver
import com.evtara.media.articles.bootstrap.AcCategoryResolver
import com.evtara.media.articles.bootstrap.AcPlatform
import com.evtara.media.articles.di.DiscoveryDataModule
import com.evtara.media.articles.factories.AcBodyWidgetViewModelFactory
import com.evtara.media.articles.graphql.AcApolloClientProvider
import com.evtara.media.articles.graphql.ArticlesDiscoveryApi
import com.evtara.media.articles.repository.AcConfigurationRepository
import com.evtara.media.articles.repository.AcDiscoveryArticlesRepository
import com.evtara.media.articles.repository.AcEnvironmentRepository
import com.evtara.media.articles.repository.impl.AcDiscoveryDiscoveryArticlesRepositoryImpl
import com.evtara.media.articles.usecase.AcArticleErrorUseCase
import com.evtara.media.articles.usecase.AcArticleUseCase
import com.evtara.media.articles.usecase.AcDiscoveryArticleErrorUseCase
import com.evtara.media.articles.usecase.AcDiscoveryArticleUseCase
import com.evtara.media.articles.usecase.personalization.AcPersonalizedUseCase
import com.dralanor.trikot.kword.I18N
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.module

public val com_evtara_media_articles_di_DiscoveryDataModule: Module = module {
	// Qualified values are looked up by exact qualifier name. If no loaded module provides
	// "BRAND_CODE", Koin fails when this single is first resolved, not when the module loads.
	single<AcApolloClientProvider> { AcApolloClientProvider(get<AcEnvironmentRepository>(), get<AcConfigurationRepository>(), get<AcPlatform>(), get<String>(qualifier = StringQualifier("BRAND_CODE"))) }
	single<ArticlesDiscoveryApi> { ArticlesDiscoveryApi(get<AcApolloClientProvider>()) }
	// bind also registers this single under AcDiscoveryArticlesRepository, so the use case below
	// receives this same instance when it asks for the interface.
	single<AcDiscoveryDiscoveryArticlesRepositoryImpl> { AcDiscoveryDiscoveryArticlesRepositoryImpl(get<ArticlesDiscoveryApi>(), get<AcConfigurationRepository>()) } bind AcDiscoveryArticlesRepository::class
	single<AcDiscoveryArticleErrorUseCase> { AcDiscoveryArticleErrorUseCase(get<I18N>()) } bind AcArticleErrorUseCase::class
	// Resolved on first request. The "ANALYTICS_RECEIVER", "LANGUAGE_CODE" and "PAPI_ENABLED"
	// values must come from a loaded module under these exact names.
	single<AcDiscoveryArticleUseCase> { AcDiscoveryArticleUseCase(get<AcDiscoveryArticlesRepository>(), get<AcCategoryResolver>(), get<AcAdvertisementResolver>(), get<AcPersonalizedUseCase>(), get<AcConfigurationRepository>(), get<AcBodyWidgetViewModelFactory>(), get<AcAnalyticsReceiver>(qualifier = StringQualifier("ANALYTICS_RECEIVER")), get<String>(qualifier = StringQualifier("LANGUAGE_CODE")), get<Boolean>(qualifier = StringQualifier("PAPI_ENABLED"))) } bind AcArticleUseCase::class
}

/**
 * Lets callers load this module as DiscoveryDataModule.module.
 */
public val DiscoveryDataModule.module: Module get() = com_evtara_media_articles_di_DiscoveryDataModule
