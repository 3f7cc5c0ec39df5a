package com.evtara.media.articles.usecase

/**
 * Returns the theme's stylesheet, or null when none is configured.
 */
interface AcCssEmbedUseCase {
    fun getCss(isDark: Boolean): String?
}
