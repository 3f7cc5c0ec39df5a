@file:JvmName("GPModuleKt")

package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.deeplink.GPDeepLink
import com.zenvazo.grandpool.usecase.GPInjuryViewData
import com.zenvazo.grandpool.usecase.viewdata.GPCategoryViewData
import com.zenvazo.grandpool.usecase.viewdata.GPGroupInviteViewData
import com.zenvazo.grandpool.usecase.viewdata.GPPoolerItemViewData
import com.zenvazo.grandpool.usecase.viewdata.PerformerViewData
import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModelImpl
import com.zenvazo.grandpool.viewmodel.common.GPPoolerItemViewModel
import com.zenvazo.grandpool.viewmodel.common.GPPoolerItemViewModelImpl
import com.zenvazo.grandpool.viewmodel.createpooler.GPCreatePoolerViewModel
import com.zenvazo.grandpool.viewmodel.createpooler.GPCreatePoolerViewModelImpl
import com.zenvazo.grandpool.usecase.viewdata.GPUserGroupsViewData
import com.zenvazo.grandpool.viewmodel.home.GPHomePoolerViewModel
import com.zenvazo.grandpool.viewmodel.home.GPHomePoolerViewModelImpl
import com.zenvazo.grandpool.viewmodel.home.GPHomeTabViewModel
import com.zenvazo.grandpool.viewmodel.home.GPHomeTabViewModelImpl
import com.zenvazo.grandpool.viewmodel.home.GPPersonViewModel
import com.zenvazo.grandpool.viewmodel.home.GPPersonViewModelImpl
import com.zenvazo.grandpool.viewmodel.home.groups.GPGroupListInvitationViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPHomeGroupsViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPHomeGroupsViewModelImpl
import com.zenvazo.grandpool.viewmodel.home.groups.GPGroupListInvitationViewModelImpl
import com.zenvazo.grandpool.viewmodel.injuredplayers.GPInjuredPlayerItemViewModel
import com.zenvazo.grandpool.viewmodel.injuredplayers.GPInjuredPlayerItemViewModelImpl
import com.zenvazo.grandpool.viewmodel.moresection.notifications.GPManageNotificationPreferencesViewModel
import com.zenvazo.grandpool.viewmodel.moresection.notifications.GPManageNotificationPreferencesViewModelImpl
import com.zenvazo.grandpool.viewmodel.myteam.GPMyTeamTabViewModel
import com.zenvazo.grandpool.viewmodel.myteam.GPMyTeamTabViewModelImpl
import com.zenvazo.grandpool.viewmodel.navigation.GPPoolHubNavigationController
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.zenvazo.grandpool.viewmodel.performers.GPCategoryPerformerItemViewModel
import com.zenvazo.grandpool.viewmodel.performers.GPCategoryPerformerItemViewModelImpl
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerHeadshotType
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerHeadshotViewModel
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerHeadshotViewModelImpl
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerItemViewModel
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerItemViewModelImpl
import com.zenvazo.grandpool.viewmodel.dalnorix.GPDalnoRixViewModel
import com.zenvazo.grandpool.viewmodel.dalnorix.GPDalnoRixViewModelImpl
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTab
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarViewData
import com.dralanor.trikot.datasources.DataState
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTabViewModel
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTabViewModelImpl
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubViewModel
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubViewModelImpl
import com.zenvazo.grandpool.viewmodel.splashscreen.GPSplashScreenViewModel
import com.zenvazo.grandpool.viewmodel.splashscreen.GPSplashScreenViewModelImpl
import com.zenvazo.grandpool.viewmodel.trade.GPTradeTabViewModel
import com.zenvazo.grandpool.viewmodel.trade.GPTradeTabViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.module.Module
import org.koin.dsl.module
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
import com.dralanor.trikot.datasources.flow.storage.FlowDataSourceFileManager
import com.dralanor.trikot.datasources.flow.storage.OkioFlowDataSourceFileManager
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.OperationDispatchQueue
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import org.koin.core.logger.Logger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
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
import org.koin.ksp.generated.defaultModule
import com.zenvazo.grandpool.model.GPInjuredPlayer
import com.zenvazo.grandpool.model.Pool
import com.zenvazo.grandpool.model.Pooler
import com.zenvazo.grandpool.model.search.GPSearchResults
import com.zenvazo.grandpool.repository.GPExpertRepository
import com.zenvazo.grandpool.repository.GPExpertRepositoryImpl
import com.zenvazo.grandpool.repository.GPGroupsRepository
import com.zenvazo.grandpool.repository.GPGroupsRepositoryImpl
import com.zenvazo.grandpool.repository.GPInjuriesRepository
import com.zenvazo.grandpool.repository.GPInjuriesRepositoryImpl
import com.zenvazo.grandpool.repository.GPPoolerRepository
import com.zenvazo.grandpool.repository.GPPoolerRepositoryImpl
import com.zenvazo.grandpool.repository.GPStandingsRepository
import com.zenvazo.grandpool.repository.GPStandingsRepositoryImpl
import com.zenvazo.grandpool.viewmodel.group.GPGroupAdminControlsViewModel
import com.zenvazo.grandpool.viewmodel.group.GPGroupAdminControlsViewModelImpl
import com.zenvazo.grandpool.viewmodel.group.participants.GPPoolerSearchResultItemViewModel
import com.zenvazo.grandpool.viewmodel.group.participants.GPPoolerSearchResultItemViewModelImpl
import com.zenvazo.grandpool.viewmodel.groups.GPGroupListItemViewModel
import com.zenvazo.grandpool.viewmodel.groups.GPGroupListItemViewModelImpl
import com.zenvazo.grandpool.viewmodel.moresection.GPMoreSectionItemViewModel
import com.zenvazo.grandpool.viewmodel.moresection.GPMoreSectionItemViewModelImpl
import com.zenvazo.grandpool.viewmodel.moresection.GPMoreSectionViewModel
import com.zenvazo.grandpool.viewmodel.moresection.GPMoreSectionViewModelImpl
import com.zenvazo.grandpool.viewmodel.moresection.rewards.GPRewardsViewModel
import com.zenvazo.grandpool.viewmodel.moresection.rewards.GPRewardsViewModelImpl
import com.zenvazo.grandpool.viewmodel.search.GPEmptySearchViewModel
import com.zenvazo.grandpool.viewmodel.search.GPEmptySearchViewModelImpl
import com.zenvazo.grandpool.viewmodel.search.GPLocalSearchViewModel
import com.zenvazo.grandpool.viewmodel.search.GPLocalSearchViewModelImpl
import com.zenvazo.grandpool.viewmodel.search.GPSearchLoadingItemViewModel
import com.zenvazo.grandpool.viewmodel.search.GPSearchLoadingItemViewModelImpl
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import com.zenvazo.grandpool.viewmodel.common.GPTabBarItem
import com.zenvazo.grandpool.viewmodel.draftmethod.GPDraftMethodViewModel
import com.zenvazo.grandpool.viewmodel.empty.GPEmptyViewModel
import com.zenvazo.grandpool.viewmodel.home.GPHomeNavBarContent
import com.zenvazo.grandpool.viewmodel.home.GPTradeAvailableBannerViewModel
import com.zenvazo.grandpool.viewmodel.injuries.GPInjuriesTabViewModel
import com.zenvazo.grandpool.viewmodel.moresection.rewards.GPRewardItemViewModel
import com.zenvazo.grandpool.viewmodel.moresection.rulesInfo.GPRulesInfoItemViewModel
import com.zenvazo.grandpool.viewmodel.moresection.rulesInfo.GPRulesInfoViewModel
import com.zenvazo.grandpool.viewmodel.root.GPRootViewModel
import com.zenvazo.grandpool.viewmodel.root.GPRootViewModelController
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradeCardViewModel
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradePerformerItemViewModel
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradeViewModel
import com.zenvazo.grandpool.viewmodel.standings.GPStandingsTabViewModel
import com.zenvazo.grandpool.viewmodel.welcomescreen.GPPromotedItemViewModel
import com.zenvazo.grandpool.viewmodel.welcomescreen.GPWelcomeScreenViewModel
import com.zenvazo.grandpool.viewmodel.common.GPTabBarItemImpl
import com.zenvazo.grandpool.viewmodel.empty.GPEmptyViewModelImpl
import com.zenvazo.grandpool.viewmodel.home.GPTradeAvailableBannerViewModelImpl
import com.zenvazo.grandpool.viewmodel.moresection.rewards.GPRewardItemViewModelImpl
import com.zenvazo.grandpool.viewmodel.moresection.rulesInfo.GPRulesInfoItemViewModelImpl
import com.zenvazo.grandpool.viewmodel.moresection.rulesInfo.GPRulesInfoViewModelImpl
import com.zenvazo.grandpool.viewmodel.root.GPRootViewModelImpl
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradeCardViewModelImpl
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradePerformerItemViewModelImpl
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradeViewModelImpl
import com.zenvazo.grandpool.viewmodel.welcomescreen.GPPromotedItemViewModelImpl
import com.zenvazo.grandpool.viewmodel.welcomescreen.GPWelcomeScreenViewModelImpl

