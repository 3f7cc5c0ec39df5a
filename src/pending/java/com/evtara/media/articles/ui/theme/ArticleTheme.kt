package com.evtara.media.articles.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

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
        get() = localArticleColors.current

    /**
     * Retrieves the current [ArticleTypography] at the call site's position in the hierarchy.
     */
    public val typography: ArticleTypography
        @Composable
        @ReadOnlyComposable
        get() = localArticleTypography.current

    /**
     * Retrieves the current [ArticleDimensions] at the call site's position in the hierarchy.
     */
    public val dimensions: ArticleDimensions
        @Composable
        @ReadOnlyComposable
        get() = localArticleDimensions.current

}
