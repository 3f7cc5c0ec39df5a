package ca.talveno.mobile.android.watchhub.schedule.v1.livegrid

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.VMDIconButton
import ca.talveno.mobile.android.extensions.border
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.IdentifiableGridSpanViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubBlankShowItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubErrorShowItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubLiveButtonViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubPendingShowItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubProgramViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleChannelItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleLiveGridViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleTimeViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubShowItemViewModel
import com.dralanor.compose.utils.extensions.toPx
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

private val channelWidth: Dp = 120.dp

// number of grid spans covered by one time cell
private const val cellKeyOffset = 30

internal val gridSpanUnit: Dp = 4.8.dp

internal val liveButtonHeight: Dp = 72.dp

private val cellHeight = 64.dp

internal val borderWidth: Dp = 1.dp

@Composable
fun ScheduleLiveGridView(
    watchHubScheduleLiveGridViewModel: WatchHubScheduleLiveGridViewModel,
    modifier: Modifier = Modifier
) {
    with(watchHubScheduleLiveGridViewModel.observeAsState()) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // live button static part
                LiveCell(
                    value.liveButton,
                    Modifier
                        .width(channelWidth)
                        .height(liveButtonHeight)
                        .background(SportsTheme.colors.tertiaryBackgroundColor)
                        .border(
                            SportsTheme.colors.tertiaryBorderColor,
                            top = borderWidth,
                            right = borderWidth,
                            bottom = borderWidth
                        )
                )
                // channels static part
                val channelsState = value.channels.observeAsState()
                channelsState.value.elements.forEach { channel ->
                    ChannelCell(
                        channel,
                        Modifier
                            .width(channelWidth)
                            .height(cellHeight)
                            .background(SportsTheme.colors.primaryBackgroundColor)
                            .border(
                                SportsTheme.colors.tertiaryBorderColor,
                                right = borderWidth,
                                bottom = borderWidth
                            )
                    )
                }
            }
            // all programs with scrollable live time
            ProgramsScrollableView(value)
        }
    }
}