/**
 * Every registration is a factory, so each lookup builds a new view model bound to the scope the
 * caller supplies; nothing is cached between screens, and the caller owns the scope's lifetime.
 */
fun createModule(): Module {
    return module {
        poolHubViewModel()
        poolerItemViewModel()
        createPoolerViewModel()
        dalnoRixViewModel()
        splashScreenViewModel()
        manageNotificationPreferencesViewModel()
        poolHubTabViewModel()
        groupListInvitationViewModel()
        homeTabViewModel()
        homePoolerViewModel()
        personViewModel()
        errorViewModel()
        performerItemViewModel()
        categoryPerformerItemViewModel()
        performerHeadshotViewModel()
        injuredPlayerItemViewModel()
        homeGroupsViewModel()
        myTeamTabViewModel()
        tradeTabViewModel()
    }
}


private fun Module.poolHubViewModel() {
    // The caller must pass parameters in this exact order: navigation controller, nullable deep
    // link, then scope. Koin matches them by index, so reordering the parametersOf call breaks
    // resolution at runtime, not at compile time.
    factory<GPPoolHubViewModel> { params ->
        GPPoolHubViewModelImpl(
            i18N = get(),
            logger = get(),
            poolHubUseCase = get(),
            tradeAvailabilityUseCase = get(),
            configurationUseCase = get(),
            rootNavigationController = params.get<GPRootNavigationController>(0),
            deepLink = params.get<GPDeepLink.PoolHub?>(1),
            coroutineScope = params.get<CoroutineScope>(2),
        )
    }
}

