package ca.talveno.mobile.android.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.advancedbetting.AdvancedBettingTile
import ca.talveno.mobile.android.extensions.backgroundColorFromTextStyle
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.components.vmd.ButtonType
import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableButtonViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableContent
import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableImageViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableTextViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.VMDStylizedTextPairContent
import com.evtara.media.sdk.viewmodel.components.vmd.VMDTextImageDescriptorPairContent
import com.evtara.media.sdk.viewmodel.components.vmd.sportstable.SportsTableRowViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.sportstable.SportsTableViewModel
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BettingTileTextStyle
import com.evtara.media.sdk.viewmodel.widgets.previousmatchups.VMDStylizedTextContent
import com.evtara.media.sdk.viewmodel.widgets.previousmatchups.VMDStylizedTextWithTextContent
import com.dralanor.coffeeshop.extensions.pxToDp
import ca.zenvazo.jasper.common.utils.pxToDp as pxToDpJasper
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.textStyle
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDLazyRowIndexed
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.LocalImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent

@Suppress("UNCHECKED_CAST")
@Composable
fun SportsTableView(
    modifier: Modifier,
    sportsTableViewModel: SportsTableViewModel,
    isLoading: Boolean,
    columnWeights: Map<Int, Float>? = null,
) {
    // ViewModel
    val tableRows: VMDListViewModel<SportsTableRowViewModel> by sportsTableViewModel.tableRows.observeAsState()
    val columnTitles: VMDListViewModel<SportsIdentifiableTextViewModel> by sportsTableViewModel.columnTitles.observeAsState()

    // Shared by all column headers. Each header writes its measured height and uses the stored
    // value as its minimum height, so headers of different text lengths line up.
    val headerHeight = remember { mutableIntStateOf(0) }
    // One height slot per row, sized from the row count seen on first composition; rows added
    // later get their slot from onRowSizeChanged, which grows the list as needed.
    val rowHeights = remember { mutableStateOf((0 until tableRows.elements.size).map { 0 }) }

    // Heights only grow. A cell reporting a taller size raises its row's minimum, and all columns
    // read that minimum, so every cell in a row ends up as tall as the tallest one. A shorter
    // report is ignored, so a row never shrinks back while this state lives.
    val onRowSizeChanged = { intSize: IntSize, index: Int ->
        if (index >= rowHeights.value.size || rowHeights.value[index] < intSize.height) {
            // A new list is assigned instead of mutating in place so the state change is observed
            // and the columns recompose with the new minimum.
            val tempList = rowHeights.value.toMutableList()
            while (tempList.size <= index) tempList.add(0)
            tempList[index] = intSize.height
            rowHeights.value = tempList
        }
    }

    BoxWithConstraints(modifier) {
        val density = LocalDensity.current
        // Measured width of each column, keyed by the column title identifier and stored in dp
        // units. It decides whether columns get fixed weighted widths or size to their content.
        val columnTextSizes = remember { mutableStateOf(mapOf<String, Int>()) }
        val maxContentWidth = constraints.maxWidth

        fun getMaxWidthFromState(intState: MutableIntState): Int {
            return intState.value
        }

        fun updateMaxWidth(intState: MutableIntState, size: IntSize) {
            intState.value = size.width
        }

        // The write is skipped when the height is unchanged, which avoids needless state writes
        // from every header's size callback.
        fun updateMaxHeight(intState: MutableIntState, size: IntSize) {
            if (size.height != intState.value) {
                intState.value = size.height
            }
        }

        // The measurements are dropped whenever the rows or titles change, so widths from stale
        // content do not decide the layout of new content.
        LaunchedEffect(tableRows, columnTitles) {
            columnTextSizes.value = emptyMap()
        }

        VMDLazyRowIndexed(
            modifier = Modifier
                .fillMaxWidth(),
            viewModel = sportsTableViewModel.columnTitles,
            horizontalArrangement = Arrangement.Center
        ) { index, columnTitleViewModel ->
            val maxWidth = remember { mutableIntStateOf(0) }
            Column(
                modifier = remember(columnTitles, columnTextSizes.value) {
                    // Weighted widths are used when every column has been measured, the map is not
                    // empty and the measured total is under the available width. They are also
                    // used when all measured widths are equal, which includes an empty map,
                    // because all on an empty collection is true. Otherwise each column takes its
                    // intrinsic maximum width.
                    if ((columnTextSizes.value.values.sum() < maxContentWidth.pxToDpJasper &&
                                columnTextSizes.value.size == columnTitles.elements.size &&
                                columnTextSizes.value.isNotEmpty()) ||
                        (columnTextSizes.value.values.all { it == columnTextSizes.value.values.firstOrNull() })
                    ) {
                        Modifier
                            .width((maxContentWidth.times(columnWeights?.get(index) ?: (1f / columnTitles.elements.size))).toInt().pxToDp.dp)
                    } else {
                        Modifier
                            .width(IntrinsicSize.Max)
                    }
                }
                    .onSizeChanged { intSize -> updateMaxWidth(maxWidth, intSize) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .background(SportsTheme.colors.primaryBackgroundColor)
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    VMDText(
                        modifier = Modifier
                            .withLoadingPlaceholder(isLoading)
                            .defaultMinSize(minHeight = with(density) { headerHeight.value.toDp() })
                            .onSizeChanged { intSize -> updateMaxHeight(headerHeight, intSize) },
                        viewModel = columnTitleViewModel,
                        color = SportsTheme.colors.primaryTextColor,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        style = SportsTheme.typography.primaryBold,
                    )
                }
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(2.dp)
                        .background(SportsTheme.colors.brandRedColor)
                )
                // The whole table is laid out column by column. Each column draws its header and
                // then one cell per row, so rows line up across columns only through the shared
                // rowHeights.
                tableRows.elements.forEachIndexed { rowNumber, row ->
                    val backgroundColor = if (rowNumber % 2 == 0) {
                        SportsTheme.colors.primaryBackgroundColor
                    } else {
                        SportsTheme.colors.secondaryBackgroundColor
                    }
                    Box(
                        modifier = Modifier
                            .background(backgroundColor)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        TableElementView(row, index, isLoading, rowNumber, rowHeights.value, onRowSizeChanged, Modifier.fillMaxWidth())
                    }
                }
            }

            // Keyed on the measured width, so each new measurement of this column is merged into
            // columnTextSizes under its title identifier. That in turn can switch the width mode
            // on the next pass.
            LaunchedEffect(getMaxWidthFromState(maxWidth)) {
                columnTextSizes.value += mapOf(
                    columnTitleViewModel.identifier to getMaxWidthFromState(maxWidth).pxToDpJasper
                )
            }
        }
    }
}

