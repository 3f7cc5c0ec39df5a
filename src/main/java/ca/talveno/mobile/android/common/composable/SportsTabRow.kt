package ca.talveno.mobile.android.common.composable

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.ui.SportsTheme

/**
 * Draws a tab row with a red line and centred arrow under the selected tab, only when there are at
 * least two titles.
 */
@Composable
fun SportsTabRow(
    tabTitles: List<String>,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = SportsTheme.colors.primaryBackgroundColor,
    contentColor: Color = SportsTheme.colors.primaryTextColor,
    showPlaceholder: Boolean,
) {
    // A single tab or an empty list renders nothing at all, so no row and no indicator appear.
    if (tabTitles.size > 1) {
        TabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = modifier,
            containerColor = backgroundColor,
            contentColor = contentColor,
            indicator = { tabPositions ->
                RedArrowIndicator(
                    tabPositions = tabPositions,
                    selectedTabIndex = selectedTabIndex
                )
            },
            divider = {}
        ) {
            tabTitles.forEachIndexed { index, title ->
                Tab(
                    selected = selectedTabIndex == index,
                    onClick = { onTabSelected(index) },
                    text = {
                        Text(
                            text = title,
                            modifier = Modifier.loadingPlaceholder(isLoading = showPlaceholder),
                            color = SportsTheme.colors.primaryTextColor,
                            fontSize = 14.sp,
                            style = SportsTheme.typography.alternateMedium
                        )
                    },
                    selectedContentColor = SportsTheme.colors.primaryTextColor,
                    unselectedContentColor = SportsTheme.colors.primaryTextColor.copy(alpha = 0.7f)
                )
            }
        }
    }
}

@Composable
private fun RedArrowIndicator(
    tabPositions: List<TabPosition>,
    selectedTabIndex: Int,
    color: Color = SportsTheme.colors.brandRedColor
) {
    // Throws if selectedTabIndex is outside tabPositions; callers must keep it within 0 until
    // tabTitles.size.
    val tabPosition = tabPositions[selectedTabIndex]
    // The canvas is sized and moved to the selected tab's bounds, so drawing coordinates start at
    // that tab's left edge.
    val modifier = with(TabRowDefaults) { Modifier.fillMaxWidth().tabIndicatorOffset(tabPosition) }

    Canvas(modifier = modifier) {
        drawRedArrow(color)
    }
}

private fun DrawScope.drawRedArrow(color: Color) {
    val strokeHeight = 2.dp.toPx() // Thin line
    val arrowWidth = 12.dp.toPx()
    val arrowHeight = 6.dp.toPx()

    // Draw horizontal line
    drawRect(
        color = color,
        topLeft = Offset(0f, size.height - strokeHeight),
        size = Size(size.width, strokeHeight)
    )

    // Draw upward arrow
    val arrowTop = size.height - strokeHeight - arrowHeight // Top point of arrow
    // The arrow is centred on the tab: for a 100px wide tab and 12px arrow, left is 44 and right
    // is 56.
    val arrowLeft = (size.width / 2) - (arrowWidth / 2) // Left point of arrow
    val arrowRight = (size.width / 2) + (arrowWidth / 2) // Right point of arrow

    val path = Path().apply {
        // The base shares the line's top edge, so triangle and line join without a gap.
        moveTo(arrowLeft, size.height - strokeHeight) // Start at line position (left)
        lineTo(arrowRight, size.height - strokeHeight) // End at line position (right)
        lineTo(size.width / 2, arrowTop) // Draw up to arrow tip (center)
        close()
    }
    drawPath(path, color)
}