/**
 * Item view models receive their data at index 0, the navigation controller at index 1 and the
 * scope at index 2.
 */
private fun Module.poolerItemViewModel() {
    factory<GPPoolerItemViewModel> { params ->
        GPPoolerItemViewModelImpl(
            viewData = params.get<GPPoolerItemViewData>(0),
            navigationController = params.get<GPPoolHubNavigationController>(1),
            coroutineScope = params.get<CoroutineScope>(2),
        )
    }
}

private fun Module.createPoolerViewModel() {
    factory<GPCreatePoolerViewModel> { params ->
        GPCreatePoolerViewModelImpl(
            i18n = get(),
            configurationUseCase = get(),
            analyticsTracker = get(),
            tokenUseCase = get(),
            createPoolerUseCase = get(),
            rootNavigationController = params.get<GPRootNavigationController>(0),
            coroutineScope = params.get<CoroutineScope>(1),
        )
    }
}

private fun Module.dalnoRixViewModel() {
    // poolerDetailIndex is an Int parameter at index 0; Koin does no range checking, so the caller
    // must pass an index that is valid for the data the use case holds.
    factory<GPDalnoRixViewModel> { params ->
        GPDalnoRixViewModelImpl(
            i18N = get(),
            homeTabUseCase = get(),
            poolerRosterUseCase = get(),
            analyticsTracker = get(),
            poolerId = params.get<Int>(0),
            poolHubNavigationController = params.get<GPPoolHubNavigationController>(1),
            coroutineScope = params.get<CoroutineScope>(2),
        )
    }
}

private fun Module.splashScreenViewModel() {
    factory<GPSplashScreenViewModel> { params ->
        GPSplashScreenViewModelImpl(
            i18N = get(),
            logger = get(),
            splashScreenUseCase = get(),
            configurationUseCase = get(),
            rootNavigationController = params.get<GPRootNavigationController>(0),
            coroutineScope = params.get<CoroutineScope>(1),
        )
    }
}


private fun Module.manageNotificationPreferencesViewModel() {
    factory<GPManageNotificationPreferencesViewModel> { params ->
        GPManageNotificationPreferencesViewModelImpl(
            i18N = get(),
            analyticsTracker = get(),
            notificationItemUseCase = get(),
            pushNotificationManager = get(),
            emailNotificationPreferenceUseCase = get(),
            navigationController = params.get<GPRootNavigationController>(0),
            coroutineScope = params.get<CoroutineScope>(1),
        )
    }
}
private fun Module.poolHubTabViewModel() {
    // Unlike the other view models, the scope comes before the navigation controller here (index
    // 2, then 3); both deep link values at 0 and 1 may be null, and a null must still be passed so
    // the later indices stay aligned.
    factory<GPPoolHubTabViewModel> { params ->
        GPPoolHubTabViewModelImpl(
            logger = get(),
            buttonTitle = params.get<String>(0),
            tab = params.get<GPPoolHubTab>(1),
            coroutineScope = params.get<CoroutineScope>(2),
            navigationController = params.get<GPRootNavigationController>(3),
        )
    }
}

private fun Module.groupListInvitationViewModel() {
    // This factory takes five runtime parameters; refreshTab is invoked by the view model to
    // reload the owning tab, and responseSnackbarMessageFlow is shared with the caller, which
    // collects the messages the view model emits.
    factory<GPGroupListInvitationViewModel> { params ->
        GPGroupListInvitationViewModelImpl(
            i18N = get(),
            groupInvitationResponseUseCase = get(),
            analyticsTracker = get(),
            groupInviteViewData = params.get<GPGroupInviteViewData>(0),
            pageTitle = params.get<String>(1),
            onInvitationsChanged = params.get<() -> Unit>(2),
            coroutineScope = params.get<CoroutineScope>(3),
            snackBar = params.get<MutableSharedFlow<VMDSnackbarViewData>>(4),
        )
    }
}
    
