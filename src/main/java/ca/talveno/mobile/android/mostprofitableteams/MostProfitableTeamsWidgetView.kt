package ca.talveno.mobile.android.mostprofitableteams

import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import androidx.compose.material3.Text
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.betting.reusable.EmptyBettingMessageView
import ca.talveno.mobile.android.common.composable.GenericRetryableErrorView
import ca.talveno.mobile.android.common.composable.HiddenAsGone
import ca.talveno.mobile.android.common.composable.HorizontalPagerDots
import ca.talveno.mobile.android.ui.SportsTheme
import ca.talveno.mobile.android.widgets.SportsTableView

import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.widgets.mostprofitableteams.content.MostProfitableTeamsWidgetContentViewModel
import com.evtara.media.sdk.viewmodel.widgets.mostprofitableteams.content.MostProfitableTeamsWidgetContentViewModel.SuccessStateViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.hidden
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDDropDownMenu
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDDropDownMenuItem
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@Composable
fun MostProfitableTeamsWidgetView(mostProfitableTeamsWidgetViewModel: MostProfitableTeamsWidgetContentViewModel) {
    val viewState by mostProfitableTeamsWidgetViewModel.observeAsState()
    SportsTheme {
        viewState.apply {
            // Success is checked before error, and error before pending. Only the success and
            // error view models render anything; a pending-only state shows nothing.
            when (val viewModel = stateViewModel.success ?: stateViewModel.error
            ?: stateViewModel.pending) {
                is SuccessStateViewModel -> SuccessAndPending(viewModel)
                is GenericErrorViewModel -> GenericRetryableErrorView(genericErrorViewModel = viewModel)
            }
        }
    }
}

@Composable
private fun SuccessAndPending(viewModel: SuccessStateViewModel) {
    val viewStateInner by viewModel.observeAsState()
    val tableListState by viewStateInner.table.observeAsState()
    // This holds the tallest pager height seen so far, in pixels. It starts at 0, so pages have no
    // minimum height until the first measurement arrives.
    val hadPassedHeightMeasured = remember { mutableIntStateOf(0) }
    // The page count is read from the current table list on each query, so the pager follows the
    // list when it grows or shrinks.
    val pagerState = rememberPagerState { tableListState.elements.size }
    var isExpanded by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(SportsTheme.colors.primaryBackgroundColor)
            .padding(bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val tabs by viewStateInner.tabs.observeAsState()
        TabRow(
            modifier = Modifier.fillMaxWidth(),
            selectedTabIndex = tabs.elements.indexOfFirst { it.isSelected },
            containerColor = SportsTheme.colors.primaryBackgroundColor,
            indicator = { tabPositions ->
                val modifier = tabPositions.getOrNull(tabs.elements.indexOfFirst { it.isSelected })
                    ?.let { Modifier.tabIndicatorOffset(it) }
                    ?: Modifier.hidden(isHidden = true)
                TabRowDefaults.SecondaryIndicator(
                    height = 3.dp,
                    color = SportsTheme.colors.brandRedColor,
                    modifier = modifier,
                )
            },
            divider = { },
        ) {
            tabs.elements.forEach { item ->
                val tabState by item.observeAsState()
                Tab(
                    selected = tabState.isSelected,
                    onClick = { tabState.actionBlock() },
                    text = { TabLabel(tabState = tabState) },
                )
            }
        }
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 8.dp)
                .clickable(onClick = { isExpanded = true }),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(
                        Modifier
                            .border(
                                width = 1.dp,
                                color = SportsTheme.colors.quaternaryBorderColor,
                                shape = RoundedCornerShape(SportsTheme.dimensions.buttonCornerRadius),
                            ),
                    )
                    .padding(vertical = 10.dp, horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                VMDText(
                    viewModel = viewModel.categoryPickerValue,
                    style = SportsTheme.typography.primaryBold,
                    fontSize = 14.sp,
                    color = SportsTheme.colors.primaryTextColor,
                )
                // The arrow turns upside down while the menu is open and animates back to 0
                // degrees when it closes.
                val angle: Float by animateFloatAsState(if (isExpanded) 180f else 0f)

                VMDImage(
                    viewModel = viewModel.categoryPickerValueIcon,
                    modifier = Modifier
                        .fillMaxHeight()
                        .rotate(angle),
                    colorFilter = ColorFilter.tint(
                        SportsTheme.colors.tertiaryImageTintColor,
                    ),
                )
            }
            VMDDropDownMenu(
                viewModel = viewModel.categoryPicker,
                expanded = isExpanded,
                onDismissRequest = { isExpanded = !isExpanded },
                modifier = Modifier
                    .background(SportsTheme.colors.secondaryBackgroundColor)
                    .width(maxWidth),
            ) { item, index ->
                VMDDropDownMenuItem(
                    viewModel = viewModel.categoryPicker,
                    item = item,
                    index = index,
                    onClick = { isExpanded = !isExpanded },
                ) {
                }
            }
        }
        // The empty message is removed from layout while its view model is hidden, instead of only
        // being made invisible.
        HiddenAsGone(viewModel.emptyViewText) {
            EmptyBettingMessageView(viewModel.emptyViewText)
        }
        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
            pageSpacing = 16.dp,
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { size ->
                    // Keep the tallest height seen so pages don't shrink when swiping
                    if (size.height > hadPassedHeightMeasured.intValue) {
                        // Only growth is recorded, so the stored height never drops. Example:
                        // pages measuring 300, 420 and then 350 px leave 420, and every page keeps
                        // a 420 px minimum after that.
                        hadPassedHeightMeasured.intValue = size.height
                    }
                },
        ) { index ->
            SportsTableView(
                sportsTableViewModel = tableListState.elements[index],
                columnWeights = mapOf(0 to 0.15f, 1 to 0.25f),
                isLoading = viewStateInner.isLoading,
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(
                        minHeight = with(LocalDensity.current) {
                            // The measured value is in pixels, so it goes through the current
                            // density before it becomes a minimum height. At density 2.0, 420 px
                            // becomes 210 dp.
                            hadPassedHeightMeasured.intValue.toDp()
                        },
                    )
                    .padding(8.dp),
            )
        }
        // The dots share the pager state, so they follow swipes and the page count.
        HorizontalPagerDots(pagerState = pagerState)
    }
}

/**
 * A category tab's label, in the primary text colour once selected and the secondary one
 * otherwise.
 */
@Composable
private fun TabLabel(tabState: SportsIdentifiableButtonViewModel<VMDTextContent>) {
    Text(
        text = tabState.content.text.uppercase(),
        style = SportsTheme.typography.button.copy(
            color = if (tabState.isSelected) SportsTheme.colors.primaryTextColor else SportsTheme.colors.secondaryTextColor
        )
    )
}
