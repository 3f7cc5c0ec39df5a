package com.zenvazo.grandpool.viewmodel.standings

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.GPCurrentPeriodUseCase
import com.zenvazo.grandpool.usecase.GPHomeTabUseCase
import com.zenvazo.grandpool.usecase.GPPoolersSearchUseCase
import com.zenvazo.grandpool.usecase.GPStandingsExpertsUseCase
import com.zenvazo.grandpool.usecase.GPStandingsGlobalUseCase
import com.zenvazo.grandpool.usecase.GPStandingsGroupsUseCase
import com.zenvazo.grandpool.usecase.viewdata.GPPoolerItemViewData
import com.zenvazo.grandpool.usecase.viewdata.GPSearchPoolerViewData
import com.zenvazo.grandpool.usecase.viewdata.toPoolerItemViewData
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import com.zenvazo.grandpool.viewmodel.common.GPListHeaderViewModel
import com.zenvazo.grandpool.viewmodel.common.GPPoolerItemViewModel
import com.zenvazo.grandpool.viewmodel.common.GPSectionViewModel
import com.zenvazo.grandpool.viewmodel.common.GPTableListViewModel
import com.zenvazo.grandpool.viewmodel.common.GPTableListViewModelImpl
import com.zenvazo.grandpool.viewmodel.group.participants.GPGroupPoolerItemViewModel
import com.zenvazo.grandpool.viewmodel.group.participants.GPGroupPoolersTableConfiguration
import com.zenvazo.grandpool.viewmodel.home.GPPoolerComponent
import com.zenvazo.grandpool.viewmodel.home.groups.GPHomeGroupsViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPHomeGroupsViewModelImpl
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationRouteName
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTab
import com.zenvazo.grandpool.viewmodel.search.GPEmptySearch
import com.zenvazo.grandpool.viewmodel.search.GPRemoteSearchViewModel
import com.zenvazo.grandpool.viewmodel.search.GPSearchViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.datasources.flow.extensions.combineData
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDLoadingViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationOptions
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.logger.Logger
import org.koin.core.parameter.parametersOf

