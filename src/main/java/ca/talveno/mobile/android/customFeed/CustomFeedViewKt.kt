@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package ca.talveno.mobile.android.customFeed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.GenericRetryableErrorView
import ca.talveno.mobile.android.common.composable.SportsStateCrossfade
import ca.talveno.mobile.android.extensions.clearAndSetAccessibility
import ca.talveno.mobile.android.personalized.FavouritesAdapterListener
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.ads.BMAdContainer
import com.evtara.media.ads.BMAdData
import com.evtara.media.ads.BMAdSlots
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedItemViewModel
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedLoadingItemViewModel
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedViewModel
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

import kotlinx.coroutines.launch

@Composable
fun CustomFeedView(
    customFeedViewModel: CustomFeedViewModel,
    favouritesAdapterListener: FavouritesAdapterListener,
    state: LazyGridState = rememberLazyGridState(),
    i18N: I18N
) = SportsTheme(showBackgroundImage = true) {
    val isRefreshing: Boolean by customFeedViewModel.observeAsState(CustomFeedViewModel::isRefreshing)
    // The pull-refresh indicator is driven by the observed isRefreshing value. The onRefresh
    // callback passes an empty completion because refresh state arrives through that observation.
    val pullRefreshState =
        rememberPullRefreshState(isRefreshing, onRefresh = { customFeedViewModel.refreshData { } })

    // The ad container map is remembered at the top level, so it outlives the crossfade between
    // states and the grid's item recycling. Every AdView receives the same map.
    val adContainerMap = remember { mutableStateMapOf<String, BMAdContainer>() }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .pullRefresh(pullRefreshState)
            .background(color = SportsTheme.colors.secondaryBackgroundColor)
            .nestedScroll(rememberNestedScrollInteropConnection())
    ) {
        val viewModel: CustomFeedViewModel by customFeedViewModel.observeAsState()
        Column {
            with(viewModel.stateViewModel) {
                // Success takes precedence over error, and error over pending. Cached data
                // therefore stays visible while a new request is pending or has failed.
                val currentViewModel = success
                    ?: error
                    ?: pending

                SportsStateCrossfade(
                    targetState = currentViewModel
                ) {
                    // Any other state view model, such as the pending one, draws nothing here.
                    when (it) {
                        is CustomFeedViewModel.DataStateViewModel -> CustomFeedListView(
                            customFeedViewModel = viewModel,
                            map = adContainerMap,
                            listModel = it.items,
                            state = state,
                            favouritesAdapterListener = favouritesAdapterListener,
                            i18n = i18N
                        )

                        is GenericErrorViewModel -> GenericRetryableErrorView(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(
                                    bottom = SportsTheme.insets.tabBarInsets
                                ),
                            genericErrorViewModel = it
                        )

                        else -> {}
                    }
                }
            }
        }

        PullRefreshIndicator(
            refreshing = viewModel.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(alignment = Alignment.TopCenter),
            backgroundColor = SportsTheme.colors.primaryBackgroundColor,
            contentColor = SportsTheme.colors.brandRedColor
        )
    }
}

private fun LazyGridScope.buildListGrid(
    listModel: VMDListViewModel<CustomFeedItemViewModel>,
    favouritesAdapterListener: FavouritesAdapterListener,
    customFeedViewModel: CustomFeedViewModel,
    i18n: I18N,
    gridSpanValue: Int,
    adContainerMap: MutableMap<String, BMAdContainer>
) = buildItems(
    listModel,
    favouritesAdapterListener,
    customFeedViewModel,
    i18n,
    gridSpanValue,
    adContainerMap
)

@Composable
private fun AdView(
    viewModel: CustomFeedItemViewModel.AdViewModel,
    adContainerMap: MutableMap<String, BMAdContainer>,
    modifier: Modifier = Modifier
) {
    // The failure flag is kept per composed ad item. Once it is set, the whole card is dropped
    // from this slot, leaving no empty elevated card in the feed.
    val adFailedToLoad = remember { mutableStateOf(false) }

    if (adFailedToLoad.value) return

    ElevatedCard(
        modifier = modifier.clearAndSetAccessibility(viewModel.accessibilityViewData),
        colors = CardDefaults.elevatedCardColors(
            containerColor = SportsTheme.colors.primaryBackgroundColor
        )
    ) {
        // The banner request is keyed on unit id and slot, so recomposition reuses the same
        // BMAdData instead of building a new request each time.
        val adData = remember(viewModel.adUnitId, viewModel.adSlot) {
            BMAdData.Banner(viewModel.adUnitId, viewModel.adSlot)
        }

        // An unknown slot name yields no size, and the card then renders with no content. The ad
        // height comes straight from the slot's size in dp.
        val size = remember(viewModel.adSlot) {
            BMAdSlots.getAdSizeForSlotName(viewModel.adSlot)
        }

        if (size != null) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                BMAdContainer(
                    adData,
                    viewModel.identifier,
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .height(size.height.dp),
                    { state: BMAdContainer.AdLoadingState ->
                        // Hide the whole card once the ad fails to load
                        if (state == BMAdContainer.AdLoadingState.FAILED_TO_LOAD) {
                            adFailedToLoad.value = true
                        }
                    },
                    adContainerMap
                )

                // The label is removed from the accessibility tree because the card already sets
                // its own accessibility data through clearAndSetAccessibility.
                VMDText(
                    modifier = Modifier
                        .padding(8.dp)
                        .clearAndSetSemantics { },
                    viewModel = viewModel.label,
                    color = SportsTheme.colors.primaryTextColor,
                    fontSize = 12.sp,
                )
            }
        }
    }
}

