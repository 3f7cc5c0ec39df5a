package com.evtara.media.articles.preview

import com.evtara.media.articles.usecase.AcHtmlEmbedUseCase

class AcHtmlEmbedUseCasePreview: AcHtmlEmbedUseCase {
    override fun html(
        htmlContent: String,
        isDark: Boolean,
        addCss: Boolean,
    ): String {
        // trimIndent strips the blank first and last lines and common indentation, giving three
        // "name: value" lines that echo the arguments.
        return ("\n" +
                "        htmlContent: $htmlContent\n" +
                "        isDark: $isDark\n" +
                "        addCss: $addCss\n" +
                "        ").trimIndent()
    }
}