class GPStandingsTabViewModelImpl constructor(
    logger: Logger,
    private val i18N: I18N,
    homeTabUseCase: GPHomeTabUseCase,
    standingsExpertUseCase: GPStandingsExpertsUseCase,
    standingsGlobalUseCase: GPStandingsGlobalUseCase,
    currentPeriodUseCase: GPCurrentPeriodUseCase,
    standingsGroupsUseCase: GPStandingsGroupsUseCase,
    private val analyticsTracker: GPAnalyticsTracker,
    selectedTab: MutableStateFlow<GPPoolHubTab>,
    coroutineScope: CoroutineScope,
    rootNavigationController: GPRootNavigationController
) : GPPoolerComponent(
    GPKWordTranslation.ROOT_TAB_STANDINGS,
    GPKWordTranslation.ROOT_TAB_STANDINGS_NAVBAR_TITLE,
    logger,
    i18N,
    homeTabUseCase,
    GPPoolHubTab.STANDINGS,
    coroutineScope,
    rootNavigationController
), GPStandingsTabViewModel, KoinComponent {

    private val searchRequested: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val groupsData = RetryableDataFlow(coroutineScope) {
        standingsGroupsUseCase.getUserStandingsGroupsData()
    }

    private val expertsData = RetryableDataFlow(coroutineScope) {
        standingsExpertUseCase.getStandingsExpertsData()
    }

    private val page = MutableStateFlow(0)

    @OptIn(ExperimentalCoroutinesApi::class)
    private val globalPoolersResult = RetryableDataFlow(coroutineScope) {
        // Each change of page restarts the global request and cancels any request still running
        // for the old page. The page index starts at 0, while the use case is asked for page it +
        // 1, so page 0 requests page 1.
        page.flatMapLatest {
            standingsGlobalUseCase.getGlobalStandings(it + 1)
        }
    }
    /**
     * The three sources are merged into one state. Loading and error are derived from this
     * combined state, so a pending or failed state in any one of them shows up in both.
     */
    private val combinedData = combineData(
        groupsData,
        expertsData,
        globalPoolersResult
    ) { groupData, expertsData, globalData ->
        Triple(groupData, expertsData, globalData)
    }

    override val groupsSection: GPSectionViewModel<GPHomeGroupsViewModel> =
        GPComponents.Section.homeGroups(coroutineScope, i18N.get(GPKWordTranslation.STANDINGS_SECTION_GROUPS)) {
            bindContent(
                groupsData.filterValue().map { data ->
                    GPHomeGroupsViewModelImpl(data, coroutineScope, ::navigateToGroup)
                }
            )
            // The groups section starts hidden (initial value true) and is shown only once a
            // non-empty list arrives. A null value counts as not empty, so it leaves the section
            // visible.
            bindHidden(
                groupsData.filterValue().map { data -> data?.isEmpty() == true }
                    .stateIn(coroutineScope, SharingStarted.WhileSubscribed(), true)
            )
        }
    private val headerFlow = currentPeriodUseCase.currentPeriod().map {
        GPGroupPoolersTableConfiguration.buildColumns(coroutineScope, i18N, period = it, isRemovingPoolers = false)
    }

    private val expertsElements = groupPoolersElements()

    /**
     * The experts table uses the same column configuration as the global standings: points system
     * 0, without position infos.
     */
    override val expertsSection: GPSectionViewModel<GPTableListViewModel<VMDListViewModel<GPPoolerItemViewModel>>> =
        GPComponents.Section.standingPoolers(
            coroutineScope,
            i18N.get(GPKWordTranslation.STANDINGS_EXPERTS_SECTION_POOLERS),
            GPGroupPoolersTableConfiguration.buildColumns(
                coroutineScope,
                i18N,
                period = 0,
                isRemovingPoolers = false
            ),
            VMDComponents.List.empty(coroutineScope) {
                bindElements(expertsElements)
            }
        ) {
            // The experts section is hidden whenever its list is empty. A null experts payload
            // maps to an empty list, so it is hidden too.
            bindHidden(expertsElements.map { list -> list.isEmpty() })
            (content as? GPTableListViewModelImpl)?.bindHeader(headerFlow)
        }

    private val paginatedList =
        GPPaginatedListState(page, globalPoolersResult, ::createPoolerItem, coroutineScope)
    override val standingsSection: GPSectionViewModel<GPTableListViewModel<VMDListViewModel<VMDIdentifiableContent>>> =
        GPComponents.Section.standingPoolers(
            coroutineScope,
            i18N.get(GPKWordTranslation.STANDINGS_GLOBAL_SECTION_POOLERS),
            GPGroupPoolersTableConfiguration.buildColumns(coroutineScope, i18N, period = 0, isRemovingPoolers = false),
            VMDComponents.List.empty(coroutineScope) {
                bindElements(paginatedList.elementsFlow)
            }
        ) {
            bindHidden(paginatedList.elementsFlow.map { list -> list.isEmpty() })
            (content as? GPTableListViewModelImpl)?.bindHeader(headerFlow)
            rightButton = (
                VMDComponents.Button.withImage(GPImageResource.SEARCH_GROUP_ICON, coroutineScope) {
                    setAction { showSearch() }
                }
            )
        }
    /**
     * The positional parameters must match the order the injected search view model's definition
     * expects. Search results are built with createSearchPoolerItem, the same factory used for the
     * global standings rows.
     */
    private val remoteSearch: GPRemoteSearchViewModel by inject {
        parametersOf(
            get<GPPoolersSearchUseCase>(),
            flowOf(emptyList<Any>()),
            flowOf(GPEmptySearch.Generic.noResult()),
            flowOf(GPEmptySearch.Pooler.standingsDefault()),
            searchRequested,
            "user",
            coroutineScope,
            ::createSearchPoolerItem,
            true
        )
    }

    override var search: GPSearchViewModel by emit(remoteSearch, this, coroutineScope)
    override val loading: VMDLoadingViewModel =
        VMDComponents.Loading.active(coroutineScope) {
            // The spinner is active while the combined state is Pending. This covers the time when
            // any of the three sources is still loading.
            bindIsLoading(combinedData.map { data -> data is DataState.Pending<*, *> })
        }
    override val error: GPErrorViewModel by inject {
        parametersOf(combinedData, ::retryAll, coroutineScope)
    }

    /**
     * Every tab change after the first collected value makes this tab pop back to the root route,
     * whichever tab was selected. The running fold seeds a null pair, and drop(1) skips that seed
     * so the initial emission alone does not trigger a pop.
     */
    init {
        coroutineScope.launch {
            // Pairs each selected tab with the previous one
            selectedTab
                .runningFold(Pair<GPPoolHubTab?, GPPoolHubTab?>(null, null)) { tabs, tab -> Pair(tabs.second, tab) }
                .drop(1)
                .collect {
                    navigationController.pop(options = VMDNavigationOptions(GPRootNavigationRouteName.ROOT))
                }
        }

        // The paginated list starts collecting here and feeds elementsFlow for the standings
        // section.
        paginatedList.collect()
        // Assigning search through the emitting delegate publishes the remote search view model to
        // observers.
        search = remoteSearch
    }

    private fun groupPoolersElements(): Flow<List<GPPoolerItemViewModel>> =
        expertsData.filterValue().map {
            (it ?: emptyList()).map { poolerViewData -> createPoolerItem(poolerViewData) }
        }

    override fun lastVisibleIndex(value: Int) {
        // The last visible index only ever grows. Scrolling back up keeps the furthest index
        // reached, so an earlier row never lowers the value the paginated list reads.
        paginatedList.lastIndexFlow.value = value.coerceAtLeast(paginatedList.lastIndexFlow.value)
    }

    override fun onAppear(coroutineScope: CoroutineScope) {
        super.onAppear(coroutineScope)
        analyticsTracker.onScreenViewed("rankings", "classement")
    }

    /**
     * Selecting the tab again clears pagination before the three sources are retried
     * unconditionally. Without the reset, the global list would refetch while keeping the old page
     * and last-index state.
     */
    override fun onTabSelectedSubsequent() {
        super.onTabSelectedSubsequent()
        paginatedList.reset()
        globalPoolersResult.retry()
        expertsData.retry()
        groupsData.retry()
    }

    fun navigateToGroup(groupId: Int) {
        navigationController.navigateToGroup(groupId)
    }

    /**
     * Unlike reselecting the tab, this retries experts and groups only when they are in error.
     * Pagination is still reset first and the global list is always retried, so it restarts from
     * its first page.
     */
    fun retryAll() {
        paginatedList.reset()
        globalPoolersResult.retry()
        expertsData.retryIfError()
        groupsData.retryIfError()
    }

    /**
     * Each search result is turned into a group pooler row, and the result's own standing rank is
     * passed as the rank.
     */
    fun createSearchPoolerItem(viewData: GPSearchPoolerViewData): VMDIdentifiableContent =
        get<GPGroupPoolerItemViewModel>(
            parameters = {
                parametersOf(
                    viewData.toPoolerItemViewData(i18N, viewData.standing.rank, null),
                    navigationController,
                    false,
                    null,
                    coroutineScope
                )
            }
        )

    fun createPoolerItem(viewData: GPPoolerItemViewData): GPPoolerItemViewModel =
        get(
            parameters = {
                parametersOf(
                    viewData,
                    navigationController,
                    coroutineScope
                )
            }
        )

    private fun showSearch() {
        // Setting this flag to true is the signal the remote search view model observes to open
        // search.
        searchRequested.value = true
    }
}
