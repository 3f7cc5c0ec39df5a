package com.evtara.media.articles.ui.theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Colors the article screens read from ArticleTheme.colors; primary is the brand accent.
 */
@Immutable
public class ArticleColorScheme(
    public val primary: Color,
    public val primaryBackground: Color,
    public val secondaryBackground: Color,
    public val darkBackground: Color,
    public val onDarkBackground: Color,
    public val primaryText: Color,
    public val linkText: Color,
    public val primaryShimmer: Color,
    public val primaryImageTintColor: Color,
    public val backgroundOnImage: Color,
    public val onBackgroundOnImage: Color,
    public val overlayBackgroundOnImage: Color,
    public val borderPrimary: Color,
    public val indicatorDisabled: Color,
    public val backgroundSnackbar: Color,
    public val highLightEmbedBackground: Color,
    public val highLightEmbedBorder: Color,
    public val evenRowBackground: Color,
    public val oddRowBackground: Color,
) {
    /**
     * The scrolled color equals the resting one, so the bar does not change color when content
     * scrolls under it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    public fun topAppBarColors(): TopAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = primaryBackground,
        scrolledContainerColor = primaryBackground,
        navigationIconContentColor = primaryText,
        titleContentColor = primaryText,
        actionIconContentColor = primaryText,
    )
}

/**
 * Light scheme. Only primary can be changed, e.g. to a host brand color.
 */
@Composable
public fun articleLightColorScheme(primary: Color = Color.Brand): ArticleColorScheme = ArticleColorScheme(
    primary = primary,
    primaryBackground = Color.White,
    secondaryBackground = Color.Gray100,
    darkBackground = Color.Black,
    onDarkBackground = Color.White,
    primaryText = Color.Gray800,
    linkText = Color.HyperLink,
    primaryShimmer = Color.Gray150,
    primaryImageTintColor = Color.Gray800,
    backgroundOnImage = Color.Black.copy(alpha = 0.6f),
    onBackgroundOnImage = Color.White,
    overlayBackgroundOnImage = Color.Gray32,
    borderPrimary = Color.Gray150,
    indicatorDisabled = Color.Gray150,
    backgroundSnackbar = Color.Gray100,
    highLightEmbedBackground = Color.Gray100,
    highLightEmbedBorder = Color.Gray150,
    evenRowBackground = Color.White,
    oddRowBackground = Color.Gray100,
)

/**
 * Backgrounds and text invert relative to the light scheme. darkBackground, onDarkBackground,
 * linkText, highLightEmbedBorder and the on-image colors are the same in both.
 */
@Composable
public fun articleDarkColorScheme(primary: Color = Color.Brand): ArticleColorScheme = ArticleColorScheme(
    primary = primary,
    primaryBackground = Color.Black,
    secondaryBackground = Color.Gray800,
    darkBackground = Color.Black,
    onDarkBackground = Color.White,
    primaryText = Color.White,
    linkText = Color.HyperLink,
    primaryShimmer = Color.Gray800,
    primaryImageTintColor = Color.White,
    backgroundOnImage = Color.Black.copy(alpha = 0.6f),
    onBackgroundOnImage = Color.White,
    overlayBackgroundOnImage = Color.Gray32,
    borderPrimary = Color.Gray800,
    indicatorDisabled = Color.Gray800,
    backgroundSnackbar = Color.Gray800,
    highLightEmbedBackground = Color.Gray800,
    highLightEmbedBorder = Color.Gray150,
    evenRowBackground = Color.Black,
    oddRowBackground = Color.Gray800,
)

/** Provided by ArticleTheme; reading it outside one fails. */
public val LocalArticleColors: ProvidableCompositionLocal<ArticleColorScheme> =
    staticCompositionLocalOf { error("ArticleTheme.colors read outside an ArticleTheme") }
