@file:JvmName("GPModuleKt")

package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import com.zenvazo.grandpool.viewmodel.common.GPPoolerItemViewModel
import com.zenvazo.grandpool.viewmodel.common.GPTabBarItem
import com.zenvazo.grandpool.viewmodel.createpooler.GPCreatePoolerViewModel
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPCategorySponsorViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPDraftCardItemViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPDraftExpertRecommendationViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPDraftPerformerItemViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPDraftProcessingViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPDraftSelectedPerformerItemViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPDraftSummaryViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPDraftViewModel
import com.zenvazo.grandpool.viewmodel.draftmethod.GPDraftMethodViewModel
import com.zenvazo.grandpool.viewmodel.draftmethod.GPDraftOptionViewModel
import com.zenvazo.grandpool.viewmodel.draftmethod.GPExpertDraftOptionViewModel
import com.zenvazo.grandpool.viewmodel.empty.GPEmptyViewModel
import com.zenvazo.grandpool.viewmodel.group.GPGroupAdminControlsViewModel
import com.zenvazo.grandpool.viewmodel.group.GPGroupHeaderViewModel
import com.zenvazo.grandpool.viewmodel.group.GPGroupViewModel
import com.zenvazo.grandpool.viewmodel.group.participants.GPGroupPoolerItemViewModel
import com.zenvazo.grandpool.viewmodel.group.participants.GPPoolerSearchResultItemViewModel
import com.zenvazo.grandpool.viewmodel.groups.GPCreateGroupViewModel
import com.zenvazo.grandpool.viewmodel.groups.GPGroupListItemViewModel
import com.zenvazo.grandpool.viewmodel.home.GPHomeNavBarContent
import com.zenvazo.grandpool.viewmodel.home.GPHomePoolerViewModel
import com.zenvazo.grandpool.viewmodel.home.GPHomeTabViewModel
import com.zenvazo.grandpool.viewmodel.home.GPPersonViewModel
import com.zenvazo.grandpool.viewmodel.home.GPTradeAvailableBannerViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPGroupListInvitationViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPGroupListViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPNoGroupsViewModel
import com.zenvazo.grandpool.viewmodel.injuredplayers.GPInjuredPlayerItemViewModel
import com.zenvazo.grandpool.viewmodel.injuries.GPInjuriesTabViewModel
import com.zenvazo.grandpool.viewmodel.moresection.GPMoreSectionItemViewModel
import com.zenvazo.grandpool.viewmodel.moresection.GPMoreSectionViewModel
import com.zenvazo.grandpool.viewmodel.moresection.notifications.GPManageNotificationPreferencesViewModel
import com.zenvazo.grandpool.viewmodel.moresection.rewards.GPRewardItemViewModel
import com.zenvazo.grandpool.viewmodel.moresection.rewards.GPRewardsViewModel
import com.zenvazo.grandpool.viewmodel.moresection.rulesInfo.GPRulesInfoItemViewModel
import com.zenvazo.grandpool.viewmodel.moresection.rulesInfo.GPRulesInfoViewModel
import com.zenvazo.grandpool.viewmodel.myteam.GPMyTeamTabViewModel
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.zenvazo.grandpool.viewmodel.performers.GPCategoryPerformerItemViewModel
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerHeadshotViewModel
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerItemViewModel
import com.zenvazo.grandpool.viewmodel.dalnorix.GPDalnoRixViewModel
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTabViewModel
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubViewModel
import com.zenvazo.grandpool.viewmodel.root.GPRootViewModel
import com.zenvazo.grandpool.viewmodel.root.GPRootViewModelController
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradeCardViewModel
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradePerformerItemViewModel
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradeViewModel
import com.zenvazo.grandpool.viewmodel.search.GPEmptySearchViewModel
import com.zenvazo.grandpool.viewmodel.search.GPLocalSearchViewModel
import com.zenvazo.grandpool.viewmodel.search.GPRemoteSearchViewModel
import com.zenvazo.grandpool.viewmodel.search.GPSearchLoadingItemViewModel
import com.zenvazo.grandpool.viewmodel.splashscreen.GPSplashScreenViewModel
import com.zenvazo.grandpool.viewmodel.standings.GPStandingsTabViewModel
import com.zenvazo.grandpool.viewmodel.trade.GPTradeTabViewModel
import com.zenvazo.grandpool.viewmodel.welcomescreen.GPPromotedItemViewModel
import com.zenvazo.grandpool.viewmodel.welcomescreen.GPWelcomeScreenViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