private fun Module.homeTabViewModel() {
    // poolerChanges is a MutableStateFlow owned by the caller; since a StateFlow drops equal
    // values, emitting Unit again after the first value notifies no new collectors.
    factory<GPHomeTabViewModel> { params ->
        GPHomeTabViewModelImpl(
            logger = get(),
            i18N = get(),
            homeTabUseCase = get(),
            performerUseCase = get(),
            injuriesUseCase = get(),
            homeGroupsUseCase = get(),
            analyticsTracker = get(),
            selectedTab = params.get<MutableStateFlow<GPPoolHubTab>>(0),
            coroutineScope = params.get<CoroutineScope>(1),
            rootNavigationController = params.get<GPRootNavigationController>(2),
        )
    }
}

private fun Module.homePoolerViewModel() {
    // homePoolerFlow is read with no explicit type, so its type is inferred from the constructor
    // parameter; a caller passing a flow of a different element type fails only when Koin resolves
    // it.
    factory<GPHomePoolerViewModel> { params ->
        GPHomePoolerViewModelImpl(
            i18N = get(),
            colorResourceProvider = get(),
            poolerFlow = params.get(0),
            coroutineScope = params.get<CoroutineScope>(1),
        )
    }
}

private fun Module.personViewModel() {
    // headshotDataFlow relies on type inference in the same way, so the value at index 0 must
    // match the constructor's declared flow type exactly.
    factory<GPPersonViewModel> { params ->
        GPPersonViewModelImpl(
            dataFlow = params.get(0),
            coroutineScope = params.get<CoroutineScope>(1),
        )
    }
}

private fun Module.errorViewModel() {
    // isVisibleFlow drives when the error view is shown, and retry is the callback the view model
    // runs when the user retries.
    factory<GPErrorViewModel> { params ->
        GPErrorViewModelImpl(
            i18N = get(),
            dataFlow = params.get<Flow<DataState<*, Throwable>>>(0),
            retryAction = params.get<() -> Unit>(1),
            coroutineScope = params.get<CoroutineScope>(2),
        )
    }
}

private fun Module.performerItemViewModel() {
    // The scope is at index 0 here rather than last, so a caller that follows the usual data-first
    // order from the other item factories hands the wrong types to Koin.
    factory<GPPerformerItemViewModel> { params ->
        GPPerformerItemViewModelImpl(
            coroutineScope = params.get<CoroutineScope>(0),
            performerViewData = params.get<PerformerViewData>(1),
            tradeButtonAction = params.get<() -> Unit>(2),
        )
    }
}

private fun Module.categoryPerformerItemViewModel() {
    // The scope also comes first here, before the category data at index 1.
    factory<GPCategoryPerformerItemViewModel> { params ->
        GPCategoryPerformerItemViewModelImpl(
            coroutineScope = params.get<CoroutineScope>(0),
            categoryViewData = params.get<GPCategoryViewData>(1),
        )
    }
}
    
private fun Module.performerHeadshotViewModel() {
    // The scope comes first; both strings follow at 1 and 2, and because both are String, swapping
    // baseUrl and imageExtension still resolves without error while building the wrong value.
    factory<GPPerformerHeadshotViewModel> { params ->
        GPPerformerHeadshotViewModelImpl(
            coroutineScope = params.get<CoroutineScope>(0),
            mainImageUrl = params.get<String>(1),
            secondaryImageUrl = params.get<String>(2),
            headshotType = params.get<GPPerformerHeadshotType>(3)
        )
    }
}

private fun Module.injuredPlayerItemViewModel() {
    factory<GPInjuredPlayerItemViewModel> { params ->
        GPInjuredPlayerItemViewModelImpl(
            viewData = params.get<GPInjuryViewData>(0),
            coroutineScope = params.get<CoroutineScope>(1),
        )
    }
}

private fun Module.homeGroupsViewModel() {
    // The home tab passes the groups, the group navigation, then the scope.
    factory<GPHomeGroupsViewModel> { params ->
        GPHomeGroupsViewModelImpl(
            groupsViewData = params.get<GPUserGroupsViewData>(0),
            onNavigateToGroup = params.get<(Int) -> Unit>(1),
            coroutineScope = params.get<CoroutineScope>(2),
        )
    }
}

private fun Module.myTeamTabViewModel() {
    factory<GPMyTeamTabViewModel> { params ->
        GPMyTeamTabViewModelImpl(
            logger = get(),
            i18N = get(),
            homeTabUseCase = get(),
            poolerRosterUseCase = get(),
            adInsertionUseCase = get(),
            coroutineScope = params.get<CoroutineScope>(0),
            rootNavigationController = params.get<GPRootNavigationController>(1),
        )
    }
}

