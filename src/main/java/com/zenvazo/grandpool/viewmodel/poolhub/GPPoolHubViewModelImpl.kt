package com.zenvazo.grandpool.viewmodel.poolhub

import com.zenvazo.grandpool.deeplink.GPDeepLink
import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.GPConfigurationUseCase
import com.zenvazo.grandpool.usecase.GPPoolHubUseCase
import com.zenvazo.grandpool.usecase.GPTradeAvailabilityUseCase
import com.zenvazo.grandpool.usecase.viewdata.GPTradeAvailability
import com.zenvazo.grandpool.viewmodel.common.GPTabBarItem
import com.zenvazo.grandpool.viewmodel.configuration.GPConfigurationEnforcerViewModelImpl
import com.zenvazo.grandpool.viewmodel.home.GPHomeTabViewModel
import com.zenvazo.grandpool.viewmodel.injuries.GPInjuriesTabViewModel
import com.zenvazo.grandpool.viewmodel.myteam.GPMyTeamTabViewModel
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationRouteName
import com.zenvazo.grandpool.viewmodel.standings.GPStandingsTabViewModel
import com.zenvazo.grandpool.viewmodel.trade.GPTradeTabViewModel
import com.zenvazo.grandpool.viewmodel.trade.GPTradeTabViewModelImpl
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.datasources.flow.extensions.withPreviousValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationOptions
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationResult
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.logger.Logger
import org.koin.core.parameter.parametersOf