// region private
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ProgramsScrollableView(model: WatchHubScheduleLiveGridViewModel) {
    val programsState = model.programs.observeAsState()
    val unitSpan = gridSpanUnit.toPx()
    val coroutineScope = rememberCoroutineScope()
    val timeLazyListState = rememberLazyListState()

    val programsLazyListStates = rememberProgramsLazyListStates(
        timeLazyListState,
        programsState.value.elements
    )
    // The delta is reported as fully consumed straight away, while the actual scrolling runs later
    // in a coroutine; the fling logic therefore never sees an edge.
    val scrollableState = rememberScrollableState {
        // The time row and every program row get the same pixel delta so that their columns stay
        // lined up.
        scrollPrograms(coroutineScope, timeLazyListState, programsLazyListStates, it)
        it
    }

    // Restarts when the program list changes, so the grid jumps back to the selected time each
    // time new programs arrive.
    LaunchedEffect(programsState.value.elements) {
        // move the grid to the selected time
        launch {
            // The gap between the selected and the first visible time cell, in spans; e.g.
            // selected 5 with first visible 2 gives 90 spans, turned into pixels by unitSpan.
            val deltaSpan = (getSelectedIndex(model) - timeLazyListState.firstVisibleItemIndex) * cellKeyOffset
            scrollableState.scrollBy(deltaSpan * unitSpan)
        }

        // report the visible time once scrolling settles
        launch {
            snapshotFlow { timeLazyListState.isScrollInProgress }
                .filter { !it }
                .collect {
                    // The cast succeeds only when selectedTimeIndex is really a MutableStateFlow;
                    // otherwise nothing is written.
                    @Suppress("UNCHECKED_CAST")
                    (model.selectedTimeIndex as? MutableStateFlow<Int>)?.value =
                        timeLazyListState.firstVisibleItemIndex
                }
        }
    }

    // Snapping follows the time row's items, so a fling stops on a time cell boundary.
    val flingBehavior = rememberSnapFlingBehavior(
        remember(timeLazyListState) {
            InversedSnapLayoutInfoProvider(timeLazyListState)
        }
    )

    Column(
        modifier = Modifier
            .scrollable(
                scrollableState,
                Orientation.Horizontal,
                flingBehavior = flingBehavior
            )
            .programsScrollModifier(model, timeLazyListState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val timesState = model.times.observeAsState()

        // time row
        LazyRow(state = timeLazyListState, userScrollEnabled = false) {
            itemsIndexed(
                items = timesState.value.elements,
                key = { _, item -> item.identifier }
            ) { _, item ->
                ScheduleTimeCell(item)
            }
        }

        // programs rows
        programsState.value.elements.forEachIndexed { index, program ->
            val programLazyListState = programsLazyListStates[index]
            val showState = program.shows.observeAsState()
            LazyRow(state = programLazyListState, userScrollEnabled = false) {
                itemsIndexed(
                    items = showState.value.elements,
                    key = { _, item -> item.identifier }
                ) { itemIndex, item ->
                    ScheduleItemCell(
                        model = item,
                        i = itemIndex,
                        state = programLazyListState
                    )
                }
            }
        }
    }
}

private fun scrollPrograms(
    coroutineScope: CoroutineScope,
    state: LazyListState,
    list: List<LazyListState>,
    deltaX: Float
) {
    // Each scrollBy suspends, so the time row moves first and the program rows follow one after
    // another in list order.
    coroutineScope.launch {
        state.scrollBy(deltaX)
        list.forEach {
            it.scrollBy(deltaX)
        }
    }
}

// positions each program row at the span matching the first visible time cell
@Composable
private fun rememberProgramsLazyListStates(
    state: LazyListState,
    list: List<WatchHubProgramViewModel>
): List<LazyListState> {
    val unitSpan = gridSpanUnit.toPx()
    // Keyed on the program list only, so new states are built just when the programs change, taken
    // from the time row's position at that moment; later scrolling is applied by scrollPrograms.
    return remember(list) {
        // A time cell covers cellKeyOffset spans, so this is the span at the left edge of the
        // first visible time cell; e.g. index 3 gives 90 spans.
        val totalSpan = state.firstVisibleItemIndex * cellKeyOffset
        list.map { program ->
            var offsetValue = state.firstVisibleItemScrollOffset
            var currentTotalSpan = 0
            var index = 0
            for (showItem in program.shows.elements) {
                // A show is chosen only when it ends past totalSpan, so a show ending exactly at
                // that span is skipped and the next one is used.
                if (showItem.span + currentTotalSpan > totalSpan) {
                    // The row starts at the show straddling that span, pushed in by the spans
                    // already passed plus the time row's pixel offset; e.g. a show starting at
                    // span 80 with totalSpan 90 and 4.8dp units adds 48dp in pixels.
                    offsetValue += ((totalSpan - currentTotalSpan) * unitSpan).roundToInt()
                    break
                }
                currentTotalSpan += showItem.span
                index += 1
            }
            // If the shows never reach totalSpan, index equals the show count and the offset is
            // only the time row's offset.
            LazyListState(index, offsetValue)
        }
    }
}

/**
 * Draws a background split into left and right areas of different colors,
 * with the left area having proportional width based on the ratio.
 *
 * @param firstColor The color of the left area.
 * @param secondColor The color of the right area.
 * @param ratio The ratio of the left area's width to the entire view's width.
 * @return The modified [Modifier] with the new background.
 */
internal fun Modifier.splitBackground(
    firstColor: Color,
    secondColor: Color,
    ratio: Float
) = then(
    Modifier.drawWithCache {
        // Calculate bounds for the left and right areas
        val leftBound = Offset(0f, 0f)
        // With ratio 0.25 on a 400px wide view, the left area is 100px and the right one starts at
        // 100px and is 300px wide.
        val rightBound = Offset(size.width * ratio, 0f)
        val leftSize = Size(size.width * ratio, size.height)
        val rightSize = Size(size.width * (1 - ratio), size.height)

        // Both rectangles are drawn before drawContent, so they sit behind the cells.
        onDrawWithContent {
            // Draw the left area
            drawRect(
                color = firstColor,
                topLeft = leftBound,
                size = leftSize
            )

            // Draw the right area
            drawRect(
                color = secondColor,
                topLeft = rightBound,
                size = rightSize
            )

            // Draw the content of the composable
            drawContent()
        }
    }
)

@Composable
private fun rememberFirstItemPaddingStart(state: LazyListState, i: Int): State<Int> =
    remember(state) {
        derivedStateOf {
            // Only the cell that is first visible gets a start padding equal to how far it is
            // scrolled off screen, which keeps its text in view; other cells get 0.
            firstItemPaddingStart(state, i)
        }
    }

private fun firstItemPaddingStart(state: LazyListState, i: Int): Int =
    if (state.firstVisibleItemIndex == i) {
        state.firstVisibleItemScrollOffset
    } else {
        0
    }

private fun getSelectedIndex(model: WatchHubScheduleLiveGridViewModel): Int = model.selectedTimeIndex.value

private fun Modifier.programsScrollModifier(
    viewModel: WatchHubScheduleLiveGridViewModel,
    timeLazyListState: LazyListState
): Modifier = composed {
    // shades the part of the time range already scrolled past
    val timesCount = viewModel.times.observeAsState().value.elements.size
    val ratio by remember(timeLazyListState, timesCount) {
        derivedStateOf {
            // With no time cells the ratio is 0 so the whole background takes the second color;
            // e.g. the 4th of 12 time cells first visible gives a ratio of 0.25.
            if (timesCount == 0) 0f else timeLazyListState.firstVisibleItemIndex.toFloat() / timesCount
        }
    }
    splitBackground(
        SportsTheme.colors.secondaryBackgroundColor,
        SportsTheme.colors.primaryBackgroundColor,
        ratio
    )
}

// region shows cells
@Composable
@Suppress("detekt.LongParameterList")
internal fun ScheduleItemCell(
    model: IdentifiableGridSpanViewModel,
    i: Int,
    state: LazyListState,
    modifier: Modifier = Modifier
) {
    when (model) {
        is WatchHubBlankShowItemViewModel -> ScheduleBlankItemCell(model, modifier)
        is WatchHubShowItemViewModel -> ScheduleShowItemCell(model, i, state, modifier)
        is WatchHubErrorShowItemViewModel -> ScheduleErrorItemCell(model, i, state, modifier)
        is WatchHubPendingShowItemViewModel -> SchedulePendingItemCell(model, modifier)
        else -> Unit
    }
}

@Composable
@Suppress("detekt.LongParameterList")
private fun ScheduleShowItemCell(
    model: WatchHubShowItemViewModel,
    i: Int,
    state: LazyListState,
    modifier: Modifier = Modifier
) {
    with(model.observeAsState()) {
        val paddingValue = rememberFirstItemPaddingStart(state, i)
        val cellModifier = modifier
            .width(gridSpanUnit * value.span)
            .height(cellHeight)
            .background(value.style.backgroundColor())
        Row(
            modifier = (value.actionBlock?.let { actionBlock -> cellModifier.clickable { actionBlock() } } ?: cellModifier)
                .border(
                    SportsTheme.colors.tertiaryBorderColor,
                    right = borderWidth,
                    bottom = borderWidth
                )
                .padding(8.dp)
                .padding(
                    start = with(LocalDensity.current) { paddingValue.value.toDp() }
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val isHidden by value.playIcon.observeAsState(VMDImageViewModel::isHidden)
            if (!isHidden) {
                VMDImage(
                    viewModel = value.playIcon,
                    modifier = Modifier
                        .padding(end = 6.dp)
                        .size(18.dp),
                    colorFilter = ColorFilter.tint(SportsTheme.colors.tertiaryImageTintColor)
                )
            }

            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(start = if (isHidden) 16.dp else 0.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                VMDText(
                    viewModel = value.name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = SportsTheme.colors.primaryTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                VMDText(
                    viewModel = value.duration,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = SportsTheme.colors.watchHubSecondaryTextColor,
                        fontSize = 12.sp
                    )
                )
            }
        }
    }
}

@Composable
private fun ScheduleBlankItemCell(
    model: WatchHubBlankShowItemViewModel,
    modifier: Modifier = Modifier
) {
    with(model.observeAsState()) {
        Box(
            modifier = modifier
                .width(gridSpanUnit * value.span)
                .height(cellHeight)
                .background(SportsTheme.colors.secondaryBackgroundColor)
                .border(
                    SportsTheme.colors.quaternaryBorderColor,
                    right = borderWidth,
                    bottom = borderWidth
                )
        )
    }
}

@Composable
private fun ScheduleErrorItemCell(
    model: WatchHubErrorShowItemViewModel,
    i: Int,
    state: LazyListState,
    modifier: Modifier = Modifier
) {
    with(model.observeAsState()) {
        Box(
            modifier = modifier
                .width(gridSpanUnit * value.span)
                .height(cellHeight)
                .background(SportsTheme.colors.primaryBackgroundColor)
                .border(
                    SportsTheme.colors.tertiaryBorderColor,
                    right = borderWidth,
                    bottom = borderWidth
                )
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            val paddingValue = rememberFirstItemPaddingStart(state, i)
            VMDText(
                viewModel = value.text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = with(LocalDensity.current) { paddingValue.value.toDp() }
                    ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(
                    color = SportsTheme.colors.primaryTextColor,
                    fontSize = 14.sp
                )
            )
        }
    }
}

@Composable
private fun SchedulePendingItemCell(
    model: WatchHubPendingShowItemViewModel,
    modifier: Modifier = Modifier
) {
    with(model.observeAsState()) {
        Box(
            modifier = modifier
                .width(gridSpanUnit * value.span)
                .height(cellHeight)
                .background(SportsTheme.colors.primaryBackgroundColor)
                .border(
                    SportsTheme.colors.tertiaryBorderColor,
                    right = borderWidth,
                    bottom = borderWidth
                )
        )
    }
}
// endregion

// region livebutton
@Composable
private fun LiveCell(model: WatchHubLiveButtonViewModel, modifier: Modifier = Modifier) {
    with(model.observeAsState()) {
        Column(
            modifier = modifier
                .background(value.style.backgroundColor())
                .clickable {
                    // The click always runs the action, whatever the current style is.
                    value.actionBlock.invoke()
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val color = value.style.onBackgroundColor()
            VMDImage(
                viewModel = value.image,
                colorFilter = ColorFilter.tint(color)
            )
            VMDText(
                modifier = Modifier.padding(top = 6.dp),
                viewModel = value.text,
                style = TextStyle(color = color, fontSize = 8.sp)
            )
        }
    }
}
//endregion

// region style-to-color
@Composable
private fun WatchHubLiveButtonViewModel.Style.backgroundColor(): Color =
    when (this) {
        WatchHubLiveButtonViewModel.Style.PAST, WatchHubLiveButtonViewModel.Style.LIVE -> {
            SportsTheme.colors.primaryBackgroundColor
        }

        WatchHubLiveButtonViewModel.Style.FUTURE -> {
            SportsTheme.colors.primaryBackgroundColor
        }
    }

@Composable
private fun WatchHubShowItemViewModel.Style.backgroundColor(): Color =
    when (this) {
        WatchHubShowItemViewModel.Style.LIVE -> {
            SportsTheme.colors.highlightedBackgroundColor
        }
        WatchHubShowItemViewModel.Style.DARK -> {
            SportsTheme.colors.primaryBackgroundColor
        }
    }

@Composable
private fun WatchHubLiveButtonViewModel.Style.onBackgroundColor(): Color =
    when (this) {
        WatchHubLiveButtonViewModel.Style.FUTURE, WatchHubLiveButtonViewModel.Style.PAST -> {
            SportsTheme.colors.tertiaryTextColor
        }

        WatchHubLiveButtonViewModel.Style.LIVE -> {
            SportsTheme.colors.brandRedTextColor
        }
    }
//endregion

// region channel
@Composable
private fun ChannelCell(model: WatchHubScheduleChannelItemViewModel, modifier: Modifier = Modifier) {
    with(model.observeAsState()) {
        VMDIconButton(modifier, value.button) {
            VMDImage(viewModel = image)
        }
    }
}
//endregion

// region times
@Composable
internal fun ScheduleTimeCell(model: WatchHubScheduleTimeViewModel, modifier: Modifier = Modifier) {
    with(model.observeAsState()) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            VMDText(
                viewModel = value.time,
                style = TextStyle(
                    color = SportsTheme.colors.primaryTextColor,
                    fontSize = 16.sp
                )
            )
        }
    }
}
//endregion

// endregion
