package com.evtara.media.articles.preview

import com.evtara.media.articles.usecase.AcCssEmbedUseCase

class AcCssEmbedUseCasePreview: AcCssEmbedUseCase {
    /**
     * Null means no CSS is injected in previews.
     */
    override fun getCss(isDark: Boolean): String? {
        return null
    }
}