internal class GPPoolHubViewModelImpl(
    private val i18N: I18N,
    logger: Logger,
    private val poolHubUseCase: GPPoolHubUseCase,
    private val tradeAvailabilityUseCase: GPTradeAvailabilityUseCase,
    configurationUseCase: GPConfigurationUseCase,
    private val rootNavigationController: GPRootNavigationController,
    deepLink: GPDeepLink.PoolHub? = null,
    coroutineScope: CoroutineScope
) : GPConfigurationEnforcerViewModelImpl(
    i18N = i18N,
    logger = logger,
    configurationUseCase = configurationUseCase,
    rootNavigationController = rootNavigationController,
    coroutineScope = coroutineScope,
    onAppearCompletion = {
        val options = VMDNavigationOptions(GPRootNavigationRouteName.ROOT, true)
        when (poolHubUseCase.getRoute()) {
            // The route comes from the pool hub use case. Routes not listed here leave navigation
            // as it is.
            GPRootNavigationRouteName.CREATE_POOLER -> rootNavigationController.navigateToCreatePooler(options)
            GPRootNavigationRouteName.DRAFT_METHOD -> rootNavigationController.navigateToDraftMethod(options)
            GPRootNavigationRouteName.WELCOME_SCREEN -> rootNavigationController.navigateToWelcomeScreen(options)
            GPRootNavigationRouteName.EXTERNAL_BDU_ACCOUNT_WELCOME -> rootNavigationController.navigateToBDUAccountWelcome()
            else -> Unit
        }
    }
), GPPoolHubViewModel, KoinComponent {

    // Without a deep link, or when it maps to no tab, the hub opens on Home. The state flow and
    // the exposed property both start from this same value.
    private val initialTab: GPPoolHubTab = deepLink?.toTab() ?: GPPoolHubTab.HOME
    private val selectedTabState = MutableStateFlow(initialTab)
    private val selectedTabProperty = emit(initialTab, this, coroutineScope)

    // Lazy so the parent's mapping is read only after construction, then extended with
    // selectedTab.
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            put(GPPoolHubViewModel::selectedTab.name, selectedTabProperty)
        }
    }
    override var selectedTab: GPPoolHubTab by selectedTabProperty

    private val tradeAvailabilityData = RetryableDataFlow(coroutineScope) { tradeAvailabilityUseCase.getTradeAvailabilityStatus() }

    // Only loaded values pass through, so the Trades flag does not emit until the first
    // availability result arrives. Any state other than Available counts as false.
    private val tradeAvailableFlow: Flow<Boolean> = tradeAvailabilityData.filterValue().map { it is GPTradeAvailability.Available }
    override fun getTabItem(tab: GPPoolHubTab): GPTabBarItem = tabItems.getValue(tab)

    // Home, My Team, Standings and Injuries pass a constant false flag. Only Trades is driven by
    // live availability.
    private val homeTabItem by inject<GPTabBarItem> { parametersOf(
        i18N[GPKWordTranslation.ROOT_TAB_HOME],
        GPImageResource.TAB_HOME,
        GPImageResource.TAB_HOME_ACTIVE,
        selectedTabState,
        GPPoolHubTab.HOME,
        flowOf(false),
        coroutineScope
    ) }
    // Home, Standings and Injuries receive the shared selected-tab state. My Team and Trades are
    // built without it.
    override val home: GPHomeTabViewModel by inject {
        parametersOf(selectedTabState, coroutineScope, rootNavigationController)
    }
    private val myTeamTabItem by inject<GPTabBarItem> { parametersOf(
        i18N[GPKWordTranslation.ROOT_TAB_MY_TEAM],
        GPImageResource.TAB_MY_TEAM,
        GPImageResource.TAB_MY_TEAM_ACTIVE,
        selectedTabState,
        GPPoolHubTab.MY_TEAM,
        flowOf(false),
        coroutineScope
    ) }
    override val myTeam: GPMyTeamTabViewModel by inject { parametersOf(coroutineScope, rootNavigationController) }
    private val standingsTabItem by inject<GPTabBarItem> { parametersOf(
        i18N[GPKWordTranslation.ROOT_TAB_STANDINGS],
        GPImageResource.TAB_STANDINGS,
        GPImageResource.TAB_STANDINGS_ACTIVE,
        selectedTabState,
        GPPoolHubTab.STANDINGS,
        flowOf(false),
        coroutineScope
    ) }
    override val standings: GPStandingsTabViewModel by inject { parametersOf(selectedTabState, coroutineScope, rootNavigationController) }
    private val tradesTabItem by inject<GPTabBarItem> { parametersOf(
        i18N[GPKWordTranslation.ROOT_TAB_TRADES],
        GPImageResource.TAB_TRADES,
        GPImageResource.TAB_TRADES_ACTIVE,
        selectedTabState,
        GPPoolHubTab.TRADES,
        tradeAvailableFlow,
        coroutineScope
    ) }
    override val trades: GPTradeTabViewModel by inject { parametersOf(coroutineScope, rootNavigationController) }
    private val injuriesTabItem by inject<GPTabBarItem> { parametersOf(
        i18N[GPKWordTranslation.ROOT_TAB_INJURIES],
        GPImageResource.TAB_INJURIES,
        GPImageResource.TAB_INJURIES_ACTIVE,
        selectedTabState,
        GPPoolHubTab.INJURIES,
        flowOf(false),
        coroutineScope
    ) }
    override val injuries: GPInjuriesTabViewModel by inject { parametersOf(selectedTabState, coroutineScope, rootNavigationController) }

    // Built eagerly during construction, so reading it here resolves all five injected tab items
    // at once. getTabItem uses getValue, which throws for a tab missing from this map, so every
    // GPPoolHubTab must have an entry.
    private val tabItems = mapOf(
        GPPoolHubTab.HOME to homeTabItem,
        GPPoolHubTab.STANDINGS to standingsTabItem,
        GPPoolHubTab.MY_TEAM to myTeamTabItem,
        GPPoolHubTab.TRADES to tradesTabItem,
        GPPoolHubTab.INJURIES to injuriesTabItem
    )

    // Writes only on a real change, so selecting the current tab leaves the state untouched.
    override fun selectedTabChanged(tab: GPPoolHubTab) {
        if (selectedTabState.value != tab) {
            selectedTabState.value = tab
        }
    }

    init {
        // Keeps the exposed selectedTab property following selectedTabState, the single source
        // that the tab items and the tab view models also observe.
        updateProperty(this::selectedTab, selectedTabState)

        coroutineScope.launch {
            // The first emission has no previous value, so the initial tab (from the deep link or
            // Home) gets onTabSelectedFirst; later changes to another tab get
            // onTabSelectedSubsequent.
            selectedTabState.withPreviousValue().collect { (previous, current) ->
                val viewModel = tabViewModelFor(current)
                when {
                    previous == null -> viewModel.onTabSelectedFirst()
                    previous == current -> viewModel.onTabReselected()
                    else -> viewModel.onTabSelectedSubsequent()
                }
            }
        }
    }

    override fun onResult(result: VMDNavigationResult) {
        super.onResult(result)
        // After a successful roster trade the hub jumps to My Team, then refreshes both the trades
        // tab and the trade availability, so the Trades tab item reflects the new status without a
        // manual reload.
        if (result.navigationId == "rosterTradeSuccess") {
            selectedTabState.value = GPPoolHubTab.MY_TEAM
            (trades as? GPTradeTabViewModelImpl)?.retry()
            tradeAvailabilityData.retry()
        }
    }

    // Exhaustive over GPPoolHubTab. A new tab needs a branch here, an entry in tabItems, and its
    // own tab item and view model.
    private fun tabViewModelFor(tab: GPPoolHubTab): GPPoolHubTabViewModel = when (tab) {
        GPPoolHubTab.HOME -> home
        GPPoolHubTab.STANDINGS -> standings
        GPPoolHubTab.MY_TEAM -> myTeam
        GPPoolHubTab.TRADES -> trades
        GPPoolHubTab.INJURIES -> injuries
    }
}
