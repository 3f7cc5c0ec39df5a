package com.zenvazo.grandpool.ui.pooler

import com.evtara.media.ads.BMAdContainer
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.extensions.findWindow
import com.zenvazo.grandpool.extensions.setIsLightStatusBar
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.components.GPAdView
import com.zenvazo.grandpool.ui.components.GPErrorView
import com.zenvazo.grandpool.ui.components.GPListHeaderView
import com.zenvazo.grandpool.ui.components.GPLoadingRetryableErrorView
import com.zenvazo.grandpool.ui.home.GPHomeAppBar
import com.zenvazo.grandpool.ui.home.GPHomePoolerView
import com.zenvazo.grandpool.ui.home.rememberDelayedEnterTransition
import com.zenvazo.grandpool.ui.performers.GPPerformerCellView
import com.zenvazo.grandpool.viewmodel.ad.GPAdViewModel
import com.zenvazo.grandpool.viewmodel.common.GPListHeaderViewModel
import com.zenvazo.grandpool.viewmodel.myteam.GPAdCompatibleListItemViewModel
import com.zenvazo.grandpool.viewmodel.myteam.GPMyTeamTabViewModel
import com.zenvazo.grandpool.viewmodel.performers.GPCategoryPerformerItemViewModel
import com.zenvazo.grandpool.viewmodel.dalnorix.GPDalnoRixViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.VMDLifecycleView
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

@Composable
fun GPDalnoRixView(profileViewModel: GPDalnoRixViewModel) {
    val viewModel = profileViewModel.observeAsState()
    VMDLifecycleView(
        viewModel = viewModel.value,
    ) {
        GPDalnoRixViewContent(viewModel = viewModel.value)
    }
}

@Composable
fun GPDalnoRixViewContent(viewModel: GPDalnoRixViewModel) {
    // A hidden profile renders nothing, and none of the observers or side effects below are set
    // up.
    if (viewModel.isHidden) return

    val isLoading = viewModel.loading.observeAsState().value.isLoading
    val error = viewModel.error.observeAsState()
    val window = LocalContext.current.findWindow()
    val modifier = Modifier
    val verticalArrangement = Arrangement.Top
    val horizontalAlignment = Alignment.Start

    SideEffect {
        // Light status bar icons are used while loading or when the error is visible, because
        // neither state paints the white content background behind the status bar.
        window?.setIsLightStatusBar(isLoading || !error.value.isHidden)
    }

    GPLoadingRetryableErrorView(viewModel = viewModel.error, loading = isLoading, errorView = {
        Box(Modifier, Alignment.TopStart) {
            GPErrorView(viewModel = viewModel.error)
            // The app bar is drawn again over the error view so navigation stays available when
            // loading fails; it sits last in the Box so it draws on top.
            GPHomeAppBar(
                modifier = Modifier.statusBarsPadding(),
                viewModel = viewModel.navBar,
            )
        }
    }) { content ->
        Column(
            modifier = (if (content) modifier.background(Color.White) else modifier)
                .statusBarsPadding(),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
        ) {
            val listState = rememberLazyListState()
            GPHomeAppBar(
                viewModel = viewModel.navBar,
                state = listState
            )
            // Only a GPMyTeamTabViewModel carries a top ad; for any other profile model this is
            // null and the list gets no ad row.
            val topAdViewModel = (viewModel as? GPMyTeamTabViewModel)?.topAd
            DalnoRixList(
                Modifier.weight(1f),
                viewModel,
                topAdViewModel,
                listState,
                isLoading
            )
        }
    }
}

@Composable
private fun DalnoRixList(
    modifier: Modifier = Modifier,
    model: GPDalnoRixViewModel,
    topAdViewModel: GPAdViewModel?,
    listState: LazyListState,
    isLoading: Boolean,
) {
    val listHeaderViewModel = model.categories.header.observeAsState()
    val listViewModel = model.categories.content.observeAsState()
    val transition = rememberDelayedEnterTransition()
    // Shared by the top ad and the in-list ads, and remembered outside the LazyColumn so its
    // entries outlive ad rows being scrolled off and recomposed.
    val adViews = remember { mutableStateMapOf<String, BMAdContainer>() }

    LazyColumn(
        modifier = modifier,
        state = listState
    ) {
        populateLazyColumn(
            topAdViewModel,
            isLoading,
            adViews,
            model,
            transition,
            listHeaderViewModel,
            listViewModel
        )
    }
}

private fun LazyListScope.populateLazyColumn(
    topAdViewModel: GPAdViewModel?,
    isLoading: Boolean,
    adViews: SnapshotStateMap<String, BMAdContainer>,
    model: GPDalnoRixViewModel,
    transition: Boolean,
    listHeaderViewModel: State<GPListHeaderViewModel>,
    listViewModel: State<VMDListViewModel<GPAdCompatibleListItemViewModel>>
) {
    item {
        // The pooler summary is always the first row, whether loading or not.
        GPHomePoolerView(
            poolerViewModel = model.pooler,
            isLoading = isLoading,
            isSelected = transition
        )
    }
    topAdViewModel?.let { viewModel ->
        item {
            GPAdView(
                viewModel = viewModel,
                adViews = adViews,
                modifier = Modifier
                    .background(GPTheme.colors.background)
                    .padding(
                        horizontal = 0.dp,
                        vertical = dimensionResource(id = R.dimen.gp_spacing_big)
                    )
            )
        }
    }
    categoryItems(
        listHeaderViewModel.value,
        listViewModel.value,
        isLoading,
        adViews
    )
}

@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.categoryItems(
    listHeaderViewModel: GPListHeaderViewModel,
    listViewModel: VMDListViewModel<GPAdCompatibleListItemViewModel>,
    isLoading: Boolean,
    adViews: MutableMap<String, BMAdContainer>
) {
    // The header stays pinned while both the real rows and the placeholder rows scroll under it.
    stickyHeader {
        GPListHeaderView(listHeaderViewModel, isLoading)
    }
    if (!isLoading) {
        // The real rows are emitted only once loading ends; until then the placeholder rows below
        // take their place under the same sticky header.
        items(listViewModel.elements) { item ->
            when (item) {
                is GPCategoryPerformerItemViewModel -> {
                    // Loading is passed as false here because this branch runs only after loading
                    // has finished.
                    GPCategoryHeaderView(model = item.header, loading = false)
                    GPPerformerCellView(model = item.performer, isLoading = false)
                }
                is GPAdViewModel -> {
                    GPAdView(
                        viewModel = item,
                        adViews = adViews,
                        modifier = Modifier
                            .background(GPTheme.colors.background)
                            .padding(top = 24.dp, bottom = 24.dp)
                    )
                }
                else -> Unit
            }
        }
    } else {
        // Placeholder rows shown while the categories load
        items((0..25).toList()) {
            GPCategoryHeaderView(loading = true)
            GPPerformerCellView(isLoading = true)
        }
    }
}