// Registers every view model as a Koin factory; each definition delegates to a Scope extension
// that builds the instance from the given parameters.
private fun Module.registerViewModels() {
    /*
     * GPTabBarItem
     */
    factory<GPTabBarItem> { parameters ->
        createTabBarItem(parameters)
    }

    /*
     * GPRootViewModelController
     */
    factory<GPRootViewModelController> { parameters ->
        createRootViewModelController(parameters)
    }

    /*
     * GPEmptyViewModel
     */
    factory<GPEmptyViewModel> { parameters ->
        createEmptyViewModel(parameters)
    }

    /*
     * GPRootViewModel
     */
    factory<GPRootViewModel> { parameters ->
        createRootViewModel(parameters)
    }

    /*
     * GPWelcomeScreenViewModel
     */
    factory<GPWelcomeScreenViewModel> { parameters ->
        createWelcomeScreenViewModel(parameters)
    }

    /*
     * GPPromotedItemViewModel
     */
    factory<GPPromotedItemViewModel> { parameters ->
        createPromotedItemViewModel(parameters)
    }

    /*
     * GPPoolHubViewModel
     */
    factory<GPPoolHubViewModel> { parameters ->
        poolHubViewModel(parameters)
    }

    /*
     * GPCreatePoolerViewModel
     */
    factory<GPCreatePoolerViewModel> { parameters ->
        createPoolerViewModel(parameters)
    }

    /*
     * GPSplashScreenViewModel
     */
    factory<GPSplashScreenViewModel> { parameters ->
        splashScreenViewModel(parameters)
    }

    /*
     * GPPoolHubTabViewModel
     */
    factory<GPPoolHubTabViewModel> { parameters ->
        poolHubTabViewModel(parameters)
    }

    /*
     * GPHomeTabViewModel
     */
    factory<GPHomeTabViewModel> { parameters ->
        homeTabViewModel(parameters)
    }

    /*
     * GPHomePoolerViewModel
     */
    factory<GPHomePoolerViewModel> { parameters ->
        homePoolerViewModel(parameters)
    }

    /*
     * GPPersonViewModel
     */
    factory<GPPersonViewModel> { parameters ->
        personViewModel(parameters)
    }

    /*
     * GPErrorViewModel
     */
    factory<GPErrorViewModel> { parameters ->
        errorViewModel(parameters)
    }

    /*
     * GPCategoryPerformerItemViewModel
     */
    factory<GPCategoryPerformerItemViewModel> { parameters ->
        categoryPerformerItemViewModel(parameters)
    }

    /*
     * GPPerformerItemViewModel
     */
    factory<GPPerformerItemViewModel> { parameters ->
        performerItemViewModel(parameters)
    }

    /*
     * GPPerformerHeadshotViewModel
     */
    factory<GPPerformerHeadshotViewModel> { parameters ->
        performerHeadshotViewModel(parameters)
    }

    /*
     * GPInjuredPlayerItemViewModel
     */
    factory<GPInjuredPlayerItemViewModel> { parameters ->
        injuredPlayerItemViewModel(parameters)
    }

    /*
     * GPMyTeamTabViewModel
     */
    factory<GPMyTeamTabViewModel> { parameters ->
        myTeamTabViewModel(parameters)
    }

    /*
     * GPTradeTabViewModel
     */
    factory<GPTradeTabViewModel> { parameters ->
        tradeTabViewModel(parameters)
    }

    /*
     * GPStandingsTabViewModel
     */
    factory<GPStandingsTabViewModel> { parameters ->
        createStandingsTabViewModel(parameters)
    }

    /*
     * GPInjuriesTabViewModel
     */
    factory<GPInjuriesTabViewModel> { parameters ->
        createInjuriesTabViewModel(parameters)
    }

    /*
     * GPDraftMethodViewModel
     */
    factory<GPDraftMethodViewModel> { parameters ->
        createDraftMethodViewModel(parameters)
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
        createRewardItemViewModel(parameters)
    }

    /*
     * GPRosterTradeViewModel
     */
    factory<GPRosterTradeViewModel> { parameters ->
        createRosterTradeViewModel(parameters)
    }

    /*
     * GPRosterTradeCardViewModel
     */
    factory<GPRosterTradeCardViewModel> { parameters ->
        createRosterTradeCardViewModel(parameters)
    }

    /*
     * GPRosterTradePerformerItemViewModel
     */
    factory<GPRosterTradePerformerItemViewModel> { parameters ->
        createRosterTradePerformerItemViewModel(parameters)
    }

    /*
     * GPRulesInfoViewModel
     */
    factory<GPRulesInfoViewModel> { parameters ->
        createRulesInfoViewModel(parameters)
    }

    /*
     * GPRulesInfoItemViewModel
     */
    factory<GPRulesInfoItemViewModel> { parameters ->
        createRulesInfoItemViewModel(parameters)
    }

    /*
     * GPTradeAvailableBannerViewModel
     */
    factory<GPTradeAvailableBannerViewModel> { parameters ->
        createTradeAvailableBannerViewModel(parameters)
    }

    /*
     * GPPoolerItemViewModel
     */
    factory<GPPoolerItemViewModel> { parameters ->
        poolerItemViewModel(parameters)
    }

    /*
     * GPDalnoRixViewModel
     */
    factory<GPDalnoRixViewModel> { parameters ->
        dalnoRixViewModel(parameters)
    }

    /*
     * GPManageNotificationPreferencesViewModel
     */
    factory<GPManageNotificationPreferencesViewModel> { parameters ->
        manageNotificationPreferencesViewModel(parameters)
    }

    /*
     * GPGroupListInvitationViewModel
     */
    factory<GPGroupListInvitationViewModel> { parameters ->
        groupListInvitationViewModel(parameters)
    }
}
