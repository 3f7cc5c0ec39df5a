package org.koin.ksp.generated

import com.evtara.media.articles.analytics.AcAnalyticsReceiver
import com.evtara.media.articles.bootstrap.AcPlatform
import com.evtara.media.articles.configuration.AcBrand
import com.evtara.media.articles.di.AppModule
import com.evtara.media.articles.environment.AcEnvironment
import com.evtara.media.articles.factories.AcBodyWidgetViewModelFactory
import com.evtara.media.articles.factories.AcVMDViewModelFactory
import com.evtara.media.articles.factories.AcVMDViewModelFactoryImpl
import com.evtara.media.articles.model.analytics.BmAnalyticsContext
import com.evtara.media.articles.network.AcOEmbedApi
import com.evtara.media.articles.network.PersonalizedApi
import com.evtara.media.articles.repository.AcBookmarkStatusRepository
import com.evtara.media.articles.repository.AcConfigurationRepository
import com.evtara.media.articles.repository.AcEnvironmentRepository
import com.evtara.media.articles.repository.AcOEmbedRepository
import com.evtara.media.articles.repository.AcPapiTokenRepository
import com.evtara.media.articles.repository.AcPersonalizedRepository
import com.evtara.media.articles.repository.AcUserPreferencesRepository
import com.evtara.media.articles.repository.impl.AcBookmarkStatusRepositoryImpl
import com.evtara.media.articles.repository.impl.AcConfigurationRepositoryImpl
import com.evtara.media.articles.repository.impl.AcEnvironmentRepositoryImpl
import com.evtara.media.articles.repository.impl.AcOEmbedRepositoryImpl
import com.evtara.media.articles.repository.impl.AcPapiTokenRepositoryImpl
import com.evtara.media.articles.repository.impl.AcPersonalizedRepositoryImpl
import com.evtara.media.articles.repository.impl.AcUserPreferencesRepositoryImpl
import com.evtara.media.articles.usecase.AcArticleErrorUseCase
import com.evtara.media.articles.usecase.AcArticleUseCase
import com.evtara.media.articles.usecase.AcBookmarkUseCase
import com.evtara.media.articles.usecase.AcBookmarkUseCaseImpl
import com.evtara.media.articles.usecase.AcCssEmbedUseCase
import com.evtara.media.articles.usecase.AcCssEmbedUseCaseImpl
import com.evtara.media.articles.usecase.AcDeepLinkUseCase
import com.evtara.media.articles.usecase.AcDeepLinkUseCaseImpl
import com.evtara.media.articles.usecase.AcFontSizeUseCase
import com.evtara.media.articles.usecase.AcFontSizeUseCaseImpl
import com.evtara.media.articles.usecase.AcHtmlEmbedUseCase
import com.evtara.media.articles.usecase.AcHtmlEmbedUseCaseImpl
import com.evtara.media.articles.usecase.AcUrlEmbedUseCase
import com.evtara.media.articles.usecase.AcUrlEmbedUseCaseImpl
import com.evtara.media.articles.usecase.personalization.AcPersonalizedUseCase
import com.evtara.media.articles.usecase.personalization.AcPersonalizedUseCaseImpl
import com.evtara.media.articles.viewmodel.main.AcMainNavigationData
import com.evtara.media.articles.viewmodel.main.AcMainNavigationListener
import com.evtara.media.articles.viewmodel.main.AcMainViewModelController
import com.evtara.media.player.util.BaseJasperBrandConfigurationBuilder
import com.evtara.media.um.usecase.TokenUseCase
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSource
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.controller.VMDViewModelController
import com.russhwolf.settings.ObservableSettings
import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import com.evtara.media.articles.model.AcOEmbedResponse
import com.evtara.media.articles.model.PersonalizedSuggestedArticlesResponse
import com.evtara.media.articles.bootstrap.AcSharingProvider

/**
 * Each single is built on first request and then reused for the container's lifetime. Types such
 * as the HTTP client, settings, platform, I18N and qualified values are resolved here but declared
 * elsewhere, so another loaded module must provide them.
 */