private fun Module.tradeTabViewModel() {
    factory<GPTradeTabViewModel> { params ->
        GPTradeTabViewModelImpl(
            logger = get(),
            i18N = get(),
            homeTabUseCase = get(),
            tradeUseCase = get(),
            analyticsTracker = get(),
            coroutineScope = params.get<CoroutineScope>(0),
            rootNavigationController = params.get<GPRootNavigationController>(1),
        )
    }
}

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
internal fun Module.registerSingletons(bootstrap: GPBootstrap) {
    single { provideI18N(bootstrap, it) }
    single { provideEnvironment(bootstrap, it) }
    single { providePlatform(bootstrap) }
    single { provideScreenDensity(bootstrap) }
    single { provideColorResourceProvider(bootstrap) }
    single { provideSettings(bootstrap) }
    single { provideTokenRepository(bootstrap) }
    single { provideAssetDataSource(bootstrap) }
    single { provideAnalyticsTracker(bootstrap) }
    single { providePushNotificationManager(bootstrap) }
    single { provideLogger(bootstrap, it) }
    single { providePlatformAndFormFactor(bootstrap, it) }

    // The dispatch queue does not depend on the bootstrap, so it is created here on first use
    // rather than taken from it.
    single { provideTrikotDispatchQueue(it) }
    single { provideFlowDataSourceFileManager(bootstrap, it) }
    single { provideJson() }
    single { provideHttpClient() }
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

/**
 * The module is filled by a helper rather than inline so registration can be kept apart from
 * module construction.
 */
private fun createRepositoriesModule(): Module {
    return module {
        registerRepositories(this)
        registerDataSources(this)
    }
}

/**
 * The view model factories below are wired in here; unlike repositories they take runtime
 * parameters, so they need a factory-style binding that supplies a ParametersHolder.
 */
private fun createViewModelsModule(): Module {
    return module {
        registerViewModels()
    }
}

// Repositories are registered as singletons in the root scope.
private fun registerRepositories(module: Module) {
    // Each repository is created lazily on first request and then reused, so its data source
    // dependencies must already be resolvable from the root scope by then.
    module.single<GPPoolerRepository> {
        createPoolerRepository()
    }

    module.single<GPInjuriesRepository> {
        createInjuriesRepository()
    }

    module.single<GPGroupsRepository> {
        createGroupsRepository()
    }

    module.single<GPExpertRepository> {
        createExpertRepository()
    }

    module.single<GPStandingsRepository> {
        createStandingsRepository()
    }
}

// Data sources are looked up either by the model type they hold or by a named identifier.
private fun Scope.createPoolerRepository(): GPPoolerRepository {
    // The first argument is resolved by type alone, while the remaining three are keyed by the
    // model class, so each of those data sources must be registered under the matching
    // TypeQualifier or resolution fails when the singleton is first created.
    return GPPoolerRepositoryImpl(
        get(),
        get(TypeQualifier(Pooler::class)),
        get(TypeQualifier(Pool::class)),
        get(TypeQualifier(GPSearchResults::class))
    )
}

private fun Scope.createInjuriesRepository(): GPInjuriesRepository {
    return GPInjuriesRepositoryImpl(
        get(),
        get(TypeQualifier(GPInjuredPlayer::class))
    )
}

private fun Scope.createGroupsRepository(): GPGroupsRepository {
    // Groups data sources are split by named identifiers rather than types, since several share a
    // model type; the three names here must match the ones used when those sources are declared.
    return GPGroupsRepositoryImpl(
        get(),
        get(named(GPDependencyIdentifier.DATA_SOURCE_GROUPS.value)),
        get(named(GPDependencyIdentifier.DATA_SOURCE_GROUP.value)),
        get(named(GPDependencyIdentifier.DATA_SOURCE_GROUP_INVITATIONS.value)),
        get(TypeQualifier(GPSearchResults::class))
    )
}

private fun Scope.createExpertRepository(): GPExpertRepository {
    return GPExpertRepositoryImpl(
        get(),
        get(named(GPDependencyIdentifier.DATA_SOURCE_EXPERTS.value))
    )
}

private fun Scope.createStandingsRepository(): GPStandingsRepository {
    return GPStandingsRepositoryImpl(
        get(),
        get(TypeQualifier(List::class)),
        get(named(GPDependencyIdentifier.DATA_SOURCE_STANDINGS_POOLERS.value))
    )
}

// View model factories: shared services come from the scope, runtime arguments from params in order.
private fun Scope.createLocalSearchViewModel(params: ParametersHolder): GPLocalSearchViewModel {
    // Parameters are positional: the nine params must be passed in exactly the order the
    // constructor declares them, and a missing index fails at resolution time rather than at
    // compile time.
    return GPLocalSearchViewModelImpl(
        get(),
        get(),
        params[0],
        params[1],
        params[2],
        params[3],
        params[4],
        params[5],
        params[6],
        params[7],
        params[8]
    )
}

private fun Scope.createEmptySearchViewModel(params: ParametersHolder): GPEmptySearchViewModel {
    // Index 0 and 1 are caller-supplied values, and the single get() resolves a shared service, so
    // callers must pass exactly two parameters.
    return GPEmptySearchViewModelImpl(get(), params[0], params[1])
}

private fun Scope.createSearchLoadingItemViewModel(params: ParametersHolder): GPSearchLoadingItemViewModel {
    return GPSearchLoadingItemViewModelImpl(params[0])
}

private fun Scope.createGroupListItemViewModel(params: ParametersHolder): GPGroupListItemViewModel {
    return GPGroupListItemViewModelImpl(get(), params[0], params[1], params[2])
}

private fun Scope.createPoolerSearchResultItemViewModel(params: ParametersHolder): GPPoolerSearchResultItemViewModel {
    // Four caller parameters are expected; passing fewer makes params[3] fail when the view model
    // is built.
    return GPPoolerSearchResultItemViewModelImpl(get(), params[0], params[1], params[2], params[3])
}

private fun Scope.createGroupAdminControlsViewModel(params: ParametersHolder): GPGroupAdminControlsViewModel {
    return GPGroupAdminControlsViewModelImpl(get(), get(), params[0], params[1], params[2])
}

private fun Scope.createMoreSectionViewModel(params: ParametersHolder): GPMoreSectionViewModel {
    // Four services come from the scope before the two runtime parameters, so adding a service
    // shifts nothing in the params order but does add another binding that must exist.
    return GPMoreSectionViewModelImpl(get(), get(), get(), get(), params[0], params[1])
}

private fun Scope.createMoreSectionItemViewModel(params: ParametersHolder): GPMoreSectionItemViewModel {
    return GPMoreSectionItemViewModelImpl(get(), params[0], params[1], params[2])
}

private fun Scope.createRewardsViewModel(params: ParametersHolder): GPRewardsViewModel {
    return GPRewardsViewModelImpl(get(), get(), params[0], params[1], params[2])
}

// Registers every view model as a Koin factory; each definition delegates to a Scope extension
// that builds the instance from the given parameters.
private fun Module.registerViewModels() {
    /*
     * GPTabBarItem
     */
    factory<GPTabBarItem> { parameters ->
        createTabBarItem(this, parameters)
    }

    /*
     * GPRootViewModelController
     */
    factory<GPRootViewModelController> { parameters ->
        createRootViewModelController(this, parameters)
    }

    /*
     * GPEmptyViewModel
     */
    factory<GPEmptyViewModel> { parameters ->
        createEmptyViewModel(this, parameters)
    }

    /*
     * GPRootViewModel
     */
    factory<GPRootViewModel> { parameters ->
        createRootViewModel(this, parameters)
    }

    /*
     * GPWelcomeScreenViewModel
     */
    factory<GPWelcomeScreenViewModel> { parameters ->
        createWelcomeScreenViewModel(this, parameters)
    }

    /*
     * GPPromotedItemViewModel
     */
    factory<GPPromotedItemViewModel> { parameters ->
        createPromotedItemViewModel(this, parameters)
    }


    /*
     * GPStandingsTabViewModel
     */
    factory<GPStandingsTabViewModel> { parameters ->
        createStandingsTabViewModel(this, parameters)
    }

    /*
     * GPInjuriesTabViewModel
     */
    factory<GPInjuriesTabViewModel> { parameters ->
        createInjuriesTabViewModel(this, parameters)
    }

    /*
     * GPDraftMethodViewModel
     */
    factory<GPDraftMethodViewModel> { parameters ->
        createDraftMethodViewModel(this, parameters)
    }

    /*
     * GPExpertDraftOptionViewModel
     */
    factory<GPExpertDraftOptionViewModel> { parameters ->
        createExpertDraftOptionViewModel(parameters)
    }

    /*
     * GPDraftOptionViewModel
     */
    factory<GPDraftOptionViewModel> { parameters ->
        createDraftOptionViewModel(parameters)
    }

    /*
     * GPDraftViewModel
     */
    factory<GPDraftViewModel> { parameters ->
        createDraftViewModel(parameters)
    }

    /*
     * GPDraftExpertRecommendationViewModel
     */
    factory<GPDraftExpertRecommendationViewModel> { parameters ->
        createDraftExpertRecommendationViewModel(parameters)
    }

    /*
     * GPCategorySponsorViewModel
     */
    factory<GPCategorySponsorViewModel> { parameters ->
        createCategorySponsorViewModel(parameters)
    }

    /*
     * GPDraftCardItemViewModel
     */
    factory<GPDraftCardItemViewModel> { parameters ->
        createDraftCardItemViewModel(parameters)
    }

    /*
     * GPDraftPerformerItemViewModel
     */
    factory<GPDraftPerformerItemViewModel> { parameters ->
        createDraftPerformerItemViewModel(parameters)
    }

    /*
     * GPDraftSelectedPerformerItemViewModel
     */
    factory<GPDraftSelectedPerformerItemViewModel> { parameters ->
        createDraftSelectedPerformerItemViewModel(parameters)
    }

    /*
     * GPDialogViewModel
     */
    factory<GPDialogViewModel> { parameters ->
        createDialogViewModel(parameters)
    }

    /*
     * GPDraftSummaryViewModel
     */
    factory<GPDraftSummaryViewModel> { parameters ->
        createDraftSummaryViewModel(parameters)
    }

    /*
     * GPDraftProcessingViewModel
     */
    factory<GPDraftProcessingViewModel> { parameters ->
        createDraftProcessingViewModel(parameters)
    }

    /*
     * GPGroupViewModel
     */
    factory<GPGroupViewModel> { parameters ->
        createGroupViewModel(parameters)
    }

    /*
     * GPGroupHeaderViewModel
     */
    factory<GPGroupHeaderViewModel> { parameters ->
        createGroupHeaderViewModel(parameters)
    }

    /*
     * GPGroupPoolerItemViewModel
     */
    factory<GPGroupPoolerItemViewModel> { parameters ->
        createGroupPoolerItemViewModel(parameters)
    }

    /*
     * GPNavBarViewModel
     */
    factory<GPNavBarViewModel>(TypeQualifier(GPHomeNavBarContent::class)) { parameters ->
        createNavBarViewModel(parameters)
    }

    /*
     * GPNoGroupsViewModel
     */
    factory<GPNoGroupsViewModel> { parameters ->
        createNoGroupsViewModel(parameters)
    }

    /*
     * GPGroupListViewModel
     */
    factory<GPGroupListViewModel> { parameters ->
        createGroupListViewModel(parameters)
    }

    /*
     * GPCreateGroupViewModel
     */
    factory<GPCreateGroupViewModel> { parameters ->
        createCreateGroupViewModel(parameters)
    }

    /*
     * GPRemoteSearchViewModel
     */
    factory<GPRemoteSearchViewModel> { parameters ->
        createRemoteSearchViewModel(parameters)
    }

    /*
     * GPLocalSearchViewModel
     */
    factory<GPLocalSearchViewModel> { parameters ->
        createLocalSearchViewModel(parameters)
    }

    /*
     * GPEmptySearchViewModel
     */
    factory<GPEmptySearchViewModel> { parameters ->
        createEmptySearchViewModel(parameters)
    }

    /*
     * GPGroupListItemViewModel
     */
    factory<GPGroupListItemViewModel> { parameters ->
        createGroupListItemViewModel(parameters)
    }

    /*
     * GPGroupAdminControlsViewModel
     */
    factory<GPGroupAdminControlsViewModel> { parameters ->
        createGroupAdminControlsViewModel(parameters)
    }

    /*
     * GPPoolerSearchResultItemViewModel
     */
    factory<GPPoolerSearchResultItemViewModel> { parameters ->
        createPoolerSearchResultItemViewModel(parameters)
    }

    /*
     * GPSearchLoadingItemViewModel
     */
    factory<GPSearchLoadingItemViewModel> { parameters ->
        createSearchLoadingItemViewModel(parameters)
    }

    /*
     * GPMoreSectionViewModel
     */
    factory<GPMoreSectionViewModel> { parameters ->
        createMoreSectionViewModel(parameters)
    }

    /*
     * GPMoreSectionItemViewModel
     */
    factory<GPMoreSectionItemViewModel> { parameters ->
        createMoreSectionItemViewModel(parameters)
    }

    /*
     * GPRewardsViewModel
     */
    factory<GPRewardsViewModel> { parameters ->
        createRewardsViewModel(parameters)
    }

    /*
     * GPRewardItemViewModel
     */
    factory<GPRewardItemViewModel> { parameters ->
        createRewardItemViewModel(this, parameters)
    }

    /*
     * GPRosterTradeViewModel
     */
    factory<GPRosterTradeViewModel> { parameters ->
        createRosterTradeViewModel(this, parameters)
    }

    /*
     * GPRosterTradeCardViewModel
     */
    factory<GPRosterTradeCardViewModel> { parameters ->
        createRosterTradeCardViewModel(this, parameters)
    }

    /*
     * GPRosterTradePerformerItemViewModel
     */
    factory<GPRosterTradePerformerItemViewModel> { parameters ->
        createRosterTradePerformerItemViewModel(this, parameters)
    }

    /*
     * GPRulesInfoViewModel
     */
    factory<GPRulesInfoViewModel> { parameters ->
        createRulesInfoViewModel(this, parameters)
    }

    /*
     * GPRulesInfoItemViewModel
     */
    factory<GPRulesInfoItemViewModel> { parameters ->
        createRulesInfoItemViewModel(this, parameters)
    }

    /*
     * GPTradeAvailableBannerViewModel
     */
    factory<GPTradeAvailableBannerViewModel> { parameters ->
        createTradeAvailableBannerViewModel(this, parameters)
    }


}

// Koin factory definitions: each builds one view model or view item from the scope
// and the parameters passed to it.

private val createRewardItemViewModel: Function2<Scope, ParametersHolder, GPRewardItemViewModel> = { _, params ->
    GPRewardItemViewModelImpl(params[0], params[1], params[2])
}

/**
 * Seven positional parameters, all supplied by the caller. params[i] casts by index to the
 * constructor's parameter type, so a reordered or missing argument fails at runtime instead of
 * compiling.
 */
private val createTabBarItem: Function2<Scope, ParametersHolder, GPTabBarItem> = { _, params ->
    GPTabBarItemImpl(params[0], params[1], params[2], params[3], params[4], params[5], params[6])
}

/**
 * The three scope dependencies come first and the three caller values last. The caller's
 * parametersOf must list its values in the same order as params[0], params[1] and params[2].
 */
private val createRosterTradeViewModel: Function2<Scope, ParametersHolder, GPRosterTradeViewModel> = { scope, params ->
    GPRosterTradeViewModelImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        params[0],
        params[1],
        params[2],
    )
}

