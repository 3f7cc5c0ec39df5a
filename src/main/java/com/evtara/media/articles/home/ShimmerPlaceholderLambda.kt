package com.evtara.media.articles.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evtara.media.articles.ui.theme.ArticleTheme
import com.valentinilk.shimmer.shimmer

internal class ShimmerPlaceholderLambda {

    companion object {
        val instance = ShimmerPlaceholderLambda()
    }

    @Composable
    fun render() {
        // This is a fixed 168 by 24 dp bar. The background is applied before shimmer, so the
        // shimmer animates over the filled color.
        Box(
            modifier = Modifier
                .size(168.dp, 24.dp)
                .background(ArticleTheme.colors.primaryShimmer)
                .shimmer()
        )
    }
}
