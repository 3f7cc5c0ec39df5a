package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.platform.GPApplicationState
import com.zenvazo.grandpool.platform.GPFormFactor
import com.zenvazo.grandpool.platform.GPPlatform
import com.zenvazo.grandpool.repository.GPActivityStateRepository
import com.zenvazo.grandpool.repository.GPConfigurationRepository
import com.zenvazo.grandpool.viewmodel.createpooler.GPCreatePoolerViewModel
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPDraftSummaryViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPDraftViewModel
import com.zenvazo.grandpool.viewmodel.draftmethod.GPDraftMethodViewModel
import com.zenvazo.grandpool.viewmodel.group.GPGroupViewModel
import com.zenvazo.grandpool.viewmodel.groups.GPCreateGroupViewModel
import com.zenvazo.grandpool.viewmodel.moresection.GPMoreSectionViewModel
import com.zenvazo.grandpool.viewmodel.moresection.notifications.GPManageNotificationPreferencesViewModel
import com.zenvazo.grandpool.viewmodel.moresection.rewards.GPRewardsViewModel
import com.zenvazo.grandpool.viewmodel.moresection.rulesInfo.GPRulesInfoViewModel
import com.zenvazo.grandpool.viewmodel.dalnorix.GPDalnoRixViewModel
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubViewModel
import com.zenvazo.grandpool.viewmodel.root.GPRootNavigationData
import com.zenvazo.grandpool.viewmodel.root.GPRootNavigationDelegate
import com.zenvazo.grandpool.viewmodel.root.GPRootViewModelController
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradeViewModel
import com.zenvazo.grandpool.viewmodel.splashscreen.GPSplashScreenViewModel
import com.zenvazo.grandpool.viewmodel.welcomescreen.GPWelcomeScreenViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf

// View model factories receive the caller's parameters followed by the coroutine scope
class IOSKoin : KoinComponent {

    /**
     * Adds the shared modules to a Koin context that must already be running, because
     * loadKoinModules does not start one. Call it once, before any getter below.
     */
    fun initIOSDependencies(bootStrap: GPBootstrap) {
        loadKoinModules(getGrandPoolKoinModules(bootStrap))
    }

    /**
     * Resolves a Pair definition by type, so the modules need a binding for exactly
     * Pair<GPPlatform, GPFormFactor>.
     */
    fun platformFormFactor(): Pair<GPPlatform, GPFormFactor> = get()

    fun configurationRepository(): GPConfigurationRepository = get()

    /**
     * Pushes the state into the repository's state value so whatever observes it reacts to the
     * change.
     */
    fun didEnter(state: GPApplicationState) {
        val repository: GPActivityStateRepository = get()
        repository.state.value = state
    }

    //region Root

    fun rootViewModelController(
        navigationData: GPRootNavigationData,
        navigationDelegate: GPRootNavigationDelegate
    ): GPRootViewModelController =
        get { parametersOf(navigationData, navigationDelegate) }

    //endregion Root

    //region Welcome

    fun welcomeScreenViewModel(
        params: List<Any>,
        coroutineScope: CoroutineScope
    ): GPWelcomeScreenViewModel =
        get { parametersOf(*params.toTypedArray(), coroutineScope) }

    //endregion Welcome

    //region Splash

    fun splashScreenViewModel(
        params: List<Any>,
        coroutineScope: CoroutineScope
    ): GPSplashScreenViewModel =
        get { parametersOf(*params.toTypedArray(), coroutineScope) }

    //endregion Splash

    //region Draft

    fun draftViewModel(
        params: List<Any>,
        coroutineScope: CoroutineScope
    ): GPDraftViewModel =
        get { parametersOf(*params.toTypedArray(), coroutineScope) }

    /**
     * Like every factory below, the params are spread before the scope, so with params [a, b] the
     * definition receives (a, b, scope). The definition reads them by position, so their order
     * must match it.
     */
    fun draftSummaryViewModel(
        params: List<Any>,
        coroutineScope: CoroutineScope
    ): GPDraftSummaryViewModel =
        get { parametersOf(*params.toTypedArray(), coroutineScope) }

    /**
     * An empty list gives the definition only the scope as its first parameter.
     */
    fun draftMethodViewModel(
        params: List<Any>,
        coroutineScope: CoroutineScope
    ): GPDraftMethodViewModel =
        get { parametersOf(*params.toTypedArray(), coroutineScope) }

    //endregion Draft

    //region Roster & Trades

    fun rosterTradeViewModel(
        params: List<Any>,
        coroutineScope: CoroutineScope
    ): GPRosterTradeViewModel =
        get { parametersOf(*params.toTypedArray(), coroutineScope) }

    /**
     * The list is typed List<Any>, so the caller can pass anything; a value whose type the
     * definition does not expect fails only when the definition reads it.
     */
    fun dalnoRixViewModel(
        params: List<Any>,
        coroutineScope: CoroutineScope
    ): GPDalnoRixViewModel =
        get { parametersOf(*params.toTypedArray(), coroutineScope) }

    //endregion Roster & Trades

    //region Rewards

    fun rewardsViewModel(
        params: List<Any>,
        coroutineScope: CoroutineScope
    ): GPRewardsViewModel =
        get { parametersOf(*params.toTypedArray(), coroutineScope) }

    //endregion Rewards

    //region More Section

    fun moreSectionViewModel(
        params: List<Any>,
        coroutineScope: CoroutineScope
    ): GPMoreSectionViewModel =
        get { parametersOf(*params.toTypedArray(), coroutineScope) }

    /**
     * Each call asks Koin again, so whether an instance is reused depends on how the definition is
     * declared.
     */
    fun rulesInfoViewModel(
        params: List<Any>,
        coroutineScope: CoroutineScope
    ): GPRulesInfoViewModel =
        get { parametersOf(*params.toTypedArray(), coroutineScope) }

    /**
     * The scope passed here goes to the view model unchanged; this wrapper does not cancel it.
     */
    fun manageNotificationPreferencesViewModel(
        params: List<Any>,
        coroutineScope: CoroutineScope
    ): GPManageNotificationPreferencesViewModel =
        get { parametersOf(*params.toTypedArray(), coroutineScope) }

    //endregion More Section

    //region Groups

    fun createGroupViewModel(
        params: List<Any>,
        coroutineScope: CoroutineScope
    ): GPCreateGroupViewModel =
        get { parametersOf(*params.toTypedArray(), coroutineScope) }

    //endregion Groups

    //region Group

    fun groupViewModel(
        params: List<Any>,
        coroutineScope: CoroutineScope
    ): GPGroupViewModel =
        get { parametersOf(*params.toTypedArray(), coroutineScope) }

    //endregion Group

    //region Pool Hub

    fun poolHubViewModel(
        params: List<Any>,
        coroutineScope: CoroutineScope
    ): GPPoolHubViewModel =
        get { parametersOf(*params.toTypedArray(), coroutineScope) }

    //endregion Pool Hub

    //region Create Pooler

    fun createPoolerViewModel(
        params: List<Any>,
        coroutineScope: CoroutineScope
    ): GPCreatePoolerViewModel =
        get { parametersOf(*params.toTypedArray(), coroutineScope) }

    //endregion Create Pooler

    //region Dialog

    fun dialogViewModel(
        params: List<Any>,
        coroutineScope: CoroutineScope
    ): GPDialogViewModel =
        get { parametersOf(*params.toTypedArray(), coroutineScope) }

    //endregion Dialog
}