private fun LazyGridScope.buildItems(
    listModel: VMDListViewModel<CustomFeedItemViewModel>,
    favouritesAdapterListener: FavouritesAdapterListener,
    customFeedViewModel: CustomFeedViewModel,
    i18n: I18N,
    gridSpanValue: Int,
    adContainerMap: MutableMap<String, BMAdContainer>
) {
    // The favourites header always occupies grid index 0 and spans the full row. This is the
    // offset that isNearEnd relies on.
    item(
        span = { fullLineSpan }
    ) {
        FavouritesView(
            favouritesAdapterListener = favouritesAdapterListener,
            viewModel = customFeedViewModel,
            i18N = i18n
        )
    }
    items(
        listModel.elements,
        span = { item ->
            itemSpan(item = item)
        }
    ) { item ->
        when (item) {
            is CustomFeedLoadingItemViewModel -> LoadingView()
            is CustomFeedItemViewModel.ArticleNewsViewModel -> ArticleNewsItemView(
                item = item,
                allowOnlyTwoLineSize = gridSpanValue != 1
            )

            is CustomFeedItemViewModel.AdViewModel -> AdView(item, adContainerMap)
            else -> {}
        }
    }
}

private val LazyGridItemSpanScope.fullLineSpan: GridItemSpan
    get() = GridItemSpan(maxLineSpan)

/**
 * Loading and ad items fill a whole row, so in the 3-column layout they never sit beside articles.
 * Every other item takes one column.
 */
private fun LazyGridItemSpanScope.itemSpan(item: VMDIdentifiableContent): GridItemSpan =
    when (item) {
        is CustomFeedLoadingItemViewModel -> fullLineSpan
        is CustomFeedItemViewModel.AdViewModel -> fullLineSpan
        else -> GridItemSpan(1)
    }

@Composable
private fun CustomFeedListView(
    customFeedViewModel: CustomFeedViewModel,
    map: MutableMap<String, BMAdContainer>,
    listModel: VMDListViewModel<CustomFeedItemViewModel>,
    state: LazyGridState,
    favouritesAdapterListener: FavouritesAdapterListener,
    i18n: I18N
) {
    val scope = rememberCoroutineScope()

    // Widths at or above tablet10InchesPortrait get 3 columns. Anything narrower gets 1 column.
    val gridSpanValue = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 3,
        0.dp to 1
    )

    val verticalSpacing = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 24.dp,
        0.dp to 8.dp
    )

    val verticalPadding = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 16.dp,
        0.dp to 8.dp
    )

    val horizontalPadding = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 24.dp,
        0.dp to 8.dp
    )

    // The view model is told the column count whenever it changes, for example on rotation or when
    // the window is resized.
    LaunchedEffect(gridSpanValue) {
        customFeedViewModel.setGridSpan(gridSpanValue)
    }

    // derivedStateOf turns the scroll position into a Boolean, so readers recompose only when the
    // near-end answer flips, not on every scroll frame.
    val loadMore by remember {
        derivedStateOf {
            state.isNearEnd(listModel, 2)
        }
    }

    // Report the last visible index once the list is scrolled close to its end
    LaunchedEffect(loadMore) {
        if (loadMore) {
            scope.launch {
                // The value reported is the element count minus the same threshold of 2 used by
                // isNearEnd.
                customFeedViewModel.setLastMaxVisibleIndex(listModel.elements.size - 2)
            }
        }
    }

    // The horizontal spacing between columns stays at 12.dp at every width. Only the vertical
    // spacing and the padding change with the width thresholds.
    LazyVerticalGrid(
        columns = GridCells.Fixed(gridSpanValue),
        modifier = Modifier.fillMaxWidth(),
        state = state,
        contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = verticalPadding),
        verticalArrangement = Arrangement.spacedBy(verticalSpacing),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        buildListGrid(
            listModel = listModel,
            favouritesAdapterListener = favouritesAdapterListener,
            customFeedViewModel = customFeedViewModel,
            gridSpanValue = gridSpanValue,
            i18n = i18n,
            adContainerMap = map
        )
    }
}

/**
 * Grid indices are one ahead of listModel.elements, because the favourites header takes grid index
 * 0. With 10 elements the grid holds 11 items, and a last visible index of 8 or more counts as
 * near the end. When nothing is laid out yet, this returns false.
 */
private fun LazyGridState.isNearEnd(listModel: VMDListViewModel<CustomFeedItemViewModel>, threshold: Int): Boolean =
    layoutInfo.visibleItemsInfo.lastOrNull()?.let { it.index >= (listModel.elements.size - threshold) }
        ?: false

@Composable
fun LoadingView(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(100.dp),
        contentAlignment = Alignment.TopStart
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(30.dp)
                .align(Alignment.Center),
            color = SportsTheme.colors.primaryTextColor,
            strokeWidth = 3.dp
        )
    }
}
