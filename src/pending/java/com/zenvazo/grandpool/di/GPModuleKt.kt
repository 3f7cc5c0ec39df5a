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
import com.zenvazo.grandpool.viewmodel.home.GPHomePoolerViewModel
import com.zenvazo.grandpool.viewmodel.home.GPHomePoolerViewModelImpl
import com.zenvazo.grandpool.viewmodel.home.GPHomeTabViewModel
import com.zenvazo.grandpool.viewmodel.home.GPHomeTabViewModelImpl
import com.zenvazo.grandpool.viewmodel.home.GPPersonViewModel
import com.zenvazo.grandpool.viewmodel.home.GPPersonViewModelImpl
import com.zenvazo.grandpool.viewmodel.home.groups.GPGroupListInvitationViewModel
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
            i18n = get(),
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
            itemData = params.get<GPPoolerItemViewData>(0),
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
            i18n = get(),
            useCase = get(),
            rosterUseCase = get(),
            analyticsTracker = get(),
            poolerDetailIndex = params.get<Int>(0),
            navigationController = params.get<GPPoolHubNavigationController>(1),
            coroutineScope = params.get<CoroutineScope>(2),
        )
    }
}

private fun Module.splashScreenViewModel() {
    factory<GPSplashScreenViewModel> { params ->
        GPSplashScreenViewModelImpl(
            i18n = get(),
            logger = get(),
            useCase = get(),
            configurationUseCase = get(),
            rootNavigationController = params.get<GPRootNavigationController>(0),
            coroutineScope = params.get<CoroutineScope>(1),
        )
    }
}


private fun Module.manageNotificationPreferencesViewModel() {
    factory<GPManageNotificationPreferencesViewModel> { params ->
        GPManageNotificationPreferencesViewModelImpl(
            i18n = get(),
            analyticsTracker = get(),
            notificationItemUseCase = get(),
            pushNotificationManager = get(),
            emailNotificationPreferenceUseCase = get(),
            rootNavigationController = params.get<GPRootNavigationController>(0),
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
            deepLinkTabIdentifier = params.get<String?>(0),
            deepLinkTab = params.get<GPPoolHubTab?>(1),
            coroutineScope = params.get<CoroutineScope>(2),
            rootNavigationController = params.get<GPRootNavigationController>(3),
        )
    }
}

private fun Module.groupListInvitationViewModel() {
    // This factory takes five runtime parameters; refreshTab is invoked by the view model to
    // reload the owning tab, and responseSnackbarMessageFlow is shared with the caller, which
    // collects the messages the view model emits.
    factory<GPGroupListInvitationViewModel> { params ->
        GPGroupListInvitationViewModelImpl(
            i18n = get(),
            useCase = get(),
            analyticsTracker = get(),
            groupInviteViewData = params.get<GPGroupInviteViewData>(0),
            rosterPerformerIds = params.get<String>(1),
            refreshTab = params.get<() -> Unit>(2),
            coroutineScope = params.get<CoroutineScope>(3),
            responseSnackbarMessageFlow = params.get<MutableSharedFlow<String>>(4),
        )
    }
}
    
private fun Module.homeTabViewModel() {
    // poolerChanges is a MutableStateFlow owned by the caller; since a StateFlow drops equal
    // values, emitting Unit again after the first value notifies no new collectors.
    factory<GPHomeTabViewModel> { params ->
        GPHomeTabViewModelImpl(
            logger = get(),
            i18n = get(),
            useCase = get(),
            performersUseCase = get(),
            injuredUseCase = get(),
            groupUseCase = get(),
            analyticsTracker = get(),
            poolerChanges = params.get<MutableStateFlow<Unit>>(0),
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
            i18n = get(),
            colorResourceProvider = get(),
            homePoolerFlow = params.get(0),
            coroutineScope = params.get<CoroutineScope>(1),
        )
    }
}

private fun Module.personViewModel() {
    // headshotDataFlow relies on type inference in the same way, so the value at index 0 must
    // match the constructor's declared flow type exactly.
    factory<GPPersonViewModel> { params ->
        GPPersonViewModelImpl(
            headshotDataFlow = params.get(0),
            coroutineScope = params.get<CoroutineScope>(1),
        )
    }
}

private fun Module.errorViewModel() {
    // isVisibleFlow drives when the error view is shown, and retry is the callback the view model
    // runs when the user retries.
    factory<GPErrorViewModel> { params ->
        GPErrorViewModelImpl(
            i18n = get(),
            isVisibleFlow = params.get<Flow<Boolean>>(0),
            retry = params.get<() -> Unit>(1),
            coroutineScope = params.get<CoroutineScope>(2),
        )
    }
}

private fun Module.performerItemViewModel() {
    // The scope is at index 0 here rather than last, so a caller that follows the usual data-first
    // order from the other item factories hands the wrong types to Koin.
    factory<GPPerformerItemViewModel> { params ->
        GPPerformerItemViewModelImpl(
            scope = params.get<CoroutineScope>(0),
            itemData = params.get<PerformerViewData>(1),
            onRemove = params.get<() -> Unit>(2),
        )
    }
}

private fun Module.categoryPerformerItemViewModel() {
    // The scope also comes first here, before the category data at index 1.
    factory<GPCategoryPerformerItemViewModel> { params ->
        GPCategoryPerformerItemViewModelImpl(
            coroutineScope = params.get<CoroutineScope>(0),
            itemData = params.get<GPCategoryViewData>(1),
        )
    }
}
    
private fun Module.performerHeadshotViewModel() {
    // The scope comes first; both strings follow at 1 and 2, and because both are String, swapping
    // baseUrl and imageExtension still resolves without error while building the wrong value.
    factory<GPPerformerHeadshotViewModel> { params ->
        GPPerformerHeadshotViewModelImpl(
            coroutineScope = params.get<CoroutineScope>(0),
            baseUrl = params.get<String>(1),
            imageExtension = params.get<String>(2),
            type = params.get<GPPerformerHeadshotType>(3)
        )
    }
}

private fun Module.injuredPlayerItemViewModel() {
    factory<GPInjuredPlayerItemViewModel> { params ->
        GPInjuredPlayerItemViewModelImpl(
            injuryData = params.get<GPInjuryViewData>(0),
            coroutineScope = params.get<CoroutineScope>(1),
        )
    }
}

private fun Module.myTeamTabViewModel() {
    factory<GPMyTeamTabViewModel> { params ->
        GPMyTeamTabViewModelImpl(
            logger = get(),
            i18n = get(),
            useCase = get(),
            rosterUseCase = get(),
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
            i18n = get(),
            useCase = get(),
            tradeUseCase = get(),
            analyticsTracker = get(),
            coroutineScope = params.get<CoroutineScope>(0),
            rootNavigationController = params.get<GPRootNavigationController>(1),
        )
    }
}