private fun Module.declareDefinitions() {
	// Lazily created once and shared. Consumers that ask for the factory interface get this same
	// instance through the bind.
	single<AcVMDViewModelFactoryImpl> { createVMDViewModelFactory(this, it) }.bind(AcVMDViewModelFactory::class)
	single<AcOEmbedApi> { createOEmbedApi(this, it) }
	single<PersonalizedApi> { createPersonalizedApi(this, it) }
	single<AcBookmarkStatusRepositoryImpl> { createBookmarkStatusRepository(this, it) }.bind(AcBookmarkStatusRepository::class)
	single<AcConfigurationRepositoryImpl> { createConfigurationRepository(this, it) }.bind(AcConfigurationRepository::class)
	single<AcEnvironmentRepositoryImpl> { createEnvironmentRepository(this, it) }.bind(AcEnvironmentRepository::class)
	single<AcOEmbedRepositoryImpl> { createOEmbedRepository(this, it) }.bind(AcOEmbedRepository::class)
	single<AcPapiTokenRepositoryImpl> { createPapiTokenRepository(this, it) }.bind(AcPapiTokenRepository::class)
	single<AcPersonalizedRepositoryImpl> { createPersonalizedRepository(this, it) }.bind(AcPersonalizedRepository::class)
	single<AcUserPreferencesRepositoryImpl> { createUserPreferencesRepository(this, it) }.bind(AcUserPreferencesRepository::class)
	single<AcCssEmbedUseCaseImpl> { createCssEmbedUseCase(this, it) }.bind(AcCssEmbedUseCase::class)
	single<AcDeepLinkUseCaseImpl> { createDeepLinkUseCase(this, it) }.bind(AcDeepLinkUseCase::class)
	single<AcFontSizeUseCaseImpl> { createFontSizeUseCase(this, it) }.bind(AcFontSizeUseCase::class)
	single<AcHtmlEmbedUseCaseImpl> { createHtmlEmbedUseCase(this, it) }.bind(AcHtmlEmbedUseCase::class)
	single<AcUrlEmbedUseCaseImpl> { createUrlEmbedUseCase(this, it) }.bind(AcUrlEmbedUseCase::class)
	single<AcPersonalizedUseCaseImpl> { createPersonalizedUseCase(this, it) }.bind(AcPersonalizedUseCase::class)
	// A factory rather than a single, so every request gets a fresh bookmark use case, while the
	// bookmark status repository behind it stays shared.
	factory<AcBookmarkUseCaseImpl> { createBookmarkUseCase(this, it) }.bind(AcBookmarkUseCase::class)
	// Registered as a factory, so each resolution builds a new controller with its own navigation
	// data. It is also bound to the base controller type and the navigation listener type, so
	// resolving either of those yields the same kind of instance.
	factory<AcMainViewModelController> { params -> createMainViewModelController(this, params) }.binds(arrayOf(VMDViewModelController::class, AcMainNavigationListener::class))
}
/**
 * Sixteen dependencies are pulled here, several by string qualifier. A misspelled qualifier, or a
 * definition missing from every loaded module, fails only at first resolution, not at startup.
 */
private fun createVMDViewModelFactory(scope: Scope, parametersHolder: ParametersHolder): AcVMDViewModelFactoryImpl = AcVMDViewModelFactoryImpl(scope.get<AcPlatform>(), scope.get<I18N>(), scope.get<String>(StringQualifier("LONG_DATE_FORMAT")), scope.get<AcHtmlEmbedUseCase>(), scope.get<AcUrlEmbedUseCase>(), scope.get<AcArticleErrorUseCase>(), scope.get<AcFontSizeUseCase>(), scope.get<AcCssEmbedUseCase>(), scope.get<TokenUseCase>(), scope.get<AcBodyWidgetViewModelFactory>(), scope.get<AcAnalyticsReceiver>(StringQualifier("ANALYTICS_RECEIVER")), scope.get<Boolean>(StringQualifier("BOOKMARKS_ENABLED")), scope.get<AcBookmarkUseCase>(), scope.get<Function0<Unit>>(StringQualifier("ON_ARTICLE_VIDEO_STARTED")), scope.get<BaseJasperBrandConfigurationBuilder>(), scope.get<AcBrand>(StringQualifier("AC_BRAND")))
/**
 * Both network clients use the HTTP client qualified "ARTICLE". Changing that qualifier in one
 * place and not the other splits them onto different clients.
 */
private fun createOEmbedApi(scope: Scope, parametersHolder: ParametersHolder): AcOEmbedApi = AcOEmbedApi(scope.get<HttpClient>(StringQualifier("ARTICLE")), scope.get<AcConfigurationRepository>())
private fun createPersonalizedApi(scope: Scope, parametersHolder: ParametersHolder): PersonalizedApi = PersonalizedApi(scope.get<HttpClient>(StringQualifier("ARTICLE")), scope.get<AcEnvironmentRepository>(), scope.get<String>(StringQualifier("BRAND_CODE")))
/**
 * Bookmark status and user preferences read the same settings instance, so keys written by one are
 * visible to the other.
 */
private fun createBookmarkStatusRepository(scope: Scope, parametersHolder: ParametersHolder): AcBookmarkStatusRepositoryImpl = AcBookmarkStatusRepositoryImpl(scope.get<ObservableSettings>())
private fun createConfigurationRepository(scope: Scope, parametersHolder: ParametersHolder): AcConfigurationRepositoryImpl = AcConfigurationRepositoryImpl()
private fun createEnvironmentRepository(scope: Scope, parametersHolder: ParametersHolder): AcEnvironmentRepositoryImpl = AcEnvironmentRepositoryImpl(scope.get<AcEnvironment>())
/**
 * The oEmbed and personalized repositories take separately qualified data sources, so their caches
 * stay apart even though both have the same type.
 */
