package com.evtara.media.articles.viewmodel.content

import com.evtara.media.articles.usecase.AcCssEmbedUseCase
import com.evtara.media.articles.usecase.ArticleViewData
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AcHtmlStatsTableContentViewModelImpl(
    coroutineScope: CoroutineScope,
    embedBody: ArticleViewData.BodyContent.StatsTableEmbed,
    isDark: Flow<Boolean>,
    cssEmbedUseCase: AcCssEmbedUseCase
) : VMDViewModelImpl(coroutineScope), AcBodyContentViewModel.StatsTableEmbed {

    /**
     * Identity hash of this instance, so two view models built from equal embeds still get
     * different identifiers.
     */
    override val identifier: String = hashCode().toString()

    /**
     * The callback may be set and read from different threads, so it is held in an atomic
     * reference.
     */
    private val urlActionBlockRef = atomic<((String) -> Unit)?>(null)
    override var urlActionBlock: ((String) -> Unit)?
        get() = urlActionBlockRef.value
        set(value) {
            urlActionBlockRef.value = value
        }
    /**
     * Each change of the dark flag yields a new stylesheet, which in turn rebuilds the whole page
     * below.
     */
    private val cssFlow: Flow<String?> = isDark.map { isDark ->
        cssEmbedUseCase.getCss(isDark)
    }
    private val webViewImpl: DefaultAcWebViewModelImpl = DefaultAcWebViewModelImpl(htmlInitialValue = "", coroutineScope = coroutineScope)
    override val webView: AcWebViewModel
        get() = webViewImpl

    init {
        // The bound HTML is recomputed per CSS emission; table header and body come from the embed
        // and stay fixed.
        webViewImpl.bindHtml(
            cssFlow.map {
                pageHtml(
                    tableHeaderHtml(embedBody.tableHeader),
                    embedBody.html,
                    it
                )
            }
        )
        webViewImpl.mimeType = "text/html"
    }

    private fun tableHeaderHtml(header: String) =
        """<div class="stats-table-header"><h4><b>$header</b></h4></div>"""

    /**
     * A null css leaves the style block reading "null", since the template interpolates it
     * directly.
     */
    private fun pageHtml(header: String, bodyHtml: String, css: String?) =
        """
        <!DOCTYPE html>
        <html>
            <head>
                <meta name="viewport" content="width=device-width, initial-scale=1.0 user-scalable=no"/>
                <style>${css?.prependIndent("    ".repeat(4))}</style>
            </head>
            <body>
                ${header.prependIndent("    ".repeat(4))}
                ${bodyHtml.prependIndent("    ".repeat(4))}
            </body>
        </html>
        """.trimIndent()

    fun setUrlAction(urlAction: (String) -> Unit) {
        // Wraps the given action, so the stored block is a new lambda rather than the same
        // reference.
        urlActionBlock = { urlAction(it) }
    }

    companion object
}
