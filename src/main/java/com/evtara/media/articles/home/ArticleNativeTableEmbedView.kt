package com.evtara.media.articles.home

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evtara.media.articles.ui.theme.ArticleTheme
import com.evtara.media.articles.viewmodel.content.AcBodyContentViewModel
import com.dralanor.compose.utils.screenWidth

import de.charlex.compose.material3.HtmlText

import kotlin.math.max

@Composable
fun ArticleNativeTableEmbedView(
    tableEmbed: AcBodyContentViewModel.NativeTableEmbed,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(),
) {
    // On narrow screens the padding scrolls with the table; otherwise it stays outside the scroll area
    val isScreenNarrow = screenWidth() <
        ArticleTheme.dimensions.contentMaxWidth - ArticleTheme.dimensions.horizontalMargin * 2
    // The horizontal scroll gives cells unbounded width, so the column width cap set in
    // NativeTableElementView is what keeps a cell from growing past it.
    Column(
        modifier = (if (isScreenNarrow) modifier else modifier.padding(values))
            .horizontalScroll(rememberScrollState())
            .let { if (isScreenNarrow) it.padding(values) else it },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Remembered in the Column, so column widths persist across recompositions and are shared
        // by the header and all body rows. A width never shrinks while the map lives, even if the
        // content changes.
        val maxColumnWidth = remember { mutableStateMapOf<Int, Int>() }
        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .background(color = ArticleTheme.colors.primary),
        ) {
            tableEmbed.header.forEachIndexed { i, header ->
                header.NativeTableElementView(
                    forHeader = true,
                    modifier = Modifier.layout { measurable, constraints ->
                        measureHeaderCell(
                            index = i,
                            maxColumnWidth = maxColumnWidth,
                            measurable = measurable,
                            constraints = constraints,
                        )
                    }
                )
            }
        }
        // Rows may hold a different number of cells than the header, and each cell joins the width
        // of the column at its own index.
        tableEmbed.rows.forEachIndexed { i, row ->
            Row(
                verticalAlignment = Alignment.Top,
                modifier = Modifier.background(
                    if (i % 2 == 0) {
                        ArticleTheme.colors.evenRowBackground
                    } else {
                        ArticleTheme.colors.oddRowBackground
                    }
                )
            ) {
                row.forEachIndexed { j, column ->
                    column.NativeTableElementView(
                        forHeader = false,
                        modifier = Modifier.layout { measurable, constraints ->
                            measureBodyCell(
                                index = j,
                                maxColumnWidth = maxColumnWidth,
                                measurable = measurable,
                                constraints = constraints,
                            )
                        }
                    )
                }
            }
        }
    }
}

private fun MeasureScope.measureBodyCell(
    index: Int,
    maxColumnWidth: SnapshotStateMap<Int, Int>,
    measurable: Measurable,
    constraints: Constraints,
): MeasureResult = measureAndCacheColumnWidth(maxColumnWidth, measurable, constraints, index)

/**
 * Header and body cells use the same measurement, so the header row widens together with the body
 * columns.
 */
private fun MeasureScope.measureHeaderCell(
    index: Int,
    maxColumnWidth: SnapshotStateMap<Int, Int>,
    measurable: Measurable,
    constraints: Constraints,
): MeasureResult = measureAndCacheColumnWidth(maxColumnWidth, measurable, constraints, index)

/**
 * Cells of one column sit in different Rows, so they share a width through this map keyed by
 * column index. Each cell reports the widest width seen so far for its column, so a column only
 * ever grows, e.g. cells measured at 80 then 120 then 90 report 80, 120, 120. Writing to the state
 * map makes earlier, narrower cells re-measure and widen to match.
 */
private fun MeasureScope.measureAndCacheColumnWidth(
    maxColumnWidth: SnapshotStateMap<Int, Int>,
    measurable: Measurable,
    constraints: Constraints,
    index: Int
): MeasureResult {
    val placeable = measurable.measure(constraints)
    // Use memorized width, if any
    val currentWidth = maxColumnWidth[index] ?: 0
    val maxWidth = max(currentWidth, placeable.width)
    // Writing only on growth keeps a settled column from invalidating layout again on every pass.
    if (maxWidth > currentWidth) {
        maxColumnWidth[index] = maxWidth
    }
    // The content is measured at its own width but reports the column width, so a narrower cell is
    // placed at the start and leaves empty space after it.
    return layout(maxWidth, placeable.height) {
        placeable.placeRelative(0, 0)
    }
}

@Composable
private fun String.NativeTableElementView(
    forHeader: Boolean,
    modifier: Modifier = Modifier,
) {
    val fontStyle = if (forHeader) ArticleTheme.typography.primaryBold else ArticleTheme.typography.primary
    val fontColor = if (forHeader) ArticleTheme.colors.onDarkBackground else ArticleTheme.colors.primaryText
    HtmlText(
        text = this,
        modifier = modifier.padding(12.dp).widthIn(max = ArticleTheme.dimensions.tableMaxColumnWidth),
        color = fontColor,
        fontSize = 14.sp,
        style = fontStyle
    )
}
