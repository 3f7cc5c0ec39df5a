package com.evtara.media.articles.ui.components

import androidx.compose.foundation.background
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
import androidx.compose.ui.unit.dp
import com.evtara.media.articles.ui.theme.ArticleTheme

@Composable
public fun AcPagerCountView(pagerState: PagerState, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Draws one dot per page; zero pages draws nothing.
        repeat(pagerState.pageCount) { iteration ->
            val color = if (pagerState.currentPage == iteration) ArticleTheme.colors.primary else ArticleTheme.colors.indicatorDisabled
            // Padding comes before clip and background, so each dot fills 8dp with 2dp of
            // uncoloured space around it, spacing dots 12dp apart.
            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .clip(CircleShape)
                    .background(color)
                    .size(8.dp),
            )
        }
    }
}
