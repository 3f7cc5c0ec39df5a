package com.zenvazo.grandpool.ui.standings

import com.zenvazo.grandpool.viewmodel.common.GPPoolerItemViewModel
import com.zenvazo.grandpool.ui.components.GPPoolerItemView
import com.zenvazo.grandpool.ui.components.GPListHeaderView
import com.zenvazo.grandpool.ui.components.GPEndOfListDivider
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.zenvazo.grandpool.extensions.findWindow
import com.zenvazo.grandpool.extensions.setIsLightStatusBar
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.components.GPErrorView
import com.zenvazo.grandpool.ui.components.GPListSectionTitleView
import com.zenvazo.grandpool.ui.components.GPLoadingRetryableErrorView
import com.zenvazo.grandpool.ui.components.GPRankingCollapsedAppBar
import com.zenvazo.grandpool.ui.home.GPHomeAppBar
import com.zenvazo.grandpool.ui.home.GPHomeGroupsView
import com.zenvazo.grandpool.ui.poolhub.GPPoolHubNavigationLifecycleView
import com.zenvazo.grandpool.ui.search.GPSearchBottomSheetViewEffect
import com.zenvazo.grandpool.ui.search.GPSearchContent
import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import com.zenvazo.grandpool.viewmodel.common.GPListHeaderViewModel
import com.zenvazo.grandpool.viewmodel.common.GPSectionViewModel
import com.zenvazo.grandpool.viewmodel.common.GPTableListViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPHomeGroupsViewModel
import com.zenvazo.grandpool.viewmodel.standings.GPStandingsTabViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDLoadingViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

