package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.model.advertisement.GPAdPlacement
import com.zenvazo.grandpool.model.advertisement.GPAdScreenName
import com.zenvazo.grandpool.usecase.GPGroupsSearchUseCase
import com.zenvazo.grandpool.usecase.GPHomeGroupsUseCase
import com.zenvazo.grandpool.usecase.GPHomeTabUseCase
import com.zenvazo.grandpool.usecase.GPPoolerInjuriesUseCase
import com.zenvazo.grandpool.usecase.GPPoolerPerformerUseCase
import com.zenvazo.grandpool.usecase.viewdata.GPSearchResult
import com.zenvazo.grandpool.usecase.viewdata.PerformersViewData
import com.zenvazo.grandpool.utils.GPAdViewModelFactory
import com.zenvazo.grandpool.viewmodel.ad.GPAdViewModel
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import com.zenvazo.grandpool.viewmodel.common.GPTableListViewModelImpl
import com.zenvazo.grandpool.viewmodel.groups.GPGroupListItemViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPHomeGroupsViewModel
import com.zenvazo.grandpool.viewmodel.injuredplayers.GPInjuredPlayerItemViewModel
import com.zenvazo.grandpool.viewmodel.injuredplayers.GPInjuredPlayersTableConfiguration
import com.zenvazo.grandpool.viewmodel.myteam.GPAdCompatibleListItemViewModel
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerItemViewModel
import com.zenvazo.grandpool.viewmodel.performers.GPPerformersTableConfiguration
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTab
import com.zenvazo.grandpool.viewmodel.search.GPEmptySearch
import com.zenvazo.grandpool.viewmodel.search.GPEmptySearchViewData
import com.zenvazo.grandpool.viewmodel.search.GPRemoteSearchViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.datasources.flow.extensions.combineData
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.datasources.flow.extensions.withPreviousValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarDuration
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarViewData
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationResult
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationResultHandler
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.logger.Logger
import org.koin.core.parameter.parametersOf

