package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.environment.GPEnvironment
import com.zenvazo.grandpool.usecase.GPDraftUseCase
import com.zenvazo.grandpool.usecase.viewdata.GPCategorySponsorViewData
import com.zenvazo.grandpool.usecase.viewdata.GPDraftCardViewData
import com.zenvazo.grandpool.usecase.viewdata.GPDraftOptionViewData
import com.zenvazo.grandpool.usecase.viewdata.GPExpertPickData
import com.zenvazo.grandpool.viewmodel.draft.GPCategorySponsorViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPCategorySponsorViewModelImpl
import com.zenvazo.grandpool.viewmodel.draft.GPDraftCardItemViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPDraftCardItemViewModelImpl
import com.zenvazo.grandpool.viewmodel.draft.GPDraftExpertRecommendationViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPDraftExpertRecommendationViewModelImpl
import com.zenvazo.grandpool.viewmodel.draft.GPDraftNavigationData
import com.zenvazo.grandpool.viewmodel.draft.GPDraftViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPDraftViewModelImpl
import com.zenvazo.grandpool.viewmodel.draftmethod.GPDraftOptionViewModel
import com.zenvazo.grandpool.viewmodel.draftmethod.GPDraftOptionViewModelImpl
import com.zenvazo.grandpool.viewmodel.draftmethod.GPExpertDraftOptionViewModel
import com.zenvazo.grandpool.viewmodel.draftmethod.GPExpertDraftOptionViewModelImpl
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.dralanor.trikot.datasources.flow.storage.FlowDataSourceFileManager
import com.dralanor.trikot.datasources.flow.storage.OkioFlowDataSourceFileManager
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.OperationDispatchQueue
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.CoroutineScope
import org.koin.core.logger.Logger
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin providers and view model builders; most singletons are taken from the bootstrap.
private fun Scope.provideI18N(bootstrap: GPBootstrap, params: ParametersHolder): I18N = bootstrap.i18N

private fun Scope.provideEnvironment(bootstrap: GPBootstrap, params: ParametersHolder): GPEnvironment = bootstrap.environment

private fun Scope.provideLogger(bootstrap: GPBootstrap, params: ParametersHolder): Logger = bootstrap.logger

/**
 * Platform and form factor are registered together as a Pair, so a lookup must ask for that Pair
 * type rather than either value alone.
 */
private fun Scope.providePlatformAndFormFactor(bootstrap: GPBootstrap, params: ParametersHolder) =
    Pair(bootstrap.platform, bootstrap.formFactor)

/**
 * Each single is built lazily on first get and then reused for the module's lifetime, so values
 * read from the bootstrap are fixed after their first resolution.
 */
private fun Module.registerSingletons(bootstrap: GPBootstrap) {
    single { provideI18N(bootstrap, it) }
    single { provideEnvironment(bootstrap, it) }
    single { providePlatform(bootstrap, it) }
    single { provideScreenDensity(bootstrap, it) }
    single { provideColorResourceProvider(bootstrap, it) }
    single { provideSettings(bootstrap, it) }
    single { provideTokenRepository(bootstrap, it) }
    single { provideAssetDataSource(bootstrap, it) }
    single { provideAnalyticsTracker(bootstrap, it) }
    single { providePushNotificationManager(bootstrap, it) }
    single { provideLogger(bootstrap, it) }
    single { providePlatformAndFormFactor(bootstrap, it) }

    // The dispatch queue does not depend on the bootstrap, so it is created here on first use
    // rather than taken from it.
    single { provideTrikotDispatchQueue(it) }
    single { provideFlowDataSourceFileManager(bootstrap, it) }
    single { provideJson(it) }
    single { provideHttpClient(it) }
}

private fun Scope.provideTrikotDispatchQueue(params: ParametersHolder): TrikotDispatchQueue {
    return OperationDispatchQueue()
}

/**
 * File reads and writes run on the IO dispatcher so storage access stays off the caller's thread.
 */
private fun Scope.provideFlowDataSourceFileManager(
    bootstrap: GPBootstrap,
    params: ParametersHolder
): FlowDataSourceFileManager {
    return OkioFlowDataSourceFileManager(
        bootstrap.fileSystem,
        GPDispatchers.IO
    )
}

// View model builders: the positional parameters are passed in by the caller.
private fun Scope.createDraftViewModel(params: ParametersHolder): GPDraftViewModel =
    GPDraftViewModelImpl(
        get<I18N>(),
        get<GPDraftUseCase>(),
        get<GPAnalyticsTracker>(),
        params.get<GPDraftNavigationData>(0),
        params.get<GPRootNavigationController>(1),
        params.get<CoroutineScope>(2)
    )

/**
 * The index-to-type mapping must match the caller's parametersOf order; a different order makes
 * params.get fail to cast or return the wrong value.
 */
private fun Scope.createDraftOptionViewModel(params: ParametersHolder): GPDraftOptionViewModel =
    GPDraftOptionViewModelImpl(
        get<I18N>(),
        params.get<GPDraftOptionViewData>(0),
        params.get<GPRootNavigationController>(1),
        params.get<CoroutineScope>(2)
    )

/**
 * Index 0 must be the expert subtype of the option view data; passing the base type fails the
 * cast.
 */
private fun Scope.createExpertDraftOptionViewModel(
    params: ParametersHolder
): GPExpertDraftOptionViewModel =
    GPExpertDraftOptionViewModelImpl(
        get<I18N>(),
        params.get<GPDraftOptionViewData.GPExpertsDraftOptionViewData>(0),
        params.get<GPRootNavigationController>(1),
        params.get<CoroutineScope>(2)
    )

/**
 * Cards take no navigation controller, so their scope is expected at index 1.
 */
private fun Scope.createDraftCardItemViewModel(params: ParametersHolder): GPDraftCardItemViewModel =
    GPDraftCardItemViewModelImpl(
        get<I18N>(),
        params.get<GPDraftCardViewData>(0),
        params.get<CoroutineScope>(1)
    )

/**
 * Unlike the draft view models, this builder takes no navigation controller, so the CoroutineScope
 * sits at index 1 rather than 2.
 */
private fun Scope.createDraftExpertRecommendationViewModel(
    params: ParametersHolder
): GPDraftExpertRecommendationViewModel =
    GPDraftExpertRecommendationViewModelImpl(
        get<I18N>(),
        params.get<GPExpertPickData>(0),
        params.get<CoroutineScope>(1)
    )

/**
 * This is the only builder that takes nothing from the Koin scope; both of its values come from
 * the caller's parameters.
 */
private fun Scope.createCategorySponsorViewModel(params: ParametersHolder): GPCategorySponsorViewModel =
    GPCategorySponsorViewModelImpl(
        params.get<GPCategorySponsorViewData>(0),
        params.get<CoroutineScope>(1)
    )