/**
 * The controller takes one scoped dependency before the two caller parameters. It is returned as
 * the concrete class, with no interface.
 */
private val createRootViewModelController: Function2<Scope, ParametersHolder, GPRootViewModelController> = { scope, params ->
    GPRootViewModelController(scope.get(), params[0], params[1])
}

/**
 * One scoped dependency, then three caller values in constructor order.
 */
private val createRosterTradeCardViewModel: Function2<Scope, ParametersHolder, GPRosterTradeCardViewModel> = { scope, params ->
    GPRosterTradeCardViewModelImpl(
        scope.get(),
        params[0],
        params[1],
        params[2],
    )
}

/**
 * Built only from caller parameters, so the scope argument is ignored.
 */
private val createEmptyViewModel: Function2<Scope, ParametersHolder, GPEmptyViewModel> = { _, params ->
    GPEmptyViewModelImpl(params[0], params[1])
}

private val createRosterTradePerformerItemViewModel: Function2<Scope, ParametersHolder, GPRosterTradePerformerItemViewModel> = { _, params ->
    GPRosterTradePerformerItemViewModelImpl(params[0], params[1], params[2])
}

/**
 * Two scoped dependencies and then three caller values. Passing fewer than three parameters throws
 * when params[2] is read.
 */
private val createRootViewModel: Function2<Scope, ParametersHolder, GPRootViewModel> = { scope, params ->
    GPRootViewModelImpl(
        scope.get(),
        scope.get(),
        params[0],
        params[1],
        params[2],
    )
}

