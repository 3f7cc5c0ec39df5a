package com.evtara.media.articles.viewmodel.content

import com.evtara.media.articles.usecase.ArticleViewData
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDHtmlTextViewModelImpl

import kotlinx.coroutines.CoroutineScope

internal class AcHtmlBodyContentViewModelImpl(
    coroutineScope: CoroutineScope,
    htmlBody: ArticleViewData.BodyContent.HtmlText
) : VMDHtmlTextViewModelImpl(coroutineScope), AcBodyContentViewModel.HtmlText {
    /**
     * Uses this instance's hash rather than the HTML, so equal HTML in two blocks still gives
     * distinct identifiers.
     */
    override val identifier: String = hashCode().toString()
    override val addParagraphPadding: Boolean = htmlBody.addParagraphPadding
    init { text = htmlBody.html }
}