@Composable
private fun TableElementView(row: SportsTableRowViewModel, columnIndex: Int, isLoading: Boolean, rowNumber: Int, rowHeights: List<Int>, onRowSizeChanged: (IntSize, Int) -> Unit, modifier: Modifier = Modifier) {
    val items: VMDListViewModel<SportsIdentifiableContent> by row.items.observeAsState()
    // The cell is looked up by column index, so every row must have at least as many items as
    // there are column titles.
    val viewModel = items.elements[columnIndex]
    when (viewModel) {
        is SportsIdentifiableImageViewModel -> {
            VMDImage(
                viewModel = viewModel,
                modifier = modifier
                    .withLoadingPlaceholder(isLoading)
                    .matchRowHeight(rowNumber, rowHeights, onRowSizeChanged)
            )
        }
        is SportsIdentifiableTextViewModel -> {
            Box(
                modifier = modifier
                    .withLoadingPlaceholder(isLoading)
                    .matchRowHeight(rowNumber, rowHeights, onRowSizeChanged),
                contentAlignment = Alignment.Center
            ) {
                VMDText(
                    viewModel = viewModel,
                    color = SportsTheme.colors.primaryTextColor,
                    fontSize = 12.sp,
                    fontWeight = if (row.selected) FontWeight.Bold else null,
                    style = SportsTheme.typography.primary
                )
            }
        }
        is SportsIdentifiableButtonViewModel<*> -> {
            VMDButton(
                modifier = modifier
                    .withLoadingPlaceholder(isLoading)
                    .matchRowHeight(rowNumber, rowHeights, onRowSizeChanged),
                viewModel = viewModel
            ) { buttonViewModel ->
                when (buttonViewModel) {
                    is VMDStylizedTextContent -> {
                        Text(
                            text = buttonViewModel.text,
                            style = buttonViewModel.style.textStyle() ?: LocalTextStyle.current,
                            fontWeight = if (row.selected) FontWeight.Bold else null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(buttonViewModel.style.backgroundColorFromTextStyle(), shape = RoundedCornerShape(8.dp))
                                .padding(horizontal = 2.dp, vertical = 4.dp)
                        )
                    }
                    is VMDStylizedTextWithTextContent -> {
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = buttonViewModel.stylizedTextContent.text,
                                textAlign = TextAlign.Center,
                                style = buttonViewModel.stylizedTextContent.style.textStyle() ?: LocalTextStyle.current,
                                modifier = Modifier
                                    .background(
                                        color = buttonViewModel.stylizedTextContent.style.backgroundColorFromTextStyle(),
                                        shape = CircleShape
                                    )
                                    .defaultMinSize(minWidth = 24.dp)
                                    .padding(
                                        vertical = 2.dp,
                                        horizontal = 4.dp
                                    )
                            )

                            Spacer(modifier = Modifier.width(16.dp))

                            Text(
                                text = buttonViewModel.text,
                                color = SportsTheme.colors.primaryTextColor,
                                fontSize = 12.sp,
                                style = SportsTheme.typography.primary,
                                fontWeight = if (row.selected) FontWeight.Bold else null
                            )
                        }
                    }
                    is VMDTextImageDescriptorPairContent -> {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 12.dp)
                        ) {
                            VMDImage(
                                viewModel = buttonViewModel.image,
                                modifier = Modifier
                                    .size(26.dp)
                            )
                            Text(
                                text = buttonViewModel.text,
                                color = SportsTheme.colors.primaryTextColor,
                                fontSize = 12.sp,
                                style = SportsTheme.typography.primary,
                                fontWeight = if (row.selected) FontWeight.Bold else null
                            )
                        }
                    }
                    is VMDTextImagePairContent -> {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            LocalImage(buttonViewModel.image)
                            Text(
                                text = buttonViewModel.text,
                                color = SportsTheme.colors.primaryTextColor,
                                fontSize = 12.sp,
                                style = SportsTheme.typography.primary
                            )
                        }
                    }
                    is VMDStylizedTextPairContent<*> -> {
                        // A stylized text pair is drawn only for AdvancedBetting buttons. Default
                        // buttons draw nothing.
                        when (viewModel.buttonType) {
                            ButtonType.AdvancedBetting -> {
                                // A new button view model is built with the same content and
                                // identity so that AdvancedBettingTile gets a
                                // BettingTileTextStyle. The cast fails at runtime if the style is
                                // any other type.
                                AdvancedBettingTile(
                                    viewModel = SportsIdentifiableButtonViewModel(
                                        content = VMDStylizedTextPairContent(
                                            textPair = buttonViewModel.textPair,
                                            style = buttonViewModel.style as BettingTileTextStyle
                                        ),
                                        identifier = viewModel.identifier,
                                        coroutineScope = viewModel.coroutineScope,
                                        buttonType = viewModel.buttonType
                                    ).apply {
                                        // The state and action are copied across so that taps and
                                        // the enabled, selected and hidden states behave as they
                                        // do on the source button.
                                        isEnabled = viewModel.isEnabled
                                        isSelected = viewModel.isSelected
                                        isHidden = viewModel.isHidden
                                        actionBlock = viewModel.actionBlock
                                    },
                                    enabled = isLoading,
                                    modifier = modifier.withLoadingPlaceholder(isLoading).wrapContentWidth(),
                                )
                            }
                            ButtonType.Default -> Unit
                        }
                    }
                    else -> Unit
                }
            }
        }
        else -> Unit
    }
}

@Composable
private fun Modifier.matchRowHeight(rowNumber: Int, rowHeights: List<Int>, onRowSizeChanged: (IntSize, Int) -> Unit): Modifier {
    return this then
            Modifier.defaultMinSize(
                minHeight = rowHeights.getOrNull(rowNumber)
                    ?.run {
                        with(LocalDensity.current) {
                            toDp()
                        }
                    } ?: Dp.Unspecified
            ).onSizeChanged { intSize -> onRowSizeChanged(intSize, rowNumber) }
}

/**
 * The vertical padding is applied before the placeholder, so it is part of the area the
 * placeholder covers, and it adds 12 dp to each cell's measured height.
 */
private fun Modifier.withLoadingPlaceholder(isLoading: Boolean) : Modifier {
    return this then
            Modifier
                .padding(vertical = 6.dp)
                .loadingPlaceholder(isLoading)
}