/**
 * Only two caller values, after three scoped dependencies. Keep the index order matched to the
 * constructor.
 */
private val createRulesInfoViewModel: Function2<Scope, ParametersHolder, GPRulesInfoViewModel> = { scope, params ->
    GPRulesInfoViewModelImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        params[0],
        params[1],
    )
}

/**
 * All six scope.get() calls resolve by the constructor's parameter types, so adding a constructor
 * dependency only needs a matching Koin definition. A missing definition fails when this factory
 * runs, not at startup.
 */
private val createWelcomeScreenViewModel: Function2<Scope, ParametersHolder, GPWelcomeScreenViewModel> = { scope, params ->
    GPWelcomeScreenViewModelImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        params[0],
        params[1],
    )
}

private val createRulesInfoItemViewModel: Function2<Scope, ParametersHolder, GPRulesInfoItemViewModel> = { _, params ->
    GPRulesInfoItemViewModelImpl(params[0], params[1], params[2], params[3])
}

private val createPromotedItemViewModel: Function2<Scope, ParametersHolder, GPPromotedItemViewModel> = { _, params ->
    GPPromotedItemViewModelImpl(params[0], params[1])
}

/**
 * Two scoped dependencies, then two caller values in constructor order.
 */
private val createTradeAvailableBannerViewModel: Function2<Scope, ParametersHolder, GPTradeAvailableBannerViewModel> = { scope, params ->
    GPTradeAvailableBannerViewModelImpl(
        scope.get(),
        scope.get(),
        params[0],
        params[1],
    )
}
