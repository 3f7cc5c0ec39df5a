package com.evtara.media.articles.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Builds an ArticleDimensions with the article defaults; callers override only the fields they
 * need.
 */
@Suppress("LongParameterList")
public fun articleDimensions(
    horizontalMargin: Dp = 24.dp,
    tablet10InchesPortrait: Dp = 720.dp,
    tablet10InchesLandscape: Dp = 1024.dp,
    carouselAspectRatio: Float = 16f/9f,
    carouselMaxHeightRatio: Float = 0.45f,
    carouselOffset: Dp = (-8).dp,
    contentRoundedCorners: Dp = 8.dp,
    pageIndicatorSize: Dp = 8.dp,
    pageIndicatorSpacing: Dp = 8.dp,
    pageIndicatorPaddingTop: Dp = 12.dp,
    titlePaddingTop: Dp = 16.dp,
    videoPlayListHeight: Dp = 76.dp,
    contentMaxWidth: Dp = 820.dp,
    paragraphSpacing: Dp = 48.dp,
    tableMaxColumnWidth: Dp = 200.dp
): ArticleDimensions {
    // Positional call whose order differs from the parameter list: carouselOffset comes before the
    // two carousel ratios here, so any reordering must match the ArticleDimensions constructor.
    return ArticleDimensions(
        horizontalMargin,
        tablet10InchesPortrait,
        tablet10InchesLandscape,
        carouselOffset,
        carouselAspectRatio,
        carouselMaxHeightRatio,
        contentRoundedCorners,
        pageIndicatorSize,
        pageIndicatorSpacing,
        pageIndicatorPaddingTop,
        titlePaddingTop,
        videoPlayListHeight,
        contentMaxWidth,
        paragraphSpacing,
        tableMaxColumnWidth,
    )
}

private fun defaultArticleDimensions(): ArticleDimensions = articleDimensions()

/**
 * Static local: nothing tracks reads, so providing a new value recomposes the whole subtree below
 * the provider. Without a provider, the defaults are used.
 */
public val localArticleDimensions: ProvidableCompositionLocal<ArticleDimensions> =
    staticCompositionLocalOf { defaultArticleDimensions() }

/**
 * Sizes the article screens read from ArticleTheme.dimensions.
 */
@Immutable
public class ArticleDimensions(
    public val horizontalMargin: Dp,
    public val tablet10InchesPortrait: Dp,
    public val tablet10InchesLandscape: Dp,
    public val carouselOffset: Dp,
    public val carouselAspectRatio: Float,
    public val carouselMaxHeightRatio: Float,
    public val contentRoundedCorners: Dp,
    public val pageIndicatorSize: Dp,
    public val pageIndicatorSpacing: Dp,
    public val pageIndicatorPaddingTop: Dp,
    public val titlePaddingTop: Dp,
    public val videoPlayListHeight: Dp,
    public val contentMaxWidth: Dp,
    public val paragraphSpacing: Dp,
    public val tableMaxColumnWidth: Dp,
)
