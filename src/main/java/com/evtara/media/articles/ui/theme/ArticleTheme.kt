package com.evtara.media.articles.ui.theme

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import com.valentinilk.shimmer.LocalShimmerTheme
import com.valentinilk.shimmer.ShimmerTheme


/**
 * Entry point for the article theme values, resolved from the composition locals nearest the
 * caller.
 */
public object ArticleTheme {
    /**
     * Retrieves the current [ArticleColorScheme] at the call site's position in the hierarchy.
     */
    public val colors: ArticleColorScheme
        /**
         * ReadOnlyComposable lets the getter be called in composition without creating a group; it
         * only reads a local.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalArticleColors.current

    /**
     * Retrieves the current [ArticleTypography] at the call site's position in the hierarchy.
     */
    public val typography: ArticleTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalArticleTypography.current

    /**
     * Retrieves the current [ArticleDimensions] at the call site's position in the hierarchy.
     */
    public val dimensions: ArticleDimensions
        @Composable
        @ReadOnlyComposable
        get() = localArticleDimensions.current

}

@Composable
fun ArticleTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    lightColors: ArticleColorScheme = articleLightColorScheme(),
    darkColors: ArticleColorScheme = articleDarkColorScheme(),
    shimmerTheme: ShimmerTheme = articleShimmerTheme(),
    typography: ArticleTypography = articleTypography(),
    dimensions: ArticleDimensions = articleDimensions(),
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) {
        darkColors
    } else {
        lightColors
    }
    // Only primary and background are copied into the Material scheme; other Material colors keep
    // their defaults.
    val colorScheme = if (darkTheme) {
        darkColorScheme(
            primary = colors.primary,
            background = colors.primaryBackground,
        )
    } else {
        lightColorScheme(
            primary = colors.primary,
            background = colors.primaryBackground,
        )
    }

    val view = LocalView.current

    // Layout previews run in edit mode, where the context is not an Activity, so the window cast
    // and status bar update are skipped there.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition, so the status bar icons follow
        // darkTheme when it changes.
        SideEffect {
            val window = (view.context as Activity).window
            // Light status bar icons are dark, which keeps them readable on a light background.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !darkTheme
        }
    }

    // Nested ArticleTheme calls override these locals for their own subtree only.
    CompositionLocalProvider(
        LocalArticleColors provides colors,
        LocalArticleTypography provides typography,
        localArticleDimensions provides dimensions,
        LocalShimmerTheme provides shimmerTheme
    ) {
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}