private fun createOEmbedRepository(scope: Scope, parametersHolder: ParametersHolder): AcOEmbedRepositoryImpl = AcOEmbedRepositoryImpl(scope.get<AcOEmbedApi>(), scope.get<ExpiringExecutableFlowDataSource<AcOEmbedResponse>>(StringQualifier("OEMBED_DATA_SOURCE")))
private fun createPapiTokenRepository(scope: Scope, parametersHolder: ParametersHolder): AcPapiTokenRepositoryImpl = AcPapiTokenRepositoryImpl()
private fun createPersonalizedRepository(scope: Scope, parametersHolder: ParametersHolder): AcPersonalizedRepositoryImpl = AcPersonalizedRepositoryImpl(scope.get<PersonalizedApi>(), scope.get<ExpiringExecutableFlowDataSource<PersonalizedSuggestedArticlesResponse>>(StringQualifier("PERSONALIZED_DATA_SOURCE")))
private fun createUserPreferencesRepository(scope: Scope, parametersHolder: ParametersHolder): AcUserPreferencesRepositoryImpl = AcUserPreferencesRepositoryImpl(scope.get<ObservableSettings>())
private fun createCssEmbedUseCase(scope: Scope, parametersHolder: ParametersHolder): AcCssEmbedUseCaseImpl = AcCssEmbedUseCaseImpl(scope.get<AcConfigurationRepository>())
private fun createDeepLinkUseCase(scope: Scope, parametersHolder: ParametersHolder): AcDeepLinkUseCaseImpl = AcDeepLinkUseCaseImpl(scope.get<AcConfigurationRepository>())
private fun createFontSizeUseCase(scope: Scope, parametersHolder: ParametersHolder): AcFontSizeUseCaseImpl = AcFontSizeUseCaseImpl(scope.get<AcUserPreferencesRepository>())
/**
 * The HTML and URL embed use cases share the one CSS embed singleton, so CSS configuration stays
 * consistent across both kinds of embed.
 */
private fun createHtmlEmbedUseCase(scope: Scope, parametersHolder: ParametersHolder): AcHtmlEmbedUseCaseImpl = AcHtmlEmbedUseCaseImpl(scope.get<AcCssEmbedUseCase>())
private fun createUrlEmbedUseCase(scope: Scope, parametersHolder: ParametersHolder): AcUrlEmbedUseCaseImpl = AcUrlEmbedUseCaseImpl(scope.get<AcCssEmbedUseCase>(), scope.get<AcOEmbedRepository>())
private fun createPersonalizedUseCase(scope: Scope, parametersHolder: ParametersHolder): AcPersonalizedUseCaseImpl = AcPersonalizedUseCaseImpl(scope.get<AcPersonalizedRepository>(), scope.get<AcPapiTokenRepository>())
/**
 * The analytics receiver is looked up by the "ANALYTICS_RECEIVER" qualifier in three creators; an
 * unqualified receiver definition would not satisfy these lookups.
 */
private fun createBookmarkUseCase(scope: Scope, parametersHolder: ParametersHolder): AcBookmarkUseCaseImpl = AcBookmarkUseCaseImpl(scope.get<AcBookmarkStatusRepository>(), scope.get<AcAnalyticsReceiver>(StringQualifier("ANALYTICS_RECEIVER")))
/**
 * Navigation data is required and must be passed as a parameter when resolving, or resolution
 * fails; the analytics context is optional and becomes null when absent. Every other argument
 * comes from the container, so callers supply only these two.
 */
private fun createMainViewModelController(scope: Scope, parametersHolder: ParametersHolder): AcMainViewModelController = AcMainViewModelController(parametersHolder.get<AcMainNavigationData>(), parametersHolder.getOrNull<BmAnalyticsContext>(), scope.get<AcVMDViewModelFactory>(), scope.get<AcArticleUseCase>(), scope.get<AcDeepLinkUseCase>(), scope.get<List<AcSharingProvider>>(StringQualifier("BLOCKED_SHARING_PROVIDERS")), scope.get<AcAnalyticsReceiver>(StringQualifier("ANALYTICS_RECEIVER")))
/**
 * Loading this module into the container registers all the definitions above; it holds no state
 * until a type is first resolved.
 */
val com_evtara_media_articles_di_AppModule: Module = module {
	declareDefinitions()
}
/**
 * Exposes the module through the annotated class, so startup code can refer to it without the long
 * generated name.
 */
val AppModule.module: Module
	get() = com_evtara_media_articles_di_AppModule