class GPHomeTabViewModelImpl(
    logger: Logger,
    private val i18N: I18N,
    homeTabUseCase: GPHomeTabUseCase,
    performerUseCase: GPPoolerPerformerUseCase,
    injuriesUseCase: GPPoolerInjuriesUseCase,
    homeGroupsUseCase: GPHomeGroupsUseCase,
    private val analyticsTracker: GPAnalyticsTracker,
    private val selectedTab: MutableStateFlow<GPPoolHubTab>,
    coroutineScope: CoroutineScope,
    rootNavigationController: GPRootNavigationController,
) : GPPoolerComponent(
        GPKWordTranslation.ROOT_TAB_HOME,
        GPKWordTranslation.ROOT_TAB_HOME_NAVBAR_TITLE,
        logger,
        i18N,
        homeTabUseCase,
        GPPoolHubTab.HOME,
        coroutineScope,
        rootNavigationController,
    ),
    GPHomeTabViewModel,
    VMDNavigationResultHandler,
    KoinComponent {
    /**
     * Internal screen identifier sent to analytics on each onAppear.
     */
    private val screenName = "grand pool home"
    private val searchActive = MutableStateFlow(false)
    private val performersData = RetryableDataFlow(coroutineScope = coroutineScope) { performerUseCase.getPerformersData() }

    private val injuriesData = RetryableDataFlow(coroutineScope = coroutineScope) { injuriesUseCase.getInjuriesData() }

    private val groupsData = RetryableDataFlow(coroutineScope = coroutineScope) { homeGroupsUseCase.getUserGroupsData() }

    /**
     * Merges the data states of all four sources into one flow with a Unit value, so loading and
     * error react to their combined state rather than to any single source.
     */
    private val combinedData =
        combineData(retryablePoolerData, performersData, injuriesData, groupsData) { _, _, _, _ -> }

    private val hotPerformerElements = buildPerformerElements { it.hotPerformers }

    private val coldPerformerElements = buildPerformerElements { it.coldPerformers }

    private val injuredPlayerElements = buildInjuredPlayerElements()

    /**
     * filterValue drops states without a value, so the table headers change only once performer
     * data has arrived; until then they keep the column set built with 0.
     */
    private val performersDaysCount = performersData.filterValue().map { it.currentPeriodNumber }

    /**
     * The positional parameters must keep the order the search view model's definition expects.
     * searchActive is shared with it, so the create-group button can open the search.
     */
    override val search: GPRemoteSearchViewModel by inject {
        parametersOf(
            get<GPGroupsSearchUseCase>(),
            flowOf(emptyList<Any>()),
            flowOf(GPEmptySearch.Generic.noResult()),
            flowOf(GPEmptySearchViewData.NotSet),
            searchActive,
            "group",
            coroutineScope,
            ::buildGroupListItem,
            true,
        )
    }

    override val tradeAvailableBanner: GPTradeAvailableBannerViewModel by inject {
        parametersOf(::navigateToTrades, coroutineScope)
    }

    private val createGroupTitle = i18N.get(GPKWordTranslation.HOME_GROUPS_CREATE_GROUP_TITLE)

    override val groupsSection =
        GPComponents.Section.homeGroups(
            coroutineScope,
            i18N.get(GPKWordTranslation.HOME_SECTION_GROUPS),
        ) {
            // Group content and the create button bind only once group data has a value, so
            // neither appears before the first successful load.
            bindContent(
                groupsData.filterValue().map { groups ->
                    get<GPHomeGroupsViewModel> {
                        parametersOf(groups, ::navigateToGroup, coroutineScope)
                    }
                },
            )
            bindRightButton(
                groupsData.filterValue().map {
                    VMDComponents.Button.withText(createGroupTitle, coroutineScope) {
                        setAction { activateSearch() }
                    }
                },
            )
        }

    override val hotSection =
        GPComponents.Section.performing(
            coroutineScope,
            i18N.get(GPKWordTranslation.HOME_SECTION_HOT),
            GPPerformersTableConfiguration.buildColumns(coroutineScope, i18N, 0),
            VMDComponents.List.empty(coroutineScope) {
                bindElements(hotPerformerElements)
            },
        ) {
            // The hot section is hidden while its list is empty, and dividerAd0 is hidden on the
            // same condition so the ad never sits under an absent section.
            bindHidden(hotPerformerElements.map { it.isEmpty() })
            (content as GPTableListViewModelImpl<VMDListViewModel<GPPerformerItemViewModel>>).bindHeader(
                performersDaysCount.map { GPPerformersTableConfiguration.buildColumns(coroutineScope, i18N, it) },
            )
        }

    override val coldSection =
        GPComponents.Section.performing(
            coroutineScope,
            i18N.get(GPKWordTranslation.HOME_SECTION_COLD),
            GPPerformersTableConfiguration.buildColumns(coroutineScope, i18N, 0),
            VMDComponents.List.empty(coroutineScope) {
                bindElements(coldPerformerElements)
            },
        ) {
            // The cold section is hidden the same way, paired with dividerAd1.
            bindHidden(coldPerformerElements.map { it.isEmpty() })
            (content as GPTableListViewModelImpl<VMDListViewModel<GPPerformerItemViewModel>>).bindHeader(
                performersDaysCount.map { GPPerformersTableConfiguration.buildColumns(coroutineScope, i18N, it) },
            )
        }

    override val injuriesSection =
        GPComponents.Section.injuries(
            coroutineScope,
            i18N.get(GPKWordTranslation.HOME_SECTION_INJURIES),
            GPInjuredPlayersTableConfiguration.buildColumns(coroutineScope, i18N),
            VMDComponents.List.empty(coroutineScope) {
                bindElements(injuredPlayerElements)
            },
        ) {
            bindHidden(injuredPlayerElements.map { it.isEmpty() })
        }

    override val error: GPErrorViewModel by inject {
        // The error view reads the combined state, and its retry action calls retryAllIfError,
        // which retries only sources that are in error.
        parametersOf(combinedData, ::retryAllIfError, coroutineScope)
    }

    override val loading =
        VMDComponents.Loading.active(coroutineScope) {
            // Loading stays active while the combined state is Pending, and the combined state
            // comes from all four sources.
            bindIsLoading(combinedData.map { it is DataState.Pending<*, *> })
        }

    override val topAd = get<GPAdViewModelFactory>().createFixedAdViewModel(GPAdScreenName.HOME, GPAdPlacement.TOP, coroutineScope)

    override val dividerAd0: GPAdViewModel =
        get<GPAdViewModelFactory>().createFixedAdViewModel(GPAdScreenName.HOME, GPAdPlacement.DIVIDER_0, coroutineScope).also { ad ->
            (ad as? VMDViewModelImpl)?.bindHidden(hotPerformerElements.map { it.isEmpty() })
        }

    override val dividerAd1: GPAdViewModel =
        get<GPAdViewModelFactory>().createFixedAdViewModel(GPAdScreenName.HOME, GPAdPlacement.DIVIDER_1, coroutineScope).also { ad ->
            (ad as? VMDViewModelImpl)?.bindHidden(coldPerformerElements.map { it.isEmpty() })
        }

    /**
     * A new performer item view model is built for every element each time performer data emits;
     * items are not reused across emissions.
     */
    private fun buildPerformerElements(extractor: (PerformersViewData) -> List<Any>): Flow<List<GPPerformerItemViewModel>> =
        performersData
            .filterValue()
            .map { performersViewData ->
                extractor(performersViewData).map { performer ->
                    get<GPPerformerItemViewModel> { parametersOf(coroutineScope, performer, null) }
                }
            }

    /**
     * Each injury value is turned into a list item through Koin, again rebuilt on every emission
     * of injury data.
     */
    private fun buildInjuredPlayerElements(): Flow<List<GPAdCompatibleListItemViewModel>> =
        injuriesData
            .filterValue()
            .map { injuriesViewData ->
                injuriesViewData.map { injury ->
                    get<GPInjuredPlayerItemViewModel> { parametersOf(injury, coroutineScope) }
                }
            }

    override fun onAppear(coroutineScope: CoroutineScope) {
        super.onAppear(coroutineScope)
        // The screen view is logged only on appearance through onAppear, with a display name that
        // differs from screenName.
        analyticsTracker.onScreenViewed(screenName, "accueil grand pool")
    }

    private fun activateSearch() {
        // Only ever set to true here; the search view model holds the same flow and may set it
        // back to false.
        searchActive.value = true
    }

    private fun navigateToTrades() {
        // Changing the shared tab flow switches tabs; the init collector then pops navigation to
        // TRADES, since the previous tab was HOME.
        selectedTab.value = GPPoolHubTab.TRADES
    }

    override fun onAppearSubsequent(coroutineScope: CoroutineScope) {
        super.onAppearSubsequent(coroutineScope)
        // On each later appearance every source is reloaded, not only failed ones, so the home tab
        // refreshes whenever it comes back into view.
        injuriesData.retry()
        performersData.retry()
        retryablePoolerData.retry()
        groupsData.retry()
    }

    private fun navigateToGroup(groupId: Int) {
        navigationController.navigateToGroup(groupId)
    }

    private fun retryAllIfError() {
        // Each source is retried on its own, so a failure in one source does not reload the
        // sources that succeeded.
        retryablePoolerData.retryIfError()
        performersData.retryIfError()
        injuriesData.retryIfError()
        groupsData.retryIfError()
    }

    private fun buildGroupListItem(viewData: GPSearchResult): VMDIdentifiableContent =
        get<GPGroupListItemViewModel> { parametersOf(viewData, navigationController, coroutineScope) }

    override fun onResult(result: VMDNavigationResult) {
        when (result.navigationId) {
            "navigationIdDidDeleteGroup" -> {
                // emit may suspend, so it runs in a coroutine rather than blocking onResult.
                coroutineScope.launch {
                    internalSnackBar.emit(
                        VMDSnackbarViewData(
                            i18N.get(GPKWordTranslation.DELETE_GROUP_SUCCESS),
                            VMDSnackbarDuration.LONG,
                        ),
                    )
                }
            }
        }
    }

    init {
        // The collector runs for the life of coroutineScope and reacts to every tab change,
        // including ones made by navigateToTrades.
        coroutineScope.launch {
            selectedTab
                .withPreviousValue()
                .filter { selectedElements ->
                    val previousTab = selectedElements.second
                    // Passes only when the emitted pair has a non-null previous tab other than
                    // HOME, then pops navigation to the tab now selected. The pair's second
                    // element is taken as the previous tab; a null there is skipped, so the first
                    // emission never pops.
                    previousTab != null && previousTab != GPPoolHubTab.HOME
                }.collect { navigationController.popToTab(selectedTab.value) }
        }
    }
}
