package ca.talveno.mobile.android.common.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ca.talveno.mobile.android.ui.SportsTheme

@Composable
fun HorizontalPagerDots(pagerState: PagerState, modifier: Modifier = Modifier) {
    // With zero or one page nothing is drawn at all, so a single-page pager shows no indicator and
    // takes no space.
    if (pagerState.pageCount > 1) {
        Row(
            modifier = modifier.padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top)
        {
            // One dot per page, indexed 0 to pageCount - 1, so index i matches
            // pagerState.currentPage directly.
            for (i in 0 until pagerState.pageCount) {
                val isCurrent: Boolean = pagerState.currentPage == i
                val backgroundColor = if (isCurrent) SportsTheme.colors.brandRedColor else SportsTheme.colors.primaryBackgroundColor
                val borderColor: Color = if (isCurrent) SportsTheme.colors.brandRedColor else SportsTheme.colors.secondaryBorderColor
                // Clip comes before border and background so both are drawn inside the circle;
                // padding first keeps 2dp around each 8dp dot.
                Box(
                    modifier = Modifier
                        .padding(2.dp)
                        .clip(CircleShape)
                        .border(1.dp, borderColor, CircleShape)
                        .background(backgroundColor)
                        .size(8.dp)
                )
            }
        }
    }
}
