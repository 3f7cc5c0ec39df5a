package ca.talveno.mobile.android.previousmatchups

import com.evtara.media.sdk.viewmodel.components.vmd.VMDTextImageDescriptorPairContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ca.talveno.mobile.android.common.compose.alternateCondensed
import ca.talveno.mobile.android.common.composable.GenericRetryableErrorView
import ca.talveno.mobile.android.common.composable.HorizontalPagerDots
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.ui.SportsTheme
import ca.talveno.mobile.android.widgets.SportsTableView
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableButtonViewModel
import com.evtara.media.sdk.viewmodel.widgets.previousmatchups.content.PreviousMatchupsWidgetContentViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

@Composable
fun PreviousMatchupsWidgetView(playerPropsWidgetContentViewModel: PreviousMatchupsWidgetContentViewModel) {
    playerPropsWidgetContentViewModel.observeAsState().let { vmState ->
        SportsTheme {
            // Success is checked first, then error, then pending. When more than one is set, the
            // first one present in that order is shown.
            val stateViewModel = with(vmState) { value.stateViewModel }
            // The pending state uses the same view model type as the success state
            when (val model = stateViewModel.success ?: stateViewModel.error ?: stateViewModel.pending) {
                is PreviousMatchupsWidgetContentViewModel.SuccessStateViewModel -> {
                    // The success branch also draws the pending state, so loading placeholders
                    // appear in the same layout as the loaded content.
                    SuccessAndPending(model)
                }

                is GenericErrorViewModel -> {
                    GenericRetryableErrorView(genericErrorViewModel = model)
                }

                else -> Unit
            }
        }
    }
}

@Composable
private fun SuccessAndPending(stateViewModel: PreviousMatchupsWidgetContentViewModel.SuccessStateViewModel) {
    // Both the content state and its nested tables are observed, so a change at either level
    // redraws this view.
    val observedSuccess = stateViewModel.observeAsState()
    val observedTables = observedSuccess.value.tables.observeAsState()

    // Holds the tallest pager height measured so far, in pixels. It is remembered so it survives
    // recomposition and is shared by every page.
    var pagerHeight = remember {
        mutableIntStateOf(0)
    }

    // The page count is read from the observed tables each time, so the pager follows changes to
    // the list. With no tables it has zero pages.
    val pagerState =
        rememberPagerState(
            pageCount = {
                observedTables.value.elements.size
            },
        )

    val selectedTab = stateViewModel.selectedTabIndex

    val backgroundColor = SportsTheme.colors.primaryBackgroundColor

    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .background(
                color = SportsTheme.colors.primaryBackgroundColor
            )
            .padding(
                start = 0.dp,
                end = 0.dp,
                top = 0.dp,
                bottom = 8.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val tabViewModelTabs = observedSuccess.value.tabs.observeAsState()
        // The indicator position is looked up with selectedTabIndex, so that index must stay
        // within the number of tabs, or the lookup into tabPositions fails.
        TabRow(
            selectedTabIndex = selectedTab,
            modifier = Modifier.fillMaxWidth(),
            containerColor = backgroundColor,
            indicator = { tabPositions ->
                TabRowDefaults.SecondaryIndicator(
                Modifier.tabIndicatorOffset(
                tabPositions[stateViewModel.selectedTabIndex]
                ),
                3.dp,
                SportsTheme.colors.brandRedColor
                )
            },
            divider = { },
            tabs = {
                tabViewModelTabs.value.elements.forEach { vmButtonTab ->
                    val observedTab = vmButtonTab.observeAsState()
                    // The tab's selected state, colour and click action all come from its own
                    // observed view model. The selection highlight therefore follows the view
                    // model, not local state.
                    Tab(
                        selected = observedTab.value.isSelected,
                        onClick = {
                            observedTab.value.actionBlock()
                        },
                        text = {
                            TabText(observedSuccess.value, observedTab.value.content.tabText, observedTab.value)
                        }
                    )
                }
            }
        )

        HorizontalPager(
            state = pagerState,
            // Keep the tallest measured height so pages never shrink
            modifier = Modifier.onSizeChanged { size ->
                          if (size.height > pagerHeight.intValue) {
                // This only ever grows. A page that later gets shorter keeps the taller height, so
                // the pager does not jump in size while swiping between tables of different
                // lengths.
                pagerHeight.intValue = size.height
            }
            },
            pageSpacing = 16.dp,
            verticalAlignment = Alignment.Top
        ) { index ->
            SportsTableView(
                modifier =
                Modifier
                    .defaultMinSize(
                        minHeight =
                        with(LocalDensity.current) {
                            // Converts the largest height seen so far from pixels to dp, so every
                            // page gets at least that minimum. Until the first measurement it is
                            // 0, which sets no minimum.
                            pagerHeight.intValue.toDp()
                        }
                    )
                    .padding(8.dp),
                sportsTableViewModel = observedTables.value.elements[index],
                isLoading = observedSuccess.value.isLoading
            )
        }

        // The dots share the pager state, so they follow the current page and the page count.
        HorizontalPagerDots(pagerState = pagerState)
    }
}

@Composable
private fun TabText(
    stateViewModel: PreviousMatchupsWidgetContentViewModel.SuccessStateViewModel,
    text: String,
    observedTabs: SportsIdentifiableButtonViewModel<*>,
) {
    // While the content is loading, a placeholder covers the tab text. The selected tab uses the
    // brand colour and the others use the secondary text colour.
    Text(
        text = text,
        modifier =
        Modifier
            .loadingPlaceholder(isLoading = stateViewModel.isLoading),
        color = if (observedTabs.isSelected) SportsTheme.colors.brandRedColor else SportsTheme.colors.secondaryTextColor,
        fontSize = 14.sp,
        fontFamily = alternateCondensed
    )
}

// A tab shows its team's logo and name, or the name alone.
private val VMDContent.tabText: String
    get() = when (this) {
        is VMDTextImageDescriptorPairContent -> text
        is VMDTextContent -> text
        else -> ""
    }
