package com.evtara.media.articles.usecase

interface AcHtmlEmbedUseCase {
    fun html(
        htmlContent: String,
        isDark: Boolean,
        addCss: Boolean
    ): String
}
