package com.evtara.media.articles.preview

import com.evtara.media.articles.analytics.AcNoopAnalyticsReceiver
import com.evtara.media.articles.factories.AcNoopAcBodyWidgetViewModelFactory
import com.evtara.media.um.usecase.preview.TokenUseCasePreview

/**
 * Single holder of no-op and fixed-output fakes for previews; instances are created once when the
 * object is first accessed.
 */
internal object AcUseCaseFactoryPreview {
    internal val articleUseCasePreview = AcArticleUseCasePreview()
    internal val htmlEmbedUseCasePreview = AcHtmlEmbedUseCasePreview()
    internal val urlEmbedUseCasePreview = AcUrlEmbedUseCasePreview()
    internal val articleErrorUseCasePreview = AcArticleErrorUseCasePreview()
    internal val fontSizeUseCasePreview = AcFontSizeUseCasePreview()
    internal val cssEmbedUseCasePreview = AcCssEmbedUseCasePreview()
    internal val tokenUseCasePreview = TokenUseCasePreview()

    /**
     * No-op analytics and widget factories keep previews from sending events or building real
     * widgets.
     */
    internal val analyticsReceiver = AcNoopAnalyticsReceiver()
    internal val bodyWidgetViewModelFactory = AcNoopAcBodyWidgetViewModelFactory()

    internal val bookmarksUseCasePreview = AcBookmarksUseCasePreview()
}
