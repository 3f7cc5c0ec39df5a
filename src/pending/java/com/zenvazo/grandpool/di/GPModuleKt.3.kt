package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.api.gpApiErrorMapper
import com.zenvazo.grandpool.datasource.GPAssetDataSource
import com.zenvazo.grandpool.network.httpClient
import com.zenvazo.grandpool.platform.GPPlatform
import com.zenvazo.grandpool.platform.GPScreenDensity
import com.zenvazo.grandpool.pushnotification.GPPushNotificationManager
import com.zenvazo.grandpool.repository.GPTokenRepository
import com.zenvazo.grandpool.resource.GPColorResourceProvider
import com.zenvazo.grandpool.utils.GPJsonParserFactory
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogViewModel
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogViewModelImpl
import com.zenvazo.grandpool.viewmodel.draft.GPDraftPerformerItemViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPDraftPerformerItemViewModelImpl
import com.zenvazo.grandpool.viewmodel.draft.GPDraftProcessingViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPDraftProcessingViewModelImpl
import com.zenvazo.grandpool.viewmodel.draft.GPDraftSelectedPerformerItemViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPDraftSelectedPerformerItemViewModelImpl
import com.zenvazo.grandpool.viewmodel.draft.GPDraftSummaryViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPDraftSummaryViewModelImpl
import com.zenvazo.grandpool.viewmodel.group.GPGroupHeaderViewModel
import com.zenvazo.grandpool.viewmodel.group.GPGroupHeaderViewModelImpl
import com.zenvazo.grandpool.viewmodel.group.GPGroupViewModel
import com.zenvazo.grandpool.viewmodel.group.GPGroupViewModelImpl
import com.zenvazo.grandpool.viewmodel.group.participants.GPGroupPoolerItemViewModel
import com.zenvazo.grandpool.viewmodel.group.participants.GPGroupPoolerItemViewModelImpl
import com.zenvazo.grandpool.viewmodel.groups.GPCreateGroupViewModel
import com.zenvazo.grandpool.viewmodel.groups.GPCreateGroupViewModelImpl
import com.zenvazo.grandpool.viewmodel.home.GPHomeNavBarViewModelImpl
import com.zenvazo.grandpool.viewmodel.home.groups.GPGroupListViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPGroupListViewModelImpl
import com.zenvazo.grandpool.viewmodel.home.groups.GPNoGroupsViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPNoGroupsViewModelImpl
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.zenvazo.grandpool.viewmodel.search.GPRemoteSearchViewModel
import com.zenvazo.grandpool.viewmodel.search.GPRemoteSearchViewModelImpl
import com.russhwolf.settings.coroutines.FlowSettings

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

import kotlinx.serialization.json.Json

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ksp.generated.defaultModule

// Bodies of the Koin single and factory definitions registered by the modules of this file.
private fun Scope.createDraftPerformerItemViewModel(params: ParametersHolder): GPDraftPerformerItemViewModel =
    GPDraftPerformerItemViewModelImpl(get(), params.get(0), params.get(1), params.get(2), params.get(3))

/**
 * Every consumer gets GPJsonParserFactory.configuration, including the HttpClient's content
 * negotiation.
 */
private fun provideJson(): Json = GPJsonParserFactory.configuration

/**
 * No scope lookups, so the three caller parameters are everything this view model gets.
 */
private fun createDraftSelectedPerformerItemViewModel(params: ParametersHolder): GPDraftSelectedPerformerItemViewModel =
    GPDraftSelectedPerformerItemViewModelImpl(params.get(0), params.get(1), params.get(2))

private fun Scope.provideHttpClient(): HttpClient = httpClient {
    // Uses the Json instance registered in this scope, which provideJson makes the shared
    // GPJsonParserFactory configuration, so HTTP bodies parse with the same settings as the rest
    // of the code.
    install(ContentNegotiation) { json(get()) }
    // HttpCallValidator runs gpApiErrorMapper on each response, so API error responses reach
    // callers through that mapper instead of as plain response bodies.
    install(HttpCallValidator) { gpApiErrorMapper() }
}

/**
 * Built only from the three caller parameters, with nothing resolved from the scope.
 */
private fun createDialogViewModel(params: ParametersHolder): GPDialogViewModel =
    GPDialogViewModelImpl(params.get(0), params.get(1), params.get(2))

