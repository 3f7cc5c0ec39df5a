package com.evtara.media.articles.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.evtara.media.articles.ui.theme.ArticleTheme
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

/**
 * Placeholder layout shown while an article loads, mirroring the article page: hero image, page
 * dots, title, channel, date and body lines. Padding from values is applied to the outer column.
 */
@Composable
fun ArticleLoadingView(
    modifier: Modifier = Modifier,
    values: PaddingValues  = PaddingValues()
) {
    // One shimmer shared by every placeholder, with window bounds, so a single sweep runs across
    // all the boxes in step instead of each animating on its own.
    val shimmerInstance = rememberShimmer(shimmerBounds = ShimmerBounds.Window)
    // Children stack from the top in order; the content column below is positioned relative to the
    // image box.
    Column(
        modifier = modifier.padding(values),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Image Layout
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heroCarouselModifier()
                .background(color = ArticleTheme.colors.primaryBackground)
                .shimmer(customShimmer = shimmerInstance)
                .background(color = ArticleTheme.colors.primaryShimmer)
        )

        // Page Content
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = ArticleTheme.dimensions.carouselOffset)
                .background(
                    color = ArticleTheme.colors.primaryBackground,
                    shape = RoundedCornerShape(
                        topStart = ArticleTheme.dimensions.contentRoundedCorners,
                        topEnd = ArticleTheme.dimensions.contentRoundedCorners,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Caps the content width so lines stay readable on wide screens; the parent's
            // CenterHorizontally centres the capped column.
            Column(
                modifier = Modifier
                    .widthIn(max = ArticleTheme.dimensions.contentMaxWidth)
                    .padding(horizontal = ArticleTheme.dimensions.horizontalMargin),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Stands in for the carousel page indicator, with the dots centred and spaced
                // evenly.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = ArticleTheme.dimensions.pageIndicatorPaddingTop
                        ),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = ArticleTheme.dimensions.pageIndicatorSpacing,
                        alignment = Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.Top
                ) {
                    // Always five dots, whatever the number of carousel pages the loaded article
                    // later has.
                    repeat(5) {
                        // Clip comes first so both the shimmer and the fill are cut to a circle.
                        // The shimmer only animates what is drawn after it in the chain, so the
                        // fill must follow it.
                        Box(
                            modifier = Modifier
                                .clip(shape = CircleShape)
                                .shimmer(customShimmer = shimmerInstance)
                                .background(color = ArticleTheme.colors.primaryShimmer)
                                .size(ArticleTheme.dimensions.pageIndicatorSize)

                        )
                    }
                }

                // Title
                Box(
                    modifier = Modifier
                        .padding(top = ArticleTheme.dimensions.titlePaddingTop)
                        .fillMaxWidth()
                        .height(16.dp)
                        .shimmer(customShimmer = shimmerInstance)
                        .background(color = ArticleTheme.colors.primaryShimmer)
                )
                // Second title line, 8dp below the first, to suggest a two-line headline.
                Box(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                        .height(16.dp)
                        .shimmer(customShimmer = shimmerInstance)
                        .background(color = ArticleTheme.colors.primaryShimmer)
                )
                // Channel information
                Box(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .size(width = 104.dp, height = 24.dp)
                        .shimmer(customShimmer = shimmerInstance)
                        .background(color = ArticleTheme.colors.primaryShimmer)
                )
                // Date information
                Box(
                    modifier = Modifier
                        .padding(top = 20.dp, bottom = 16.dp)
                        .size(width = 128.dp, height = 8.dp)
                        .shimmer(customShimmer = shimmerInstance)
                        .background(color = ArticleTheme.colors.primaryShimmer)
                )
                // Content
                repeat(50) {
                    // A fixed fifty body lines, each 8dp tall with an 8dp gap, so the placeholder
                    // is about 800dp tall whatever the real article length.
                    Box(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth()
                            .height(8.dp)
                            .shimmer(customShimmer = shimmerInstance)
                            .background(color = ArticleTheme.colors.primaryShimmer)
                    )
                }

            }
        } // Page Content
    } // Main Layout (with carousel image)
}
