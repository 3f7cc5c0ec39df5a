package com.evtara.media.articles.viewmodel.content

import com.evtara.media.articles.usecase.ArticleViewData
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

class AcQuoteEmbedBodyContentViewModelImpl(
    quoteEmbed: ArticleViewData.BodyContent.QuoteEmbed,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), AcBodyContentViewModel.QuoteEmbed {

    private val quoteEmbedData = quoteEmbed

    /**
     * Quotes are each followed by a blank line, then the source; with no quotes, content is just
     * "- source".
     */
    override val content: String = StringBuilder().apply {
        for (quote in quoteEmbed.quotes) {
            append(quote)
            append("\n\n")
        }
    }.append("- ${quoteEmbedData.source}").toString()

    /**
     * Identical quote text and source produce the same identifier.
     */
    override val identifier: String = content
}