private fun Scope.createDraftSummaryViewModel(params: ParametersHolder): GPDraftSummaryViewModel =
    GPDraftSummaryViewModelImpl(get(), get(), get(), params.get(0), params.get(1), params.get(2))

private fun Scope.createDraftProcessingViewModel(params: ParametersHolder): GPDraftProcessingViewModel =
    GPDraftProcessingViewModelImpl(get(), get(), params.get(0), params.get(1))

/**
 * Ten dependencies resolved from the scope, then three caller parameters. The caller must pass
 * them in the constructor's order, because each params.get(n) is read by index with its type
 * inferred from the constructor.
 */
private fun Scope.createGroupViewModel(params: ParametersHolder): GPGroupViewModel =
    GPGroupViewModelImpl(
        get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        params.get(0), params.get(1), params.get(2)
    )

/**
 * Bootstrap-backed providers only pass through values built by the host platform, so they must be
 * set before the Koin modules are loaded.
 */
private fun providePlatform(bootstrap: GPBootstrap): GPPlatform = bootstrap.platform

private fun Scope.createGroupHeaderViewModel(params: ParametersHolder): GPGroupHeaderViewModel =
    GPGroupHeaderViewModelImpl(get(), get(), get(), params.get(0), params.get(1), params.get(2), params.get(3))

private fun provideScreenDensity(bootstrap: GPBootstrap): GPScreenDensity = bootstrap.screenDensity

private fun Scope.createGroupPoolerItemViewModel(params: ParametersHolder): GPGroupPoolerItemViewModel =
    GPGroupPoolerItemViewModelImpl(
        get(), get(),
        params.get(0), params.get(1), params.get(2), params.get(3), params.get(4)
    )

private fun provideColorResourceProvider(bootstrap: GPBootstrap): GPColorResourceProvider =
    bootstrap.colorResourceProvider

private fun Scope.createNavBarViewModel(params: ParametersHolder): GPNavBarViewModel =
    GPHomeNavBarViewModelImpl(get(), params.get(0), params.get(1), params.get(2), params.get(3))

private fun provideSettings(bootstrap: GPBootstrap): FlowSettings = bootstrap.settings

private fun Scope.createNoGroupsViewModel(params: ParametersHolder): GPNoGroupsViewModel =
    GPNoGroupsViewModelImpl(get(), get(), params.get(0), params.get(1), params.get(2), params.get(3))

/**
 * Order matters only where two modules define the same type: Koin keeps the later definition, or
 * fails at startup if overriding is turned off. The bootstrap module comes first so later modules
 * can resolve what it supplies.
 */
fun getGrandPoolKoinModules(bootstrap: GPBootstrap): List<Module> = listOf(
    createBootstrapModule(bootstrap),
    defaultModule,
    createViewModelsModule(),
    createRepositoriesModule(),
    createModule(),
    platformModule()
)

private fun provideTokenRepository(bootstrap: GPBootstrap): GPTokenRepository = bootstrap.tokenRepository

/**
 * Four scope dependencies, then eight caller parameters. Supplying fewer than eight makes Koin
 * throw when the missing index is read.
 */
private fun Scope.createGroupListViewModel(params: ParametersHolder): GPGroupListViewModel =
    GPGroupListViewModelImpl(
        get(), get(), get(), get(),
        params.get(0), params.get(1), params.get(2), params.get(3),
        params.get(4), params.get(5), params.get(6), params.get(7)
    )

private fun provideAssetDataSource(bootstrap: GPBootstrap): GPAssetDataSource = bootstrap.assetDataSource

private fun Scope.createCreateGroupViewModel(params: ParametersHolder): GPCreateGroupViewModel =
    GPCreateGroupViewModelImpl(get(), get(), get(), params.get(0), params.get(1))

private fun provideAnalyticsTracker(bootstrap: GPBootstrap): GPAnalyticsTracker = bootstrap.analyticsTracker

/**
 * Two scope dependencies, then nine caller parameters, indices 0 to 8. Their order must match the
 * constructor; a parameter of the wrong type fails only when this factory runs.
 */
private fun Scope.createRemoteSearchViewModel(params: ParametersHolder): GPRemoteSearchViewModel =
    GPRemoteSearchViewModelImpl(
        get(), get(),
        params.get(0), params.get(1), params.get(2), params.get(3), params.get(4),
        params.get(5), params.get(6), params.get(7), params.get(8)
    )

private fun providePushNotificationManager(bootstrap: GPBootstrap): GPPushNotificationManager =
    bootstrap.pushNotificationManager