@Composable
fun GPStandingsTabView(tabViewModel: GPStandingsTabViewModel) {
    val tabViewModelState = tabViewModel.observeAsState()
    // Returns before the remaining state and effects are set up, so a hidden tab composes nothing.
    // It does not register the search sheet effect or touch the status bar.
    if (tabViewModelState.unwrapTabViewModel().isHidden) return
    val isLoadingState = tabViewModelState.unwrapTabViewModel().loading.observeAsState().unwrapLoadingViewModel().isLoading
    val errorViewModelState = tabViewModelState.unwrapTabViewModel().error.observeAsState()
    val window = LocalContext.current.findWindow()
    // With half-expanded skipped, the search sheet only moves between hidden and fully expanded.
    val modalSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    SideEffect {
        window?.apply {
            // SideEffect runs after every successful composition, so the status bar style tracks
            // loading and error. It is light while loading or while the error view is shown. A
            // context without a window skips this.
            setIsLightStatusBar(isLoadingState || !errorViewModelState.unwrapErrorViewModel().isHidden)
        }
    }

    GPSearchBottomSheetViewEffect(tabViewModelState.unwrapTabViewModel().search, modalSheetState)

    GPPoolHubNavigationLifecycleView(tabViewModelState.unwrapTabViewModel()) {
        GPLoadingRetryableErrorView(
            errorViewModelState.unwrapErrorViewModel(),
            isLoadingState,
            errorView = {
                Box {
                    // The error view and the app bar share a Box, so the app bar is drawn over the
                    // error view with its own status bar inset.
                    GPErrorView(
                        viewModel = errorViewModelState.unwrapErrorViewModel(),
                    )
                    GPHomeAppBar(
                        modifier = Modifier.statusBarsPadding(),
                        viewModel = tabViewModelState.unwrapTabViewModel().navBar
                    )
                }
            }
        ) { isEmbedded ->
            ModalBottomSheetLayout(
                sheetContent = {
                    GPSearchContent(
                        tabViewModelState.unwrapTabViewModel().search,
                        modalSheetState,
                    )
                },
                modifier = Modifier.let {
                    // When embedded, the sheet layout gets no status bar inset. The inner Column
                    // still applies it, so the inset is not doubled in the non-embedded case
                    // either way.
                    if (!isEmbedded)
                        it.statusBarsPadding()
                    else
                        it
                },
                sheetState = modalSheetState,
                sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                content = {
                    Column(
                        modifier = Modifier
                            .let {
                                // Only the embedded layout paints its own white background.
                                // Otherwise whatever is behind the layout shows through.
                                if (isEmbedded)
                                    it.background(Color.White)
                                else
                                    it
                            }
                            .statusBarsPadding(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The collapsed app bar sits above the list and outside the LazyColumn, so
                        // it does not scroll with the list items.
                        GPRankingCollapsedAppBar(
                            viewModel = tabViewModelState.unwrapTabViewModel().navBar
                        )
                        Box(modifier = Modifier.fillMaxSize()) {
                            TabViewContent(
                                modifier = Modifier.fillMaxSize(),
                                model = tabViewModelState.unwrapTabViewModel(),
                                isEmbedded = isEmbedded
                            )
                        }
                    }
                }
            )
        }
    }
}

/**
 * These unwrap helpers cast without checking. A view model of another type throws
 * ClassCastException during composition.
 */
private fun State<VMDViewModel>.unwrapTabViewModel() = (value as GPStandingsTabViewModel)

private fun State<VMDViewModel>.unwrapLoadingViewModel() = (value as VMDLoadingViewModel)

private fun State<VMDViewModel>.unwrapErrorViewModel() = (value as GPErrorViewModel)

@Composable
private fun TabViewContent(
    modifier: Modifier = Modifier,
    model: GPStandingsTabViewModel,
    isEmbedded: Boolean
) {
    val groupsViewModelState = model.groupsSection.observeAsState()
    val groupsViewModelContentState = groupsViewModelState.unwrapGroupsSection().content.observeAsState()
    val expertsViewModelState = model.expertsSection.observeAsState()
    val standingsViewModelState = model.standingsSection.observeAsState()
    // The experts and standings section content must be a GPTableListViewModel. Header and list
    // are observed separately so each recomposes on its own changes.
    val expertsHeaderViewModelState = (expertsViewModelState.unwrapExpertsSection().content as GPTableListViewModel<*>).header.observeAsState()
    val expertsListViewModelState = (expertsViewModelState.unwrapExpertsSection().content as GPTableListViewModel<*>).content.observeAsState()
    val standingsHeaderViewModelState = (standingsViewModelState.unwrapStandingsSection().content as GPTableListViewModel<*>).header.observeAsState()
    val standingsListViewModelState = (standingsViewModelState.unwrapStandingsSection().content as GPTableListViewModel<*>).content.observeAsState()

    val listState = rememberLazyListState()
    // Keyed on listState only, so the collector is not restarted when the view models change.
    // snapshotFlow emits only when the last visible index actually changes.
    LaunchedEffect(listState) {
        // Reports the last visible item index, offset by the experts list size and a fixed count of 4
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
            .collect {
                // The reported index counts only standings rows. The experts rows and 4 fixed
                // items before them are subtracted, and the result is clamped at 0. Example: last
                // visible index 30 with 10 experts gives 30 - 10 - 4 = 16. An index still inside
                // the experts block, such as 8, gives 0. The experts size is read when each value
                // is collected, so it follows the current list.
                model.lastVisibleIndex(kotlin.math.max(0, it - expertsListViewModelState.unwrapExpertList().elements.size - 4))
            }
    }
    LazyColumn(modifier = modifier, state = listState) {
        buildStandingsList(
            isEmbedded,
            groupsViewModelState,
            groupsViewModelContentState,
            expertsViewModelState,
            expertsHeaderViewModelState,
            expertsListViewModelState,
            standingsViewModelState,
            standingsHeaderViewModelState,
            standingsListViewModelState,
        )
    }
}

private fun State<VMDViewModel>.unwrapStandingsSection() = (value as GPSectionViewModel<*>)
private fun State<VMDViewModel>.unwrapExpertHeader() = (value as GPListHeaderViewModel)

private fun State<VMDViewModel>.unwrapExpertList() = (value as VMDListViewModel<*>)

private fun State<VMDViewModel>.unwrapGlobalHeader() = (value as GPListHeaderViewModel)

private fun State<VMDViewModel>.unwrapGlobalList() = (value as VMDListViewModel<*>)

private fun LazyListScope.buildStandingsList(
    isEmbedded: Boolean,
    groupsViewModelState: State<VMDViewModel>,
    groupsViewModelContentState: State<VMDViewModel>,
    poolerViewModelState: State<VMDViewModel>,
    expertsHeaderViewModelState: State<VMDViewModel>,
    expertsListViewModelState: State<VMDViewModel>,
    standingsViewModelState: State<VMDViewModel>,
    standingsHeaderViewModelState: State<VMDViewModel>,
    standingsListViewModelState: State<VMDViewModel>,

    ) {
    // When embedded, every section is emitted even if its view model reports it hidden. Otherwise
    // a hidden section adds no items. This also changes how many items come before the standings
    // rows that the index offset assumes.
    if (isEmbedded || !groupsViewModelState.unwrapGroupsSection().isHidden) {
        item {
            GPListSectionTitleView(
                sectionViewModel = groupsViewModelState.unwrapGroupsSection(),
                isLoading = isEmbedded,
                values = PaddingValues(
                    top = 8.dp
                )
            )
        }
        item {
            GPHomeGroupsView(
                modifier = Modifier.let Modifier@{
                    // Outside the standings embedding, the groups view paints the theme background
                    // itself. Embedded, it inherits the surrounding background.
                    if (!isEmbedded)
                        return@Modifier it
                            .fillMaxWidth()
                            .background(GPTheme.colors.background)
                    else
                        return@Modifier it
                            .fillMaxWidth()
                },
                viewModel = groupsViewModelContentState.unwrapGroupsViewModel(),
                isLoading = isEmbedded,
            )
        }
    }
    // The experts section is built before the standings section. The visible index offset depends
    // on this order.
    if (isEmbedded || !poolerViewModelState.unwrapExpertsSection().isHidden) {
        item {
            GPListSectionTitleView(
                sectionViewModel = poolerViewModelState.unwrapExpertsSection(),
                isLoading = isEmbedded,
            )
        }
        // Each list passes a different loadingKey ("expert" and "global"), so the two calls are
        // distinguishable within the same LazyColumn.
        standingsPoolerItems(
            listScope = this,
            headerModel = expertsHeaderViewModelState.unwrapExpertHeader(),
            standingsListViewModel = expertsListViewModelState.unwrapExpertList(),
            loadingKey = "expert",
            isEmbeddedInStandings = isEmbedded,
        )
    }
    if (isEmbedded || !standingsViewModelState.unwrapStandingsSection().isHidden) {
        item {
            GPListSectionTitleView(
                sectionViewModel = standingsViewModelState.unwrapStandingsSection(),
                isLoading = isEmbedded,
            )
        }
        standingsPoolerItems(
            listScope = this,
            headerModel = standingsHeaderViewModelState.unwrapGlobalHeader(),
            standingsListViewModel = standingsListViewModelState.unwrapGlobalList(),
            loadingKey = "global",
            isEmbeddedInStandings = isEmbedded,
        )
    }
}

private fun State<VMDViewModel>.unwrapGroupsSection() = (value as GPSectionViewModel<*>)
private fun State<VMDViewModel>.unwrapGroupsViewModel() = (value as GPHomeGroupsViewModel)

private fun State<VMDViewModel>.unwrapExpertsSection() = (value as GPSectionViewModel<*>)

/** A pooler table: its header, one row per pooler keyed under [loadingKey] (placeholder rows while embedded as the loading preview), and the closing divider. */
private fun standingsPoolerItems(
    listScope: LazyListScope,
    headerModel: GPListHeaderViewModel,
    standingsListViewModel: VMDListViewModel<*>,
    loadingKey: String,
    isEmbeddedInStandings: Boolean,
) = with(listScope) {
    item(key = "$loadingKey-header") { GPListHeaderView(headerViewModel = headerModel, isLoading = isEmbeddedInStandings) }
    if (isEmbeddedInStandings) {
        items(3) { GPPoolerItemView(showLoading = true) }
    } else {
        items(standingsListViewModel.elements, key = { "$loadingKey-${it.identifier}" }) { element ->
            if (element is GPPoolerItemViewModel) GPPoolerItemView(model = element)
        }
    }
    item(key = "$loadingKey-end") { GPEndOfListDivider() }
}
